/*
 * Holds a shadow path, several paints and three shades derived from one base colour. updateColors
 * builds each shade with r0.a_2.e, using 68, 20 and 0, and sets the fill paint to the first shade.
 * The constructor calls it with black before any paint setup, so a new instance already has all
 * three shades.
 */
package app.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/* Holds the colours and paints used to draw shadows. */
public final class ShadowPainter {

  public static final int[] shadowColors = new int[3];
  public static final float[] shadowPositions = {0F, 0.5F, 1F};
  public static final int[] gradientColors = new int[4];
  public static final float[] gradientPositions = {0F, 0F, 0.5F, 1F};

  public final Path path = new Path();
  public final Paint clearPaint = new Paint();
  public int startColor;
  public int midColor;
  public int endColor;
  /* Paints used while drawing. */
  public final Paint fillPaint = new Paint();
  public final Paint blurPaint;
  public final Paint copyPaint;

  public ShadowPainter() {
    updateColors(Color.BLACK);
    clearPaint.setColor(0);
    blurPaint = new Paint(Paint.DITHER_FLAG);
    blurPaint.setStyle(Paint.Style.FILL);
    // Built from blurPaint after blurPaint's style is set, so copyPaint starts with the dither
    // flag and FILL style too.
    copyPaint = new Paint(blurPaint);
  }

  public final void updateColors(int shadowColor) {
    startColor = r0.a_2.e(shadowColor, 68);
    midColor = r0.a_2.e(shadowColor, 20);
    endColor = r0.a_2.e(shadowColor, 0);
    // Only startColor reaches a paint; midColor and endColor are just stored in fields.
    fillPaint.setColor(startColor);
  }
}
