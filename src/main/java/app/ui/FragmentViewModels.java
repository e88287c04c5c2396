package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.o0_2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** A fragment's viewModels() lazy, built from its store, extras and factory producers. */
public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    @SuppressWarnings("unchecked")
    public static m0_2 viewModels(Fragment fragment, KClass<?> viewModelClass, Function0<?> store, Function0<?> extras, Function0<?> factory) {
        return new m0_2(new ViewModelLazy<>((KClass<ViewModel>) viewModelClass,
                () -> ((o0_2) store.invoke()).a,
                () -> (ViewModelProvider.Factory) factory.invoke(),
                () -> ((c1.a_2) extras.invoke()).a));
    }
}
