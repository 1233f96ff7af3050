/*
 * A ConstraintLayout whose children can be cut off from touch and hover input:
 * setIgnoreTouch(true) makes dispatch skip the normal routing, and dispatch always reports each
 * event as handled.
 */
package v

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import touch.TouchIgnoreController

public class IgnoreTouchConstraintLayout : ConstraintLayout, TouchIgnoreController {
    /**
     * Starts false, so the layout behaves like a plain ConstraintLayout until a caller sets it.
     */
    private var ignoreTouch: Boolean = false

    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun getIgnoreTouch(): Boolean {
        return ignoreTouch
    }

    override fun setIgnoreTouch(value: Boolean) {
        ignoreTouch = value
    }

    /**
     * Hover input follows the same rule as touch input below.
     */
    override fun dispatchHoverEvent(event: MotionEvent?): Boolean {
        if (!ignoreTouch) {
            super.dispatchHoverEvent(event)
        }
        return true
    }

    override fun onInterceptHoverEvent(event: MotionEvent?): Boolean {
        if (ignoreTouch) {
            return true
        }
        return super.onInterceptHoverEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!ignoreTouch) {
            super.dispatchTouchEvent(event)
        }
        // Returned even when no child used the event, so a touch never falls through to views
        // behind this layout.
        return true
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (ignoreTouch) {
            return true
        }
        return super.onInterceptTouchEvent(event)
    }
}
