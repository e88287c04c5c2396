package animation.value;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.IntegerKeyframeAnimation;

import values.Keyframe;

/**
 * Keyframe animatable value for integers.
 */
public final class IntegerKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<Integer, Integer> {

    /**
     * Each createAnimation call builds a new integer animation over the keyframes held here.
     */
    public IntegerKeyframeAnimatableValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
