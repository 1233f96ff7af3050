package app.model2;

/**
 * Final Phase that exposes four shared instances, ONE to FOUR, and adds no state of its own.
 */
public final class Status extends Phase {
    public static final Status ONE = new Status();
    public static final Status TWO = new Status();
    public static final Status THREE = new Status();
    public static final Status FOUR = new Status();
}
