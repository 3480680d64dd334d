/*
 * Holds one animation keyframe: a start and an end value, up to three interpolators, and a start
 * frame with an optional end frame. getStartProgress and getEndProgress turn those frames into
 * fractions of the range from composition.k to composition.l. Each result is cached in
 * startProgress or endProgress, so later calls skip the arithmetic. A keyframe with no composition
 * reports the fixed range 0 to 1.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.h_2;

/**
 * Internal class to handle interpolation between two values.
 */
public class Keyframe {
  public final h_2 composition;
  public final Interpolator startInterpolator;
  public final Interpolator endInterpolator;
  public final Interpolator pathInterpolator;
  public final float startFrame;
  public Float endFrame;
  public final Object startValue;
  public Object endValue;

  /**
   * Float.MIN_VALUE marks a progress that has not been computed yet; each getter replaces it on
   * its first call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  // Marker value for a float that is not set yet.
  public float startValueFloat = -3.9876458E06F;
  public float endValueFloat = -3.9876458E06F;

  public PointF pathCp1 = null;
  public PointF pathCp2 = null;
  // Marker value for an int that is not set yet.
  public int startFrameInt = 784923401;
  public int endFrameInt = 784923401;

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    // Example: with k 0, l 100 and startFrame 25, the cached start progress is 25 / 100 = 0.25.
    if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.k) / (composition.l - composition.k);
    }
    return startProgress;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      // A missing end frame makes the keyframe run to the end, so its progress is 1. Otherwise the
      // frame span is scaled the same way and added to the start progress: startFrame 25, endFrame
      // 75, k 0 and l 100 give 0.25 + 50 / 100 = 0.75.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        endProgress = ((endFrame - startFrame) / (composition.l - composition.k)) +
          startProgress;
      }
    }
    return endProgress;
  }

  public Keyframe(h_2 composition, Object startValue, Object endValue,
                  Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = interpolator;
    this.endInterpolator = null;
    this.pathInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Leaves endFrame null, so getEndProgress returns 1 whenever a composition is set.
   */
  public Keyframe(h_2 composition, Object startValue, Object endValue,
                  Interpolator endInterpolator, Interpolator pathInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = null;
    this.endInterpolator = endInterpolator;
    this.pathInterpolator = pathInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe(h_2 composition, PointF startValue, PointF endValue,
                  Interpolator startInterpolator, Interpolator pathInterpolator,
                  Interpolator endInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = startInterpolator;
    this.endInterpolator = endInterpolator;
    this.pathInterpolator = pathInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Builds a fixed keyframe: both values are the same object and there is no composition, so the
   * progress getters return 0 and 1.
   */
  public Keyframe(Object value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.startInterpolator = null;
    this.endInterpolator = null;
    this.pathInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }
  /**
   * True when all three interpolators are null, as with the single-value constructor or a null
   * interpolator passed to the first one.
   */
  public final boolean isStatic() {
    return startInterpolator == null && endInterpolator == null && pathInterpolator == null;
  }
  @Override public final String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + startInterpolator +
        '}';
  }
}
