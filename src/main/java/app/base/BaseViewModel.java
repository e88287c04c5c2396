package app.base;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/** The screens' view models' base: it keeps the screen's view weakly and gives out its context. */
public abstract class BaseViewModel extends ViewModel {
    public WeakReference<View> viewReference;

    /** The same reference, under the name the details click handler writes. */
    public final WeakReference<View> getViewRef() {
        return viewReference;
    }

    public final void setViewRef(WeakReference<View> view) {
        viewReference = view;
    }

    public final Context getContext() {
        View view = viewReference == null ? null : viewReference.get();
        return view == null ? null : view.getContext();
    }
}
