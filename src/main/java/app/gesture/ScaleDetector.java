/*
 * ScaleGestureDetector subclass that adds nothing; it is the type TouchListener casts its scale
 * detector to.
 */
package app.gesture;

import android.content.Context;
import android.view.ScaleGestureDetector;

public final class ScaleDetector extends ScaleGestureDetector
{
    public ScaleDetector(Context context, OnScaleGestureListener listener)
    {
        super(context, listener);
    }
}
