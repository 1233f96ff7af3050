/*
 * Pairs a mutable int index with a long offset fixed at construction.
 */
package media;

public final class IndexedOffset {

    public int index;
    public final long offset;

    public IndexedOffset(int index, long _offset) {
        this.index = index;
        offset = _offset;
    }

}
