package app.colorpicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;
import com.solvetix.bingwalls.R;

/**
 * skydoves' ColorPickerDialog.Builder under the names SettingsFragment uses: a holds the title and
 * the negative button, setColorSelectedListener gives the positive button, the flags and the bottom
 * space (in pixels) are set as fields, and a() is create().
 */
public final class ColorPickerDialogBuilder extends ColorPickerDialog.Builder {
    public final AlertController.AlertParams a;
    public final ColorPickerView colorPickerView;
    public boolean alphaSliderAttached = true;
    public boolean brightnessSliderAttached = true;
    public int bottomSpace;
    private sb.a_2 colorSelectedListener;

    public ColorPickerDialogBuilder(Context context) {
        super(context);
        this.a = new AlertController.AlertParams(context);
        this.colorPickerView = getColorPickerView();
    }

    public final void setColorSelectedListener(sb.a_2 listener) {
        this.colorSelectedListener = listener;
    }

    public final AlertDialog a() {
        setTitle(a.d);
        setNegativeButton(a.i, a.j);
        if (colorSelectedListener != null) {
            setPositiveButton(a.a.getString(R.string.confirm), colorSelectedListener);
        }
        attachAlphaSlideBar(alphaSliderAttached);
        attachBrightnessSlideBar(brightnessSliderAttached);
        setBottomSpace(Math.round(bottomSpace / a.a.getResources().getDisplayMetrics().density));
        return create();
    }
}
