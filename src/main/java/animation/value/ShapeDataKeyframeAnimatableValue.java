package animation.value;

import android.graphics.Path;

import java.util.List;

import animation.keyframe.PathKeyframeAnimation;

import model.content.ShapePath;

import values.Keyframe;

/**
 * Implementation of {@link BaseKeyframeAnimatableValue} for {@link Path}.
 */
public final class ShapeDataKeyframeAnimatableValue
        extends BaseKeyframeAnimatableValue<ShapePath, Path> {
    public ShapeDataKeyframeAnimatableValue(List<Keyframe<ShapePath>> keyframes) {
        super(keyframes);
    }

    /**
     * Narrowed return type lets callers get the PathKeyframeAnimation, which turns ShapePath
     * keyframes into Path values.
     */
    @Override
    public final PathKeyframeAnimation createAnimation() {
        return new PathKeyframeAnimation(keyframes);
    }
}
