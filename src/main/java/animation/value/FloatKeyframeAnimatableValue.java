/*
 * Wraps Float keyframes and builds a new FloatKeyframeAnimation on each createAnimation call,
 * passing it the keyframe list held by the base class; static checks and toString come from that
 * base.
 */
package animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

/**
 * Keyframe animatable value for floats.
 */
public final class FloatKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<Float, Float> {

    public FloatKeyframeAnimatableValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
