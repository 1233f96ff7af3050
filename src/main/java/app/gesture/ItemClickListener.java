/*
 * Callback contract that receives the touched item view and its adapter position.
 */
package app.gesture;

import android.view.View;

public interface ItemClickListener
{
    public abstract void onItemClick(final View view, final int index);
}
