/*
 * Builds the outline path of an animated ellipse for a Lottie drawing. Size and position come from
 * two keyframe animations registered with the layer. A change in either animation, or in an
 * attached trim path, marks the cached path invalid and asks the drawable to redraw. getPath
 * rebuilds the path from the current values only when it is invalid, centering it on the position
 * and then trimming it. A trim path is picked up only through setContents.
 */
package com.nornenix.future;

import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

/**
 * A very basic ellipse implementation.
 */
public class EllipseContent implements PathProvider, KeyframeAnimation.AnimationListener, KeyPathTarget {

  public final Path path = new Path();
  public final String name;
  public final LottieDrawable lottieDrawable;
  public final EllipseShape shape;
  public final KeyframeAnimation<?, PointF> sizeAnimation;
  public final KeyframeAnimation<?, PointF> positionAnimation;
  /**
   * Set only by setContents, and only to a trim path of the Simultaneously type; null means the
   * path is not trimmed.
   */
  @Nullable public TrimPathElement trimPath;
  /**
   * Cache flag; while false, getPath rebuilds the path before returning it.
   */
  public boolean pathValid;

  public EllipseContent(LottieDrawable lottieDrawable, LayerBase layer,
      EllipseShape shape) {
    this.name = shape.getName();
    this.lottieDrawable = lottieDrawable;
    this.sizeAnimation = shape.getSize().createAnimation();
    this.positionAnimation = shape.getPosition().createAnimation();
    this.shape = shape;

    layer.addAnimation(this.sizeAnimation);
    layer.addAnimation(this.positionAnimation);

    // A change in either animation calls onValueChanged, which invalidates the cached path.
    this.sizeAnimation.addUpdateListener(this);
    this.positionAnimation.addUpdateListener(this);
  }

  public final void invalidate() {
    pathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter) {
    // Only contents before this one are scanned. If several qualifying trim paths exist, the last
    // one is kept, but each still gets this as a listener.
    for (int i = 0; i < contentsBefore.size(); i++) {
      ContentElement content = contentsBefore.get(i);
      if (content instanceof TrimPathElement) {
        TrimPathElement trimPath = (TrimPathElement) content;
        if (trimPath.getType() == ShapeTrimPath.Type.Simultaneously) {
          this.trimPath = trimPath;
          this.trimPath.addListener(this);
        }
      }
    }
  }

  @Override public void resolveKeyPath(ElementKeyPath keyPath, int depth, List<ElementKeyPath> accumulator,
      ElementKeyPath currentPartialKeyPath) {
    KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    // Other properties are ignored. The cast is unchecked, so the callback must yield PointF
    // values.
    if (property == AnimatableProperty.ELLIPSE_SIZE) {
      sizeAnimation.setValueCallback((ValueCallback<PointF>) callback);
    } else if (property == AnimatableProperty.POSITION) {
      positionAnimation.setValueCallback((ValueCallback<PointF>) callback);
    }
  }

  @Override public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (pathValid) {
      return path;
    }

    path.reset();

    PointF size = sizeAnimation.getValue();
    // The animated size is the full width and height, so w and h are radii; a size of 100×60 gives
    // 50 and 30.
    float w = size.x / 2f;
    float h = size.y / 2f;

    // Bezier control point offset approximating a quarter circle
    float widthAdj = w * 0.55228f;
    // For radii 50 and 30 the control offsets are about 27.6 and 16.6.
    float heightAdj = h * 0.55228f;

    path.reset();

    // Both branches start at the top point (0,-h). The reversed one goes through the left point
    // first and the other through the right point first, so the path runs in opposite directions.
    if (this.shape.isReversed()) {
      path.moveTo(0, -h);
      path.cubicTo(0 - widthAdj, -h, -w, 0 - heightAdj, -w, 0);
      path.cubicTo(-w, 0 + heightAdj, 0 - widthAdj, h, 0, h);
      path.cubicTo(0 + widthAdj, h, w, 0 + heightAdj, w, 0);
      path.cubicTo(w, 0 - heightAdj, 0 + widthAdj, -h, 0, -h);
    } else {
      path.moveTo(0, -h);
      path.cubicTo(0 + widthAdj, -h, w, 0 - heightAdj, w, 0);
      path.cubicTo(w, 0 + heightAdj, 0 + widthAdj, h, 0, h);
      path.cubicTo(0 - widthAdj, h, -w, 0 + heightAdj, -w, 0);
      path.cubicTo(-w, 0 - heightAdj, 0 - widthAdj, -h, 0, -h);
    }


    PointF position = positionAnimation.getValue();
    // The ellipse is built around the origin, then shifted so its center sits at the animated
    // position.
    path.offset(position.x, position.y);
    path.close();

    // Trimming is applied after the offset, to the final positioned outline.
    PathUtils.applyTrimPath(path, trimPath);

    pathValid = true;
    return path;
  }
}
