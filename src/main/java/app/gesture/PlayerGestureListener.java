/*
 * Turns player-screen gestures into controller calls. A confirmed single tap toggles the control
 * overlay, and a scroll is locked to one axis on its first sizeable move and then forwarded as
 * brightness or seek offsets. The locked axis lives in the public direction field and stays set
 * across later scroll callbacks until outside code resets it; TouchListener does that on
 * ACTION_UP, after reporting it through onGestureEnd. Double tap and long press read their event
 * and defer to the default behavior.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.player.actions.PlayerController;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import util.SharedCompanion;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener
{

    public final PlayerController listener;
    public ScrollDirection direction;
    public float startX, startY;

    public PlayerGestureListener(final PlayerController gestureEventListener) {
        Intrinsics.checkNotNullParameter(gestureEventListener, "gestureEventListener");
        this.listener = gestureEventListener;
        direction = ScrollDirection.NONE;
    }

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Cancels any pending auto-hide before toggling, so a hide posted earlier cannot fire
        // right after the controls are shown again.
        listener.getHandler().removeCallbacks((Runnable) listener.autoHideTask.getValue());
        if (listener.controlView.getVisibility() != View.VISIBLE) {
            listener.showControls();
        } else {
            listener.hideControls(false);
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        e.getX();
        e.getY();
        listener.getClass();
        return super.onDoubleTap(e);
    }

    @Override
    public final void onLongPress(final MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        e.getX();
        e.getY();
        listener.getClass();
        super.onLongPress(e);
    }

    @Override
    public final boolean onScroll(
            final MotionEvent e1,
            final MotionEvent e2,
            final float distanceX,
            final float distanceY
    ) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        float startX1, startY1, x, y;

        try {
            // With no starting event the origin falls back to (0, 0), so the offsets become e2's
            // raw coordinates.
            startX1 = (e1 != null ? e1.getX() : 0);
            startY1 = (e1 != null ? e1.getY() : 0);

            x = e2.getX();
            y = e2.getY();

            // The axis is chosen once per gesture; later callbacks skip this block and reuse
            // direction.
            if (this.direction == ScrollDirection.NONE) {
                float distanceX1 = x - startX1;
                float distanceY1 = y - startY1;
                // Moves under 20 pixels on both axes are consumed but ignored, leaving direction
                // NONE so the next callback tries again.
                if (Math.abs(distanceX1) < 20 && Math.abs(distanceY1) < 20) {
                    return true;
                }

                // 이동 시작 좌표 저장
                this.startX = startX1;
                this.startY = startY1;

                // 이동 방향 계산
                double deltaX = x - startX1;
                // Y is flipped so that dragging up gives a positive delta, as in a math angle.
                double deltaY = startY1 - y;
                // The added pi here and the added 180 degrees below make a full turn together, so
                // the result is the plain atan2 angle in 0 to 360: a drag 100 px right gives 0,
                // and one 100 px up gives 90.
                double angle = Math.atan2(deltaY, deltaX) + Math.PI;

                // 각도를 0~360도로 변환
                angle = (angle * 180 / Math.PI + 180) % 360;

                // 45도~135도 또는 225도~315도 범위는 '상하', 그 외에는 '좌우'로 판단
                ScrollDirection.lookupTable.getClass();
                // The third test in the horizontal branch catches every angle for which
                // isInRange(angle, 225, 315) is false, so the final else runs only when that call
                // is true.
                if (SharedCompanion.isInRange(angle, 45.0F, 135.0F)) {
                    direction = ScrollDirection.VERTICAL;
                } else if (SharedCompanion.isInRange(angle, 0.0F, 45.0F)
                        || SharedCompanion.isInRange(angle, 315.0F, 360.0F)
                        || !SharedCompanion.isInRange(angle, 225.0F, 315.0F)) {
                    direction = ScrollDirection.HORIZONTAL;
                } else {
                    direction = ScrollDirection.VERTICAL;
                }
            }

            // Offsets are measured from e1 on each call rather than summed from
            // distanceX/distanceY, so each call reports the whole drag so far; e.g. e1 at y=500
            // and e2 at y=380 passes -120 to the brightness gesture.
            switch (direction) {
                case VERTICAL:
                    listener.onBrightnessGesture(this.startX, this.startY, y - startY1);
                    break;

                case HORIZONTAL:
                    listener.onSeekDrag(x - startX1);
                    break;
            }
        }
        catch (Exception e)
        {
            // Any failure is logged, and the event is still reported as consumed below.
            Timber.Forest.e(e);
        }
        return true;
    }
}
