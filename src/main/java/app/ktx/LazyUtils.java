package app.ktx;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.functions.Producer;
import app.lazy.LazyValue;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;

/**
 * The Kotlin helpers behind a fragment's viewModels(): lazy() is LazyKt.lazy(NONE, f),
 * createViewModelLazy() builds the ViewModelLazy from the store, extras and factory producers, and
 * ownerOf() reads the owner out of an owner lazy.
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static LazyValue lazy(Producer initializer) {
        return new LazyValue(LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer));
    }

    @SuppressWarnings("unchecked")
    public static ViewModelLazy<ViewModel> createViewModelLazy(Fragment fragment, KClass<?> viewModelClass,
            Producer store, Producer extras, Producer factory) {
        return new ViewModelLazy<>((KClass<ViewModel>) viewModelClass,
                () -> (ViewModelStore) store.produce(),
                () -> (ViewModelProvider.Factory) factory.produce(),
                () -> (CreationExtras) extras.produce());
    }

    public static ViewModelStoreOwner ownerOf(LazyValue lazy) {
        return (ViewModelStoreOwner) lazy.getValue();
    }
}
