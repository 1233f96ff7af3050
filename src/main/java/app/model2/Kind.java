package app.model2;

/**
 * Final Category that exposes five shared instances, ALPHA to EPSILON, and adds no state of its
 * own.
 */
public final class Kind extends Category {
    public static final Kind ALPHA = new Kind();
    public static final Kind BETA = new Kind();
    public static final Kind GAMMA = new Kind();
    public static final Kind DELTA = new Kind();
    public static final Kind EPSILON = new Kind();
}
