package app.base;

import android.view.View;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/** The settings view model's base: it keeps the screen's root view weakly. */
public abstract class BaseViewModel extends ViewModel {
    public WeakReference<View> viewReference;
}
