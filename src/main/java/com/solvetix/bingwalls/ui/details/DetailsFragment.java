/*
 * Fragment that pages through every stored image and opens at the index passed in the "FROM"
 * argument. Its HomeClickHandler view model comes from a ViewModelLazy, whose store, extras and
 * factory suppliers share one lazy owner that resolves to the fragment. onCreateView inflates the
 * binding, attaches the view model, loads all images from the DAO on the calling thread, and then
 * sets the position, binding and adapter on the handler.
 */
package com.solvetix.bingwalls.ui.details;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import ui.adapter.DetailAdapter;

import app.binding.ButtonBarBinding;

import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.ImagesRoomModel;

import app.ui.home.HomeClickHandler;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import app.base.BaseViewModel;
import app.ui.FragmentViewModels;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class DetailsFragment extends Fragment {
    public ButtonBarBinding binding;
    public final ViewModelLazy viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButtonBarBinding inflated = (ButtonBarBinding) DataBindingUtil.inflate(inflater, com.solvetix.bingwalls.R.layout.fragment_details, container, false);
        this.binding = inflated;
        inflated.setViewModel(getViewModel());
        ViewDataBinding ownerBinding = this.binding;
        // Binding expressions that observe LiveData update only while this fragment's lifecycle is
        // active.
        ownerBinding.setLifecycleOwner(this);

        BaseViewModel baseViewModel = getViewModel();
        View root = this.binding.getRoot();
        // The view is held weakly, so the view model does not keep it alive after the view is
        // destroyed.
        baseViewModel.viewReference = new WeakReference<>(root);
        // fetch all images from database
        getViewModel().images.set(BaseApplication.companion.getInstance().getDatabase().imagesDao().getAll());

        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing, so a bundle without "FROM" opens at the
            // first image.
            int from = arguments.getInt("FROM");
            HomeClickHandler handler = getViewModel();
            ButtonBarBinding currentBinding = this.binding;
            handler.currentPosition = from;
            handler.binding = currentBinding;
            // For example, FROM = 5 sets currentPosition and positionLive to 5 and scrolls the
            // list to index 5.
            handler.positionLive.set(from);
            List<ImagesRoomModel> images = handler.images.get();
            DetailAdapter adapter;
            if (images != null) {
                adapter = new DetailAdapter(images);
            } else {
                adapter = null;
            }
            Objects.requireNonNull(adapter);
            handler.rvAdapter = adapter;
            currentBinding.recyclerView.scrollToPosition(handler.currentPosition);
        }

        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Same as the base implementation.
        super.onDestroyView();
        ButtonBarBinding current = this.binding;
        Objects.requireNonNull(current);
    }

    public DetailsFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // Resolved once and shared by the three suppliers below; FragmentSupplier returns this
        // fragment, so the view model lives in this fragment's own store.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // Nothing is created yet. The first getValue() builds the HomeClickHandler through these
        // suppliers, and later calls return the cached instance.
        viewModel = FragmentViewModels.viewModels(this, Reflection.getOrCreateKotlinClass(HomeClickHandler.class), new ViewModelStoreSupplier(ownerLazy),
                new CreationExtrasSupplier(ownerLazy), new FactorySupplier(this, ownerLazy));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public final HomeClickHandler getViewModel() {
        return (HomeClickHandler) viewModel.getValue();
    }
}
