/*
 * Gesture listener behind RecyclerTouchListener's detector. Its onSingleTapUp result is what makes
 * that detector report a completed tap, which the owner turns into an item click. A long press
 * looks up the child and view holder under the finger.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public final RecyclerView recyclerView;
    public final RecyclerTouchListener owner;

    public RecyclerGestureListener(RecyclerView recyclerView, RecyclerTouchListener owner)
    {
        this.recyclerView = recyclerView;
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent return true on the finger-up of a tap,
        // which RecyclerTouchListener treats as a click.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        float x = e.getX();
        float y = e.getY();
        // Returns null when the press lands between or outside the child views.
        View touchedView = (View)recyclerView.findChildViewUnder(x, y);
        if (touchedView != null) {
            ItemClickListener callback = owner.callback;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(touchedView);
            if (holder != null) {
                RecyclerView ownerRecyclerView = recyclerView;
                if (ownerRecyclerView != null) {
                    holder.getAbsoluteAdapterPosition();
                }
            }
        }
    }
}
