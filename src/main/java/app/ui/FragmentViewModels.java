/*
 * Adapts untyped Kotlin producer functions into the typed suppliers that ViewModelLazy takes.
 * ViewModelLazy calls the producers only when its value is first read, not when this method runs.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** A fragment's viewModels() lazy, built from its store, extras and factory producers. */
public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    /**
     * The casts are unchecked, so a producer that returns the wrong type fails with
     * ClassCastException on first read, not here.
     */
    @SuppressWarnings("unchecked")
    public static ViewModelLazy viewModels(Fragment fragment, KClass<?> viewModelClass, Function0<?> store, Function0<?> extras, Function0<?> factory) {
        // ViewModelLazy takes store, factory, extras, while this method takes store, extras,
        // factory, so each lambda is paired with its producer by name rather than by position.
        return new ViewModelLazy<>((KClass<ViewModel>) viewModelClass,
                () -> (ViewModelStore) store.invoke(),
                () -> (ViewModelProvider.Factory) factory.invoke(),
                () -> (CreationExtras) extras.invoke());
    }
}
