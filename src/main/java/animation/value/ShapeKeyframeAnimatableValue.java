package animation.value;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.ShapeKeyframeAnimation;

import model.content.ShapeData;

import values.Keyframe;

/**
 * Implementation of {@link BaseKeyframeAnimatableValue} for {@link ShapeData}.
 */
public final class ShapeKeyframeAnimatableValue
        extends BaseKeyframeAnimatableValue<ShapeData, ShapeData> {

    public ShapeKeyframeAnimatableValue(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    /**
     * Keyframe and output types are both ShapeData, so the animation yields shapes and not paths.
     */
    @Override
    public final BaseKeyframeAnimation<ShapeData, ShapeData> createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }
}
