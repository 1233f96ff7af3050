package util;

/**
 * ScrollDirection's companion (kind 5, the only one): isInRange tells whether an angle in degrees
 * lies in [from, to).
 */
public final class SharedCompanion {
    public final int kind;

    public SharedCompanion(int kind) {
        this.kind = kind;
    }

    public static boolean isInRange(double angle, float from, float to) {
        return angle >= from && angle < to;
    }
}
