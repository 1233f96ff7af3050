/*
 * Keeps in a the byte array of the first alphabet string, built through kf.d_2.s when the class
 * initializes.
 */
package hj;

public abstract class a_2 {

    public static final byte[] a;

    // Standard and URL-safe Base64 alphabets.
    static {
        i_2 byteString = i_2.A;
        a = kf.d_2.s("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").x;
        kf.d_2.s("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
