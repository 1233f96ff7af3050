/*
 * Single-instance comparator that orders objects by their own compareTo; a non-Comparable first
 * argument throws ClassCastException.
 */
package ranges;

import java.util.Comparator;

public enum NaturalOrderComparator implements Comparator {
    INSTANCE;

    NaturalOrderComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }
}
