/*
 * Binds the home drawer layout: the root DrawerLayout is slot 0, the included app bar slot 1 and
 * the navigation view slot 2. The constructor wraps the app bar view in an AppBarBinding, failing
 * when that view has no toolbar, and then marks one pass pending. No variables or observed fields
 * exist, so that pass changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.solvetix.bingwalls.R;
import com.google.android.material.navigation.NavigationView;

import views.AppBarBinding;

/**
 * Drawer binding with no bound expressions: executeBindings() only clears the dirty flags, and
 * onFieldChange() ignores every change.
 */
public final class HomeDrawerBinding extends app.binding.NavDrawerBinding  {

    /**
     * Maps untagged ids to slots 1 and 2 for mapBindings, while slot 0 holds the root drawer
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.app_bar_home, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    /**
     * mapBindings fills three slots from the root's views, which the private constructor casts
     * into the base fields.
     */
    public HomeDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HomeDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing app bar include leaves appBarBinding null instead of failing.
        super(bindingComponent, root
            , bindings[1] != null ? bindAppBar((View) bindings[1]) : null
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        // The drawer's tag is cleared, and the root then stores this binding under
        // R.id.dataBinding.
        this.drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // This replaces the -1 from the field initializer. Bit 0x1 marks the first pass as
                // pending, so hasPendingBindings() returns true until executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings() rather than running it here.
        requestRebind();
    }

    // The included app bar layout must contain a toolbar
    private static AppBarBinding bindAppBar(View appBarView) {
        // Searches the app bar view's descendants for the toolbar id.
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(appBarView, R.id.toolbar);
        if (toolbar == null) {
            String resourceName = appBarView.getResources().getResourceName(R.id.toolbar);
            // The message names the missing id by its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The app bar view must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new AppBarBinding((CoordinatorLayout) appBarView, toolbar, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the pending bit again, so hasPendingBindings() returns true until the next
            // pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id returns false.
        return false;
    }
}
