/*
 * Adapts the click callback to a one-argument function: each click boxes the position and passes
 * it on, and the view is dropped.
 */
package app.gesture;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickAdapter implements ItemClickListener
{
    public final Function1 function;

    public ItemClickAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public void onItemClick(View v, int position) {
        Integer boxedPosition = position;
        function.invoke(boxedPosition);
    }
}
