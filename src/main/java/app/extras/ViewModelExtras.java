package app.extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** androidx.lifecycle.viewmodel.CreationExtras: Empty.INSTANCE is the empty one. */
public final class ViewModelExtras {
    private ViewModelExtras() {
    }

    public static final class Empty {
        public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

        private Empty() {
        }
    }
}
