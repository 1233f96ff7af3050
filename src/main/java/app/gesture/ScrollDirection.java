/*
 * Axis that a player scroll gesture is locked to; NONE until one is chosen.
 */
package app.gesture;

import util.SharedCompanion;

public enum ScrollDirection
{
    NONE,
    VERTICAL,
    HORIZONTAL;

    public static final SharedCompanion lookupTable = new SharedCompanion(5);
}
