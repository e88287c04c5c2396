package app.home.listeners;

import com.solvetix.bingwalls.ui.HomeActivity.FalseSupplier;

import core.FunctionBase;
import intrinsics.Intrinsics;
import lambdas.FunctionAdapter;
import screen.Screen;

public final class HomeItemKey implements Screen.Condition, FunctionAdapter {
    /**
     * Equal to any Condition that is also a FunctionAdapter with the same key. hashCode uses that
     * key, so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Screen.Condition) {
            return other instanceof FunctionAdapter && Intrinsics.areEqual(FalseSupplier.instance, ((FunctionAdapter) other).getKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.instance.hashCode();
    }

    @Override
    public final FunctionBase<?> getKey() {
        return FalseSupplier.instance;
    }

    /**
     * Always false.
     */
    @Override
    public final boolean isFlagged() {
        return Boolean.FALSE;
    }
}
