/*
 * Holds a PointF value whose x and y are animated by two separate float keyframe values. Each
 * createAnimation call builds fresh x and y animations and joins them into one
 * SplitDimensionPathKeyframeAnimation. The value is static only when both parts are static.
 */
package animation.value;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

/**
 * Implementation of {@link KeyframeAnimatableValue} for a point value split into x and y
 * dimensions.
 */
public final class AnimatableSplitDimensionPathValue implements KeyframeAnimatableValue<PointF, PointF> {
    public final FloatKeyframeAnimatableValue xAnimatable;
    public final FloatKeyframeAnimatableValue yAnimatable;

    public AnimatableSplitDimensionPathValue(FloatKeyframeAnimatableValue xAnimatable, FloatKeyframeAnimatableValue yAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        // No merged PointF keyframe list exists here, so the keyframes must be read from
        // xAnimatable and yAnimatable instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return xAnimatable.isStatic() && yAnimatable.isStatic();
    }
}
