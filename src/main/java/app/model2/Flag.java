/*
 * Final TickTask subtype that exposes two shared instances, ON and OFF.
 */
package app.model2;

import base.TickTask;

public final class Flag extends TickTask {
    public static final Flag ON = new Flag();
    public static final Flag OFF = new Flag();
}
