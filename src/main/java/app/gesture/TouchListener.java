/*
 * One OnTouchListener class serving two screens, chosen by kind. Kind 0 feeds each player touch to
 * the gesture and scale detectors; on finger-up it reports the locked scroll direction to the
 * controller and resets it, so the next gesture picks a new axis. Any other kind treats owner as a
 * list adapter and subject as its row holder, and starts dragging that row on finger-down when the
 * adapter's callback has tag 14. Both paths consume every event.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;


import androidx.recyclerview.widget.ItemTouchHelper;

import kr.co.selrifen.ui.download.DownloadSubjectActivity;

import app.download.list.DocumentViewHolder;
import app.download.list.SubjectAdapter;
import timber.log.Timber;
import listener.DownloadListAdapterListener;


public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;
    public final Object subject;

    /**
     * owner and subject must match kind: a PlayerGestureDetector and a ScaleDetector for 0, a
     * SubjectAdapter and a DocumentViewHolder otherwise, or the casts in onTouch throw.
     */
    public TouchListener(Object owner, Object subject, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object subject = this.subject;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                PlayerGestureDetector gestureDetector = (PlayerGestureDetector) owner;
                ScaleGestureDetector scaleDetector = (ScaleDetector) subject;
                // Both detectors see every event, and the finger-up handling below runs only after
                // the gesture detector has processed that same event.
                gestureDetector.onTouchEvent(event);
                scaleDetector.onTouchEvent(event);

                Timber.Forest.tag("Acme-Video");
                Timber.Forest.d("%d", event.getAction());

                // Only ACTION_UP ends the gesture here; an ACTION_CANCEL leaves direction set
                // until a later up.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    PlayerGestureListener listener = gestureDetector.gestureListener;
                    listener.listener.onGestureEnd(listener.direction);
                    listener.direction = ScrollDirection.NONE;
                }
                return true;
            }
            default: {
                SubjectAdapter adapter = (SubjectAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                RecyclerView.ViewHolder holder = (DocumentViewHolder) subject;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DownloadListAdapterListener delegate = adapter.callback;
                    // Tag 14 is the only case acted on; any other tag leaves the touch consumed
                    // without a drag.
                    switch (delegate.tag) {
                        case 14: {
                            DownloadSubjectActivity activity = (DownloadSubjectActivity) delegate.target;
                            // No drag starts while the activity's binding is still null.
                            if (activity.binding != null) {
                                ItemTouchHelper helper = activity.itemTouchHelper;
                                if (helper != null) {
                                    // start dragging only if drag flags are set and the item belongs to this list
                                    helper.startDrag(holder);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Consuming every event keeps the view's own onTouchEvent from running, so these
                // touches give it no click or long-click.
                return true;
            }
        }
    }
}
