package animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import com.airbnb.lottie.model.DocumentData;

import com.airbnb.lottie.value.Keyframe;

public final class TextKeyframeAnimatableValue extends BaseKeyframeAnimatableValue<DocumentData, DocumentData> {
  public TextKeyframeAnimatableValue(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  /**
   * Builds a new text animation on each call over the DocumentData keyframes held here.
   */
  @Override
  public final BaseKeyframeAnimation<DocumentData, DocumentData> createAnimation() {
    return new TextKeyframeAnimation(keyframes);
  }
}
