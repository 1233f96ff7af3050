/*
 * Turns taps on RecyclerView rows into ItemClickListener calls. Each intercepted event that lands
 * on a child is fed to a GestureDetector backed by RecyclerGestureListener. When the detector
 * reports a tap, the row's view and adapter position go to the callback and the event is
 * intercepted. onTouchEvent does nothing, so all tap handling happens in the intercept path.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;

public final class RecyclerTouchListener implements OnItemTouchListener
{
    public final ItemClickListener callback;
    public final GestureDetector detector;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ItemClickListener callback)
    {
        this.callback = callback;
        this.detector = new GestureDetector(context, new RecyclerGestureListener(recyclerView, this));
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent event) {}

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        float x = e.getX();
        float y = e.getY();
        View touchedView = (View)rv.findChildViewUnder(x, y);
        // Only events over a child reach the detector.
        if (touchedView != null) {
            ItemClickListener callback = this.callback;
            GestureDetector gestureDetector = this.detector;
            if (gestureDetector.onTouchEvent(e)) {
                RecyclerView.ViewHolder holder = rv.getChildViewHolder(touchedView);
                // Position stays -1 when no holder is found; getAbsoluteAdapterPosition can also
                // return RecyclerView.NO_POSITION, which is -1, so callbacks must accept -1.
                int position = -1;
                if (holder != null) {
                    RecyclerView recyclerView = rv;
                    if (recyclerView != null) {
                        position = holder.getAbsoluteAdapterPosition();
                    }
                }

                callback.onItemClick(touchedView, position);
                // Intercepting takes the event stream from the child views, which receive a cancel
                // instead of the finger-up.
                return true;
            }
        }
        return false;
    }
}
