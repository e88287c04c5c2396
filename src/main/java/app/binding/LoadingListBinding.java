/*
 * Binds the home content layout and shows or hides its ad container from a stored user setting.
 * The constructor maps four slots (the root, frame, loading bar and list) and marks a pass
 * pending. executeBindings() then reads Prefs.INSTANCE.isUserAdsEnabled() and sets the frame's
 * visibility from it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvetix.bingwalls.R;

import app.ui.Prefs;

/**
 * Only bit 0x2, the first pass, drives executeBindings(). The constructor sets it, and nothing in this class
 * sets it again, so the ads setting is read on that pass.
 */
public final class LoadingListBinding extends HomeContentBinding  {

    /**
     * Maps the untagged ids loadingBar and rvHome to slots 2 and 3. Slot 0 is the root and slot 1
     * the frame layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 until the constructor sets 0x2, and is accessed only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.loadingBar, 2);
        sViewsWithIds.put(R.id.rvHome, 3);
    }

    public LoadingListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The frame's and root's tags are cleared, then the root stores this binding under
        // R.id.dataBinding.
        this.frameLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
            // invalidateAll() sets 0x2 again, so calling it makes the next pass reread the ads
            // setting.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0 is View.VISIBLE, the value kept when ads are enabled.
        int frameLayoutVisibility = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            boolean userAdsEnabled = Prefs.INSTANCE.isUserAdsEnabled();
            // Bits 0x4 and 0x8 only record which branch was taken.
            dirtyFlags |= userAdsEnabled ? 0x8L : 0x4L;
            // the ad container is hidden when ads are off
            if (!userAdsEnabled) {
                // 8 is View.GONE, so the frame also takes no layout space.
                frameLayoutVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
    }

    @Override
    public final void onContentReady() {
    }
}
