package animation.value;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.TextKeyframeAnimation;

import model.text.TextData;

import values.Keyframe;

public final class TextKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<TextData, TextData> {
  public TextKeyframeAnimatableValue(List<Keyframe<TextData>> keyframes) {
    super(keyframes);
  }

  /**
   * Builds a new text animation on each call over the TextData keyframes held here.
   */
  @Override
  public final BaseKeyframeAnimation<TextData, TextData> createAnimation() {
    return new TextKeyframeAnimation(keyframes);
  }
}
