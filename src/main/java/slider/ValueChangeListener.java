package slider;

import com.google.android.material.slider.Slider;

/** Material's Slider.OnChangeListener: onValueChange(Object, float) leaves out the fromUser flag. */
public interface ValueChangeListener extends Slider.OnChangeListener {
    void onValueChange(Object slider, float value);

    @Override
    default void onValueChange(Slider slider, float value, boolean fromUser) {
        onValueChange((Object) slider, value);
    }
}
