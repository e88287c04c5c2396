package androidx.lifecycle;

import kotlin.Lazy;

/** ViewModelLazy: getValue() creates or finds the view model once. */
public final class m0_2 implements Lazy<ViewModel> {
    public final ViewModelLazy<ViewModel> a;

    public m0_2(ViewModelLazy<ViewModel> lazy) {
        this.a = lazy;
    }

    @Override
    public ViewModel getValue() {
        return a.getValue();
    }

    @Override
    public boolean isInitialized() {
        return a.isInitialized();
    }
}
