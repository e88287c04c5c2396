/*
 * Binds the purchase screen to a PurchaseViewModel through its isError, isLoading and subs
 * LiveData. setViewModel() and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings() takes and clears those bits under synchronized(this), rereads only the
 * LiveData whose bits are set, and then applies the results. Loading swaps a progress bar for the
 * product list, subs picks the texts and which of two containers shows, and isError together with
 * loading decides whether continueButton is enabled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solvetix.bingwalls.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listeners.PurchaseViewModel;

/**
 * Dirty bits are 0x1 isError, 0x2 isLoading, 0x4 subs, 0x8 local field 3, 0x10 view model and 0x20
 * first pass. Bits from 0x40 up record branch choices inside executeBindings().
 */
public final class PurchaseImplBinding extends app.binding.PurchaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set until the constructor sets 0x20. Every read and write
     * happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Shown only when subs is true.
     */
    public final LinearLayout mboundView3;
    /**
     * Hidden when subs is true, the opposite of mboundView3.
     */
    public final ConstraintLayout mboundView4;
    /**
     * Shown while loading, when the product list is hidden.
     */
    public final ProgressBar mboundView6;

    static {
        // These five views take slots 8 to 12, but only 10 and 11 are read here, as reportIssuesButton
        // and rateButton. Slots 0 to 7 are tagged views, 13 slots in all.
        sViewsWithIds.put(R.id.nsvPurchase, 8);
        sViewsWithIds.put(R.id.lavView, 9);
        sViewsWithIds.put(R.id.btReportIssues, 10);
        sViewsWithIds.put(R.id.btRate, 11);
        sViewsWithIds.put(R.id.tvPayMode, 12);
    }

    /**
     * mapBindings fills a 13-slot array from the root's views, and the private constructor casts
     * those slots into fields.
     */
    public PurchaseImplBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PurchaseImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // continueButton is slot 7, rateButton 11 and reportIssuesButton 10. titleText is slot 2 and
        // descriptionText slot 1.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on the bound views, and the root then stores this binding under
        // R.id.dataBinding.
        this.continueButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the first-pass bit 0x20 is set, and it lies inside every mask in executeBindings().
                mDirtyFlags = 0x20L;
        }
        // Schedules the first executeBindings() rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains. Only executeBindings() resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(PurchaseViewModel ViewModel) {
        // Stored before the bit is set so the next pass reads the new view model. With null, each
        // LiveData reads as false.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies inside every mask in executeBindings(), so a new view model refreshes all views.
            mDirtyFlags |= 0x10L;
        }
        // 2 is the variable id setVariable() accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the first-pass bit alone. That still redoes every view,
            // since 0x20 is in every mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A value of another type throws ClassCastException at the cast.
        if (variableId == 2) {
            setViewModel((PurchaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration(0..3, ...) calls in executeBindings(). Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsError((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSubs((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsPurchased((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only on fieldId 0: it sets its bit and returns true so the base class
     * requests a rebind. Any other id returns false.
     */
    private boolean onChangeViewModelIsError(MutableLiveData ViewModelIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubs(MutableLiveData ViewModelSubs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPurchased(MutableLiveData ViewModelIsPurchased, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PurchaseViewModel viewModel = this.viewModel;
        boolean continueButtonEnabled = false;
        boolean viewModelNotLoading;
        String supportText;
        String purchaseText;
        int mboundView4Visibility;
        int mboundView3Visibility;
        int mboundView6Visibility;
        int recyclerViewVisibility;

        // 0x3f covers all six input bits. With none set, the defaults below apply and no view
        // changes.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 covers error, loading, view model and first pass, because continueButton's enabled
            // state depends on both error and loading.
            if ((dirtyFlags & 0x33L) != 0) {
                LiveData viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                // Registration id 1 routes isLoading changes to onFieldChange(). LiveData is
                // observed only while the binding has a lifecycle owner, and a null LiveData drops
                // the registration.
                updateLiveDataRegistration(1, viewModelIsLoading);
                // safeUnbox turns a missing LiveData or a null value into false, so no view model
                // reads as not loading.
                boolean isLoading = safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    // Of the branch bits set in this method, only 0x20000 is tested again later.
                    dirtyFlags |= isLoading ? (0x200L | 0x2000L) : (0x100L | 0x1000L);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // progress bar while loading, product list otherwise
                    mboundView6Visibility = isLoading ? 0 : 8;
                    recyclerViewVisibility = isLoading ? 8 : 0;
                } else {
                    mboundView6Visibility = 0;
                    recyclerViewVisibility = 0;
                }
                viewModelNotLoading = !isLoading;
                if ((dirtyFlags & 0x33L) != 0) {
                    // 0x20000 marks "not loading", and it gates reading isError below.
                    dirtyFlags |= viewModelNotLoading ? 0x20000L : 0x10000L;
                }
            } else {
                viewModelNotLoading = false;
                mboundView6Visibility = 0;
                recyclerViewVisibility = 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelSubs;
                if (viewModel != null) {
                    viewModelSubs = viewModel.subs;
                } else {
                    viewModelSubs = null;
                }
                updateLiveDataRegistration(2, viewModelSubs);
                // Example: with subs null or false, the purchase texts and mboundView4 are shown
                // and mboundView3 is hidden.
                boolean subscribed = safeUnbox(viewModelSubs != null ? (Boolean) viewModelSubs.getValue() : null);
                dirtyFlags |= subscribed ? (0x800L | 0x8000L | 0x80000L) : (0x400L | 0x4000L | 0x40000L);
                supportText = this.descriptionText.getResources()
                        .getString(subscribed ? R.string.txt_thanks_for_your_support
                        : R.string.txt_no_ads_support_developer);
                purchaseText = subscribed ? this.titleText.getResources().getString(R.string.txt_desc_after_purchase)
                        : this.titleText.getResources().getString(R.string.txt_purchase_desc);
                mboundView4Visibility = subscribed ? 8 : 0;
            } else {
                mboundView4Visibility = 0;
                supportText = null;
                purchaseText = null;
            }
            // 0x38 covers local field 3, the view model and the first pass. The same subs LiveData
            // is registered here under id 3 as well as under id 2, so one subs change sets both
            // 0x4 and 0x8.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelSubs;
                if (viewModel != null) {
                    viewModelSubs = viewModel.subs;
                } else {
                    viewModelSubs = null;
                }
                updateLiveDataRegistration(3, viewModelSubs);
                boolean subscribed = safeUnbox(viewModelSubs != null ? (Boolean) viewModelSubs.getValue() : null);
                dirtyFlags |= subscribed ? 0x80L : 0x40L;
                mboundView3Visibility = subscribed ? 0 : 8;
            } else {
                mboundView3Visibility = 0;
            }
        } else {
            viewModelNotLoading = false;
            mboundView4Visibility = 0;
            mboundView3Visibility = 0;
            mboundView6Visibility = 0;
            recyclerViewVisibility = 0;
            supportText = null;
            purchaseText = null;
        }
        boolean viewModelIsError;
        // isError is read and registered only when this pass found loading false. Example: with
        // isLoading true, isError is skipped, its registration is left as it was, and
        // continueButton is disabled.
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData viewModelIsErrorData;
            if (viewModel != null) {
                viewModelIsErrorData = viewModel.isError;
            } else {
                viewModelIsErrorData = null;
            }
            updateLiveDataRegistration(0, viewModelIsErrorData);
            viewModelIsError = safeUnbox(viewModelIsErrorData != null ? (Boolean) viewModelIsErrorData.getValue() : null);
        } else {
            viewModelIsError = false;
        }
        // A non-zero value means error, loading, the view model or the first pass changed, so
        // continueButton's enabled state must be reset.
        long enabledFlags = dirtyFlags & 0x33L;
        // Example: not loading with isError true enables continueButton. While loading, it stays
        // disabled whatever isError holds.
        if (enabledFlags != 0 && viewModelNotLoading) {
            continueButtonEnabled = viewModelIsError;
        }
        if (enabledFlags != 0) {
            this.continueButton.setEnabled(continueButtonEnabled);
        }
        // Each view is updated only when a bit from its own mask is set, so a view whose inputs
        // did not change keeps its state.
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
            TextViewBindingAdapter.setText(this.titleText, purchaseText);
            TextViewBindingAdapter.setText(this.descriptionText, supportText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
}
