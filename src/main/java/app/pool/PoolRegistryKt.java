/*
 * Static holder of a shared RegisteredHandler, a volatile slot array that starts empty and a
 * pending list; reset only calls RegisteredHandler.dispatch.
 */
package app.pool;

import handlers.RegisteredHandler;

import java.util.ArrayList;

public abstract class PoolRegistryKt {
    public static final RegisteredHandler pool = new RegisteredHandler(14);

    public static volatile RegisteredHandler[] slots = new RegisteredHandler[0];

    public static final ArrayList pending = new ArrayList<>();

    public static void reset() {
        RegisteredHandler.dispatch();
    }
}
