/*
 * Final subclass of hf.a_2 that hands its constructor value straight to the superclass.
 */
package app.media;

public final class HolderWrapper extends hf.a_2 {
    public HolderWrapper(Object value) {
        super(value);
    }
}
