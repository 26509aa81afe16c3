/*
 * Describes one animation segment, from a start value at startFrame toward endValue, shaped by one
 * interpolator or by separate x and y interpolators. getStartProgress and getEndProgress map the
 * frames to fractions of the composition's frame range. Each is computed once and cached, with
 * Float.MIN_VALUE marking a value not yet computed. A keyframe with no composition always reports
 * the full range from 0 to 1.
 */
package keyframes;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

    public final LottieComposition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;

    @Nullable
    public Float endFrame;

    public float cachedStartProgress = -3.9876458E06F;
    public float cachedEndProgress = -3.9876458E06F;

    public int cachedStartFrame = 784923401;
    public int cachedEndFrame = 784923401;

    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one, so it works as the
     * not-computed marker while 0 stays a valid progress.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startPathPoint = null;
    public PointF endPathPoint = null;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame,
            @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Separate x and y interpolators with no end frame, so getEndProgress yields 1 unless endFrame
     * is assigned before its first call.
     */
    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator,
            float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        endFrame = null;
    }

    public Keyframe(LottieComposition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator,
            Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        // The casts are unchecked; reading the values as a T other than PointF later fails with
        // ClassCastException.
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: start and end share one value, and with no composition the progress runs
     * from 0 to 1. With no interpolator, isHold returns true.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            // A missing endFrame means the segment runs to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Example: composition frames 0 to 60, startFrame 15 and endFrame 30 give start
                // progress 15/60 = 0.25 and end progress 0.25 + 15/60 = 0.5.
                float startProgress = getStartProgress();
                float distanceFromStartToEndFrame = endFrame - startFrame;
                float durationFrames = composition.getEndFrame() - composition.getStartFrame();
                endProgress = startProgress + (distanceFromStartToEndFrame / durationFrames);
            }
        }
        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // If the composition's start and end frames are equal, this divides by zero and gives
            // Infinity or NaN rather than an exception, and that result is cached.
            startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
        }
        return startProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame
                + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }

    /**
     * True only when none of the three interpolators is set.
     */
    public final boolean isHold() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }
}
