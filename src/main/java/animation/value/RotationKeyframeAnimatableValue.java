/*
 * Holds Integer keyframes and builds the same IntegerKeyframeAnimation as
 * IntegerKeyframeAnimatableValue, so the two differ only in type. AnimatableTransform uses this
 * type for its opacity field.
 */
package animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

/**
 * Implementation of {@link BaseKeyframeAnimatableValue} for {@link Integer}.
 */
public final class RotationKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<Integer, Integer> {
    public RotationKeyframeAnimatableValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
