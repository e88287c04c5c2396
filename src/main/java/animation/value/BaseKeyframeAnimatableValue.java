/*
 * Stores the keyframe list of a value that is either constant or animated, and gives subclasses
 * that list to build their animations from.
 */
package animation.value;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.value.Keyframe;

/**
 * Base class for values that may be static or animated.
 */
public abstract class BaseKeyframeAnimatableValue<V, O> implements KeyframeAnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseKeyframeAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public final List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public final boolean isStatic() {
        // An empty list counts as static, and so does exactly one keyframe that is itself static;
        // two or more keyframes are never static.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // With no keyframes the result is the empty string.
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }


}
