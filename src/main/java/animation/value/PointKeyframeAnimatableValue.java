/*
 * Wraps PointF keyframes and builds a new PointKeyframeAnimation on each createAnimation call,
 * passing it the keyframe list held by the base class; static checks and toString come from that
 * base.
 */
package animation.value;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

/**
 * Keyframe animatable value for PointFs.
 */
public final class PointKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<PointF, PointF> {

    public PointKeyframeAnimatableValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }

}
