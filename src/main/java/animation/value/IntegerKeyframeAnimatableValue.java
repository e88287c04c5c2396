/*
 * Wraps Integer keyframes and builds a new IntegerKeyframeAnimation on each createAnimation call,
 * passing it the keyframe list held by the base class; static checks and toString come from that
 * base.
 */
package animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

/**
 * Keyframe animatable value for integers.
 */
public final class IntegerKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<Integer, Integer> {

    public IntegerKeyframeAnimatableValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
