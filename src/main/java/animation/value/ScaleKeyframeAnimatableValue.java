package animation.value;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.ScaleKeyframeAnimation;

import values.Keyframe;
import values.ScaleXY;

/**
 * Keyframe animatable value for ScaleXY; each createAnimation call builds a new scale animation.
 */
public final class ScaleKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<ScaleXY, ScaleXY> {
  public ScaleKeyframeAnimatableValue(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  @Override
  public final BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    return new ScaleKeyframeAnimation(keyframes);
  }
}
