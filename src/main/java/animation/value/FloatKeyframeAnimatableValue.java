package animation.value;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.FloatKeyframeAnimation;

import values.Keyframe;

/**
 * Keyframe animatable value for floats.
 */
public final class FloatKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<Float, Float> {

    /**
     * Each createAnimation call builds a new float animation over the keyframes held here.
     */
    public FloatKeyframeAnimatableValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
