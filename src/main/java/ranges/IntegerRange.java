/*
 * An immutable closed range of Integers whose bounds are put in order on construction, with value
 * equality and lazily cached hash and text forms.
 */
package ranges;

import java.io.Serializable;

public final class IntegerRange implements Serializable {
    public final NaturalOrderComparator comparator;
    public final Integer max;
    public final Integer min;
    public transient String string;
    public transient int hashCode;

    public IntegerRange(final Integer integer1, final Integer integer2) {
        super();
        comparator = NaturalOrderComparator.INSTANCE;
        // compareTo(...) < 1 means the first value is less than or equal to the second, so new
        // IntegerRange(5, 2) gives min 2 and max 5, and equal bounds give a one-value range. A
        // null argument throws NullPointerException here.
        if (integer1.compareTo(integer2) < 1) {
            min = integer1;
            max = integer2;
        } else {
            min = integer2;
            max = integer1;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        Boolean result = false;
        if (obj != this) {
            if (obj != null && obj.getClass() == IntegerRange.class) {
                if (min.equals(((IntegerRange) obj).min) && max.equals(((IntegerRange) obj).max))
                    result = true;
            }
        } else
            result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        int hash = hashCode;
        // A value of 0 marks the hash as not yet computed. The field is transient, so after
        // deserialization it starts at 0 and is rebuilt on first use, as is string.
        if (hash == 0) {
            hash = (IntegerRange.class.hashCode() + 629) * 37;
            hash = (min.hashCode() + hash) * 37;
            hash = max.hashCode() + hash;
            hashCode = hash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        if (string == null)
            string = "[" + min + ".." + max + "]";
        return string;
    }
}
