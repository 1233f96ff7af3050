/*
 * Scale listener that keeps every framework default callback unchanged.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

public final class SimpleScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
}
