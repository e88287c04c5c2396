/*
 * Saves a slider's opacity setting as it moves and previews it on a view's alpha.
 */
package app.ui;

import android.view.View;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;

import com.google.android.material.slider.Slider;

public final class SliderOpacityListener implements Slider.OnChangeListener {

	public final View view;

	public SliderOpacityListener(View view) {
		this.view = view;
	}

	@Override
	public final void onValueChange(Slider slider, float value, boolean fromUser) {
		View opacityView = this.view;
		Prefs prefs = Prefs.instance;
		// The slider works in percent, the stored opacity in 0..255
		double opacity = 2.55D * value;
		// For example, a value of 40 stores 102.0 and sets the alpha to 0.4.
		prefs.putValue(BaseApplication.companion.getInstance().getString(R.string.key_widget_opacity), (float) opacity);
		opacityView.setAlpha(value / (float) 100);
	}
}
