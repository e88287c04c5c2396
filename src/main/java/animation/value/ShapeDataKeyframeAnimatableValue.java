package animation.value;

import android.graphics.Path;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import com.airbnb.lottie.model.content.ShapeData;

import com.airbnb.lottie.value.Keyframe;

/**
 * Implementation of {@link BaseKeyframeAnimatableValue} for {@link Path}.
 */
public final class ShapeDataKeyframeAnimatableValue
        extends BaseKeyframeAnimatableValue<ShapeData, Path> {
    public ShapeDataKeyframeAnimatableValue(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    /**
     * Narrowed return type lets callers get the ShapeKeyframeAnimation, which turns ShapeData
     * keyframes into Path values.
     */
    @Override
    public final ShapeKeyframeAnimation createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }
}
