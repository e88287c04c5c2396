package m8;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings: c() is findChildViewById. */
public final class d_2 {
    private d_2() {
    }

    public static View c(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
