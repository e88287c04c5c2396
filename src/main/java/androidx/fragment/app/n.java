package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

/** The launcher a fragment hands out for a registered result: a() is launch(). */
public final class n {
    public final AtomicReference<ActivityResultLauncher<Object>> b;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public n(AtomicReference reference) {
        this.b = reference;
    }

    public final void a(Object input) {
        b.get().launch(input);
    }
}
