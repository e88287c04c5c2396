package e8;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Kotlin helpers that R8 merged: r() is lazy(NONE), j() builds a fragment's viewModels() lazy from
 * its store, extras and factory producers, e() reads the owner out of an owner lazy, q() is
 * launch() with its defaults (mask 3: no context, default start).
 */
public final class e {
    private e() {
    }

    public static wb.d_2 r(Function0<?> initializer) {
        return new wb.d_2(LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer));
    }

    @SuppressWarnings("unchecked")
    public static ViewModelLazy j(Fragment fragment, KClass<?> viewModelClass, Function0<?> store, Function0<?> extras, Function0<?> factory) {
        return new ViewModelLazy<>((KClass<ViewModel>) viewModelClass,
                () -> (ViewModelStore) store.invoke(),
                () -> (ViewModelProvider.Factory) factory.invoke(),
                () -> (CreationExtras) extras.invoke());
    }

    public static ViewModelStoreOwner e(wb.d_2 lazy) {
        return (ViewModelStoreOwner) lazy.getValue();
    }

    public static Job q(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
