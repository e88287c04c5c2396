package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** ViewModelProvider; b_2 is its Factory, handing on to the owner's factory a. */
public final class n0_2 {
    private n0_2() {
    }

    public static final class b_2 implements ViewModelProvider.Factory {
        public final ViewModelProvider.Factory a;

        public b_2(ViewModelProvider.Factory factory) {
            this.a = factory;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return a.create(modelClass);
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return a.create(modelClass, extras);
        }
    }
}
