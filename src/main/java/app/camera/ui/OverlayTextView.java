/*
 * Draws one line of text on a dark box centred in the view. The whole label is rotated about the
 * centre by the camera view's uiRotation, so it turns with the device. Each draw recomputes sizes
 * from display density, measures the text into textBounds and derives backgroundBounds from it.
 * One Paint is reused for the box fill, the edge lines and the text.
 */
package app.camera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayTextView extends View {
    public final Rect backgroundBounds;
    public String text;
    public final Paint paint;
    public final Rect textBounds;
    public final CameraView cameraView;

    public OverlayTextView(CameraView cameraView, String str, Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(cameraView, "this$0");
        this.cameraView = cameraView;
        this.text = "";
        this.paint = new Paint();
        this.textBounds = new Rect();
        this.backgroundBounds = new Rect();
        this.text = str;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float f2 = getResources().getDisplayMetrics().density;
        Paint paint = this.paint;
        // Converts 14dp to pixels, using +0.5 for rounding. At density 2.0 the text size is 28.5,
        // the padding i2 truncates to 28, and the downward offset i3 becomes (64+0.5) truncated to
        // 64.
        float textSize = (14 * f2) + 0.5f;
        paint.setTextSize(textSize);
        paint.setShadowLayer(1.0f, 0.0f, 1.0f, -16777216);
        String str = this.text;
        int length = str.length();
        Rect rect = this.textBounds;
        paint.getTextBounds(str, 0, length, rect);
        int i2 = (int) textSize;
        int i3 = (int) ((32 * f2) + 0.5f);
        canvas.save();
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        canvas.rotate(this.cameraView.uiRotation, centerX, centerY);
        Rect rect2 = this.backgroundBounds;
        // The box is the measured text bounds moved to where the text is drawn, padded by i2 on
        // all four sides. Horizontally that position is the centre minus half the text width;
        // vertically it is a baseline at centerY+i3.
        rect2.left = (centerX - (rect.width() / 2) + rect.left) - i2;
        rect2.top = (rect.top + centerY) - i2 + i3;
        rect2.right = (centerX - (rect.width() / 2)) + rect.right + i2;
        rect2.bottom = rect.bottom + centerY + i2 + i3;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(75, 75, 75));
        canvas.drawRect(rect2.left, rect2.top, rect2.right, rect2.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(150, 150, 150));
        // Only the top and left edges get the lighter grey line, which gives the box a raised
        // edge.
        canvas.drawLine(rect2.left, rect2.top, rect2.right, rect2.top, paint);
        canvas.drawLine(rect2.left, rect2.top, rect2.left, rect2.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1);
        canvas.drawText(str, centerX - (rect.width() / 2), centerY + i3, paint);
        // Undoes the rotation and any other canvas changes made since save, so later drawing on
        // this canvas is unaffected.
        canvas.restore();
    }
}
