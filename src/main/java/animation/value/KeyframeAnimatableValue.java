package animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

/**
 * A value that may be static or animated by keyframes.
 *
 * @param <K> keyframe value type
 * @param <A> animation value type
 */
public interface KeyframeAnimatableValue<K, A> {
    /**
     * Returns the keyframe animation that represents this value.
     */
    BaseKeyframeAnimation<K, A> createAnimation();
    /**
     * May throw instead of returning a list, as the split-dimension point value does.
     */
    List<Keyframe<K>> getKeyframes();
    boolean isStatic();

}
