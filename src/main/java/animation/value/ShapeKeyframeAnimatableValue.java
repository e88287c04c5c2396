package animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import com.airbnb.lottie.value.Keyframe;

/**
 * Implementation of {@link BaseKeyframeAnimatableValue} for {@link ShapeData}.
 */
public final class ShapeKeyframeAnimatableValue
        extends BaseKeyframeAnimatableValue<ShapeData, Path> {

    public ShapeKeyframeAnimatableValue(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    /**
     * Keyframes are ShapeData; the animation yields the Path of each shape.
     */
    @Override
    public final BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }
}
