/*
 * Holds the animatable parts of a transform as public final fields that are set once by the
 * constructor: position, scale, rotation, opacity, start and end opacity, skew, skew angle and a
 * name. Each field is a keyframe value that callers turn into an animation themselves. As a
 * content model it yields no drawable content, because toContent returns null.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import model.strings.AnimatableStringValue;

/**
 * An AnimatableTransform has all of the properties that are usually associated with a
 * standard affine transformation matrix, such as position, scale, rotation, and skew.
 */
public final class AnimatableTransform implements com.airbnb.lottie.model.content.ContentModel {
    public final KeyframeAnimatableValue<PointF, PointF> position;
    public final ScaleKeyframeAnimatableValue scale;
    public final FloatKeyframeAnimatableValue rotation;
    /**
     * Opacity uses RotationKeyframeAnimatableValue, so its keyframes are Integer values.
     */
    public final RotationKeyframeAnimatableValue opacity;
    public final FloatKeyframeAnimatableValue startOpacity;
    public final FloatKeyframeAnimatableValue endOpacity;
    public final FloatKeyframeAnimatableValue skew;
    public final FloatKeyframeAnimatableValue skewAngle;
    public final AnimatableStringValue name;

    /**
     * Every field is null here, so code reading a default transform must check each field before
     * use.
     */
    public AnimatableTransform() {
        this(null,null,null,null,null,null,null,null,null);
    }

    /**
     * Parameter order differs from field order: skew and skewAngle come before startOpacity and
     * endOpacity, so positional callers must follow this list.
     */
    public AnimatableTransform(
            AnimatableStringValue name,
            KeyframeAnimatableValue<PointF, PointF> position,
            ScaleKeyframeAnimatableValue scale,
            FloatKeyframeAnimatableValue rotation,
            RotationKeyframeAnimatableValue opacity,
            FloatKeyframeAnimatableValue skew,
            FloatKeyframeAnimatableValue skewAngle,
            FloatKeyframeAnimatableValue startOpacity,
            FloatKeyframeAnimatableValue endOpacity) {
        this.name = name;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final com.airbnb.lottie.animation.content.Content toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer) {
        return null;
    }
}
