/*
 * Sets DEFAULT_CONCURRENCY once at class load from one static call given the property name, 16, 1
 * and Integer.MAX_VALUE.
 */
package app.coroutines;

public abstract class FlowDefaults {

    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = gg.b_2.k("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
