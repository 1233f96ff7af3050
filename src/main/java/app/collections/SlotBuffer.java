/*
 * Holds a callback and two parallel arrays, values and handlers, both sized by the constructor
 * argument; the public count field is separate from that size and starts at 0.
 */
package app.collections;

import context.Callback;

public final class SlotBuffer {

    public final Callback callback;

    public final Object[] values;
    public final SlotHandler[] handlers;

    public int count = 0;


    public SlotBuffer(
            int count,
            Callback callback
    ) {

        this.callback = callback;

        values = new Object[count];
        handlers = new SlotHandler[count];
    }
}
