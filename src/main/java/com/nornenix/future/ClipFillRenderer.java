package com.nornenix.future;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

/**
 * Renderer which encapsulates drawing clipped Drawables or colors. From API level 18 on
 * canvas clipping (clipPath) is used; below that, colors are drawn as filled paths and
 * drawables are not supported.
 */
public abstract class ClipFillRenderer
    extends ChartDataRenderer {

  public ClipFillRenderer(ChartAnimation controller, ChartViewport renderingInfo) {
    super(controller, renderingInfo);
  }

  /**
   * clipPath is used only from API 18 on; below that, fills fall back to drawing the path itself.
   */
  public final boolean isClipPathSupported() {
    return DeviceUtils.getSdkInt() >= 18;
  }

  /**
   * Renders a clipped Drawable of the line.
   *   @param clipPath the path from which to create the clip
   * @param d the drawable to be clipped
   */
  public void drawClippedDrawable(Canvas canvas, Path clipPath, Drawable d) {

    // A drawable cannot be shaped without clipping, so this throws rather than draw it unclipped.
    if (!isClipPathSupported()) {
      throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, this code was run on API level "
          + DeviceUtils.getSdkInt() + ".");
    }

    // save and restoreToCount keep the clip from affecting anything drawn later on this canvas.
    int save = canvas.save();
    canvas.clipPath(clipPath);
    // The drawable covers the whole content area; the clip cuts it down to the path.
    d.setBounds(
        (int) viewPortHandler.contentLeft(),
        (int) viewPortHandler.contentTop(),
        (int) viewPortHandler.contentRight(),
        (int) viewPortHandler.contentBottom());
    d.draw(canvas);
    canvas.restoreToCount(save);
  }

  /**
   * Renders a colored line which is clipped using the given path.
   *   @param clipPath the path from which to create the clip
   * @param color the color for the line and fill-line
   * @param alpha the alpha the fill-color should have
   */
  public void drawClippedColor(Canvas canvas, Path clipPath, int color, int alpha) {

    // alpha replaces the color's own alpha and is expected in 0..255: 0xFF336699 with alpha 128
    // gives 0x80336699.
    int fillColor = (alpha << 24 | (color & 0x00FFFFFF));

    if (isClipPathSupported()) {

      int save = canvas.save();
      canvas.clipPath(clipPath);

      canvas.drawColor(fillColor);

      canvas.restoreToCount(save);

    } else {

      // save
      Paint.Style previous = renderPaint.getStyle();
      // renderPaint is shared, so its style and color are saved here and restored after the fill.
      int previousColor = renderPaint.getColor();

      // set
      renderPaint.setStyle(Paint.Style.FILL);
      renderPaint.setColor(fillColor);

      canvas.drawPath(clipPath, renderPaint);

      // restore
      renderPaint.setColor(previousColor);
      renderPaint.setStyle(previous);
    }
  }


}
