package uuid;

import java.io.Serializable;

import collections.Intrinsics;

import format.HexWriter;

import text.AsciiCharsets;

/**
 * Immutable 128-bit value. Ordering, equality and hashing all use only the two halves, so equal
 * instances also compare as zero.
 */
public final class Uuid implements Comparable, Serializable {
    public final long mostSignificantBits;

    public final long leastSignificantBits;

    /**
     * Creates an instance from its most and least significant 64 bits.
     */
    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    /**
     * Compares this UUID with the specified [other] for order, treating both halves as unsigned.
     * Returns a negative integer, zero, or a positive integer as this UUID is less than,
     * equal to, or greater than the specified UUID.
     */
    @Override
    public final int compareTo(Object obj) {
        // The cast comes before the null check. A non-Uuid argument throws ClassCastException,
        // while null passes the cast and is then rejected by checkNotNullParameter.
        Uuid other = (Uuid) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        if (this.mostSignificantBits != other.mostSignificantBits) {
            // XOR with Long.MIN_VALUE flips the sign bit, so a signed compare gives unsigned
            // order. For example, 0x8000000000000000 becomes 0 and ranks above 0x7FFFFFFFFFFFFFFF,
            // which becomes -1.
            return Long.compare(this.mostSignificantBits ^ Long.MIN_VALUE, other.mostSignificantBits ^ Long.MIN_VALUE);
        } else {
            // The low half decides only when the high halves are equal.
            return Long.compare(this.leastSignificantBits ^ Long.MIN_VALUE, other.leastSignificantBits ^ Long.MIN_VALUE);
        }
    }

    /**
     * Indicates whether some other object is equal to this UUID.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Uuid)) return false;

        Uuid uuid = (Uuid) other;
        return mostSignificantBits == uuid.mostSignificantBits &&
                leastSignificantBits == uuid.leastSignificantBits;
    }

    /** Returns a hash code value for this UUID as per [equals][Uuid.equals] contract. */
    @Override
    public final int hashCode() {
        // Folds all 128 bits into 32. UUIDs whose halves XOR to the same value share a hash.
        long bits = mostSignificantBits ^ leastSignificantBits;
        return (int) (bits ^ bits >>> 32);
    }

    /** Returns the hexadecimal representation of this UUID. */
    @Override
    public final String toString() {
        // 36 bytes hold 32 hex digits plus four dashes, in the 8-4-4-4-12 layout fixed by the dash
        // positions below.
        byte[] bytes = new byte[36];
        HexWriter.writeHex(mostSignificantBits, bytes, 0, 0, 4);
        bytes[8] = '-';
        HexWriter.writeHex(mostSignificantBits, bytes, 9, 4, 6);
        bytes[13] = '-';
        HexWriter.writeHex(mostSignificantBits, bytes, 14, 6, 8);
        bytes[18] = '-';
        HexWriter.writeHex(leastSignificantBits, bytes, 19, 0, 2);
        bytes[23] = '-';
        HexWriter.writeHex(leastSignificantBits, bytes, 24, 2, 8);
        return new String(bytes, AsciiCharsets.charset);
    }

    public static final Uuid ZERO = new Uuid(0L, 0L);
}
