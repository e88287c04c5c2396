/*
 * Wraps ScaleXY keyframes and builds a new ScaleKeyframeAnimation on each createAnimation call
 * from the list held by the base class, which also supplies the static check.
 */
package animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

public final class ScaleKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<ScaleXY, ScaleXY> {
  public ScaleKeyframeAnimatableValue(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  @Override
  public final BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    return new ScaleKeyframeAnimation(keyframes);
  }
}
