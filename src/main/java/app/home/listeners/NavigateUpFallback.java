package app.home.listeners;

import androidx.navigation.ui.AppBarConfiguration;

import com.solvetix.bingwalls.ui.FalseSupplier;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpFallback implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    /**
     * Equal to any OnNavigateUpListener that is also a FunctionAdapter with the same key. hashCode uses that
     * key, so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof AppBarConfiguration.OnNavigateUpListener) {
            return other instanceof FunctionAdapter && Intrinsics.areEqual(FalseSupplier.INSTANCE, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.INSTANCE.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return FalseSupplier.INSTANCE;
    }

    /**
     * Always false.
     */
    @Override
    public final boolean onNavigateUp() {
        return Boolean.FALSE;
    }
}
