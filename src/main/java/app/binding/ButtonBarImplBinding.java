/*
 * Binds the home screen's button bar and image pager to a HomeClickHandler. The constructor maps
 * the layout into nine slots, makes six numbered click listeners and marks a first pass pending.
 * setViewModel() and changes to the three observed fields OR bits into mDirtyFlags and request a
 * rebind. executeBindings() takes and clears those bits under synchronized(this). It then reads
 * the handler's position, image list, pager field and adapter to enable back and next, add a
 * scroll tracker and set up the snapping pager. Clicks come back through
 * _internalCallbackOnClick(), which passes the view and an action name to the handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.solvetix.bingwalls.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.ui.FirstVisibleItemTracker;
import app.ui.home.HomeClickHandler;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import ui.adapter.DetailAdapter;

/**
 * Dirty bits are 0x1 currentPosition, 0x2 detailsList, 0x4 recyclerObservable, 0x8 view model and
 * 0x10 first pass. executeBindings() recomputes only the parts whose mask overlaps the flags.
 */
public final class ButtonBarImplBinding extends ButtonBarBinding implements ClickListener.Listener {

    /**
     * Maps untagged view ids to array slots for mapBindings. llButtons takes slot 8, the last of
     * the nine slots the constructor asks for, and no field reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1 with every bit set until the constructor replaces it with 0x10. Every read and
     * write of it happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The image view in slot 2, whose only binding is the auto click listener.
     */
    public final ImageView mboundView2;
    /**
     * Six listeners are made once in the constructor, each with this binding and an id from 1 to
     * 6. They are attached to views only on a pass that carries bit 0x10.
     */
    public final ClickListener nextListener;
    public final ClickListener setListener;
    public final ClickListener shareListener;
    public final ClickListener downloadListener;
    public final ClickListener backListener;
    public final ClickListener autoListener;

    static {
        sViewsWithIds.put(R.id.llButtons, 8);
    }

    /**
     * mapBindings fills a nine-slot array from the root's views, and the private constructor casts
     * those slots into the fields.
     */
    public ButtonBarImplBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ButtonBarImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field order: setButton is slot 5, backButton 4,
        // nextButton 7 and downloadButton 6.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The bound views have their tags cleared, and the root then stores this binding under
        // R.id.dataBinding so the binding can be found from the view.
        this.setButton.setTag(null);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.downloadButton.setTag(null);
        this.shareView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener's id, 1 to 6, is its action's place in the click handler's list: auto,
        // share, back, set, download, next.
        this.nextListener = new ClickListener(this, 6);
        this.setListener = new ClickListener(this, 4);
        this.shareListener = new ClickListener(this, 2);
        this.downloadListener = new ClickListener(this, 5);
        this.backListener = new ClickListener(this, 3);
        this.autoListener = new ClickListener(this, 1);
        synchronized(this) {
                // Only the first-pass bit is set. The first executeBindings() therefore wires the click
                // listeners and evaluates every mask, since 0x10 is inside 0x1b, 0x19 and 0x1c.
                mDirtyFlags = 0x10L;
        }
        // Asks the base class to schedule executeBindings() instead of running it here, so the
        // first pass happens later.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is left. Only executeBindings() sets the flags back to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(HomeClickHandler ViewModel) {
        // The field is written before the bit is set, so the pass that bit triggers reads the new
        // handler. A null handler is accepted and leaves the observed fields null.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside every mask in executeBindings(), so a new view model redoes all bindings except
            // the click listeners.
            mDirtyFlags |= 0x8L;
        }
        // 2 is the same variable id that setVariable() accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // This replaces the flags rather than adding to them. Since 0x10 lies inside every mask,
        // the next pass redoes all bindings and rewires the click listeners.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Variable 2 is the view model.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 2 returns false to report the variable as not handled here.
        if (variableId != 2) {
            return false;
        }
        // A non-null value that is not a HomeClickHandler throws ClassCastException at this cast.
        setViewModel((HomeClickHandler) variable);
        return true;
    }

    /**
     * The click expressions by listener id: the two image views, then the four buttons in layout
     * order.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local. With no view model, the click is dropped.
        HomeClickHandler viewModel = this.viewModel;
        if (viewModel != null) {
            // Example: setListener has id 4, so index 3 picks "set". The listener ids in use run
            // only from 1 to 6, matching the six names in the array.
            viewModel.onClick(callbackArg_0, new String[] {"auto", "share", "back", "set", "download", "next"}[sourceId - 1]);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration(0..2, ...) calls in executeBindings(). Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPosition((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelDetailsList((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelRecyclerObservable((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, a change of the whole field value. It sets
     * its own bit and returns true so the base class asks for a rebind; any other fieldId returns
     * false.
     */
    private boolean onChangeViewModelCurrentPosition(androidx.databinding.ObservableField ViewModelCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsList(androidx.databinding.ObservableField ViewModelDetailsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerObservable(androidx.databinding.ObservableField ViewModelRecyclerObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeClickHandler viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelCurrentPosition;
        androidx.databinding.ObservableField viewModelRecyclerObservable;
        DetailAdapter viewModelRvAdapter;
        boolean viewModelCurrentPositionNotLast;
        boolean viewModelCurrentPositionNotFirst;

        // 0x1f covers the five input bits. With none set, every local takes its default and no
        // view is touched below.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b leaves out 0x4, so a change to the pager field alone skips rereading the
            // position and list.
            if ((dirtyFlags & 0x1bL) != 0) {
                androidx.databinding.ObservableField viewModelDetailsList;
                if (viewModel != null) {
                    viewModelCurrentPosition = viewModel.positionLive;
                    viewModelDetailsList = viewModel.images;
                } else {
                    viewModelCurrentPosition = null;
                    viewModelDetailsList = null;
                }
                // Registering under ids 0 and 1 routes these fields' changes to onFieldChange(). A
                // null field, as with no view model, drops the registration.
                updateRegistration(0, viewModelCurrentPosition);
                updateRegistration(1, viewModelDetailsList);

                Integer currentPosition = viewModelCurrentPosition != null ? (Integer) viewModelCurrentPosition.get() : null;
                List detailsList = viewModelDetailsList != null ? (List) viewModelDetailsList.get() : null;
                // A missing field or value counts as position 0 and list size 0, and position 0
                // disables the back button.
                int position = currentPosition == null ? 0 : currentPosition;
                int detailsListSize = detailsList != null ? detailsList.size() : 0;

                if ((dirtyFlags & 0x19L) != 0) {
                    boolean isFirst = position == 0;
                    // The branch bits 0x20, 0x40, 0x80 and 0x100 lie above the five input bits.
                    dirtyFlags |= isFirst ? 0x40L : 0x20L;
                    viewModelCurrentPositionNotFirst = !isFirst;
                } else {
                    viewModelCurrentPositionNotFirst = false;
                }
                // Example: with 5 items, position 4 is last. With an empty list, size - 1 is -1,
                // so no position is last and nextButton stays enabled.
                boolean isLast = position == detailsListSize - 1;
                if ((dirtyFlags & 0x1bL) != 0) {
                    dirtyFlags |= isLast ? 0x100L : 0x80L;
                }
                viewModelCurrentPositionNotLast = !isLast;
            } else {
                // Reached when only 0x4 is set among the 0x1b bits. These defaults are not
                // applied, because the 0x19 and 0x1b blocks below do not run.
                viewModelCurrentPosition = null;
                viewModelCurrentPositionNotLast = false;
                viewModelCurrentPositionNotFirst = false;
            }
            // 0x1c covers the pager field, the view model and the first pass.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelRecyclerObservable = viewModel.recyclerViewLive;
                    viewModelRvAdapter = viewModel.rvAdapter;
                    // An unset rvAdapter makes the helper throw
                    // UninitializedPropertyAccessException naming "rvAdapter", so the pass stops
                    // before the pager is set up. The throw null after it is never reached.
                    if (viewModelRvAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
                        throw null;
                    }
                } else {
                    viewModelRvAdapter = null;
                    viewModelRecyclerObservable = null;
                }
                // Registration id 2 routes the pager field's changes to onFieldChange().
                updateRegistration(2, viewModelRecyclerObservable);
            } else {
                viewModelRvAdapter = null;
                viewModelRecyclerObservable = null;
            }
        } else {
            viewModelRvAdapter = null;
            viewModelCurrentPosition = null;
            viewModelCurrentPositionNotFirst = false;
            viewModelRecyclerObservable = null;
            viewModelCurrentPositionNotLast = false;
        }
        // Only the first-pass bit wires the clicks, so setViewModel() does not reattach listeners,
        // while invalidateAll() does.
        if ((dirtyFlags & 0x10L) != 0) {
            this.setButton.setOnClickListener(this.setListener);
            this.backButton.setOnClickListener(this.backListener);
            this.nextButton.setOnClickListener(this.nextListener);
            this.downloadButton.setOnClickListener(this.downloadListener);
            this.shareView.setOnClickListener(this.shareListener);
            this.mboundView2.setOnClickListener(this.autoListener);
        }
        // backButton is enabled only when the position is not 0. A new FirstVisibleItemTracker
        // is built from currentPosition on every pass matching 0x19.
        if ((dirtyFlags & 0x19L) != 0) {
            this.backButton.setEnabled(viewModelCurrentPositionNotFirst);
            RecyclerView view = this.recyclerView;
            Intrinsics.checkNotNullParameter(view, "recyclerView");
            // With no view model this field is null and the check throws before a tracker is
            // added. addOnScrollListener keeps earlier listeners, so each matching pass adds
            // another tracker.
            Intrinsics.checkNotNullParameter(viewModelCurrentPosition, "currentPosition");
            view.addOnScrollListener(new FirstVisibleItemTracker(viewModelCurrentPosition));
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: with 5 items, position 3 leaves next enabled.
            this.nextButton.setEnabled(viewModelCurrentPositionNotLast);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            RecyclerView view = this.recyclerView;
            Intrinsics.checkNotNullParameter(view, "recyclerView");
            // With no view model, the adapter and the field are null here and these checks throw.
            Intrinsics.checkNotNullParameter(viewModelRvAdapter, "adapter");
            Intrinsics.checkNotNullParameter(viewModelRecyclerObservable, "recyclerObservable");
            // page through the images one at a time
            view.setOnFlingListener(null);
            // attachToRecyclerView throws IllegalStateException when another fling listener is
            // already set, so the line above clears it to let later passes attach again.
            new PagerSnapHelper().attachToRecyclerView(view);
            view.setAdapter(viewModelRvAdapter);
            // Hands the set-up pager to the view model. Because local field 2 observes this field,
            // the first set schedules one more pass with bit 0x4. Later sets of the same view do
            // not notify, as ObservableField notifies only on a changed value.
            viewModelRecyclerObservable.set(view);
        }
    }
}
