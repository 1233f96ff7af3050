/*
 * Checked exception with a fixed message signalling too little free storage.
 */
package app.download;

public final class LowStorageException extends Exception {
    public LowStorageException() {
        super("not enough available storage memory");
    }
}
