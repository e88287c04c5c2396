/*
 * Runs the home screen, which holds a paged grid of stored images, an adaptive banner ad and a
 * prompt dialog shown while a preference flag is zero. The view model is built lazily through the
 * provider classes in this package and keeps the current PagedList, so a recreated view reuses
 * that list instead of building new LiveData from the images DAO. onChanged passes each list to
 * the adapter and switches between the progress bar and the grid, and onPositionSelected opens the
 * details screen. The banner is sized in onViewCreated and paused, resumed and destroyed with the
 * lifecycle, and onGlobalFocusChanged requests at most one ad per resume.
 */
package com.solvetix.bingwalls.ui.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.HomeAdapter;

import app.binding.HomeContentBinding;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.ImagesRoomModel;

import app.home.AutoStartClickListener;
import app.home.DismissClickListener;
import app.home.HomeImagesViewModel;
import home.LaterClickAction;
import app.home.LayoutListener;
import app.home.ShowSettingsClickListener;

import java.util.Locale;
import java.util.Objects;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.home.listeners.ActionClickListener;

import app.ads.ipc.AdLogger;

import com.google.android.gms.ads.internal.client.AdViewClient;
import com.google.android.gms.ads.internal.client.IAdManager;

import app.ui.FragmentViewModels;
import app.ui.OnPositionSelectedListener;
import app.ui.Prefs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HomeFragment extends Fragment implements ViewTreeObserver.OnGlobalFocusChangeListener, OnPositionSelectedListener, Observer {

    public HomeContentBinding binding;
    /**
     * Created in every onViewCreated but added to the layout only when the purchase type
     * preference is 0. The pause, resume and destroy calls act on it either way.
     */
    public AdView adView;
    /**
     * Guards onGlobalFocusChanged. It becomes true after one ad request and is reset to false in
     * each onResume, so at most one load runs per resume.
     */
    public boolean adRequested;
    /**
     * Created in onViewCreated with this fragment passed in. onChanged throws if a list arrives
     * before that.
     */
    public HomeAdapter adapter;
    /**
     * Created once in the constructor. The HomeImagesViewModel itself is built on the first
     * getViewModel call and outlives the fragment's view, which lets the images list survive view
     * recreation.
     */
    public final ViewModelLazy viewModel;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // binding stays non-null from here until onDestroyView() clears it. Any view access after
        // onDestroyView() would hit a null binding.
        this.binding = (HomeContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        final HomeContentBinding homeContentBinding = this.binding;
        Intrinsics.checkNotNull(homeContentBinding);
        // Called only for its side effect, which resolves the view model before the binding is
        // told the content is ready.
        this.getViewModel();
        homeContentBinding.onContentReady();
        final ViewDataBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Binding expressions that observe LiveData follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        final ViewDataBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        final View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new adapter is made for each view, so a recreated RecyclerView never gets the previous
        // view's adapter.
        adapter = new HomeAdapter(this);
        final HomeContentBinding homeContentBinding = this.binding;
        Intrinsics.checkNotNull(homeContentBinding);
        final RecyclerView recyclerView = homeContentBinding.recyclerView;
        final HomeAdapter rvAdapter = this.adapter;
        if (rvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
            throw null;
        }
        recyclerView.setAdapter(rvAdapter);
        final HomeContentBinding homeContentBinding2 = this.binding;
        Intrinsics.checkNotNull(homeContentBinding2);
        // Adapter changes will not resize the RecyclerView itself, which lets it skip full
        // relayouts when items change.
        homeContentBinding2.recyclerView.setHasFixedSize(true);
        // A list kept from an earlier view is shown again at once, so only a view with no stored
        // list builds the paged LiveData.
        if (getViewModel().images != null) {
            onChanged(getViewModel().images);
        }
        else {
            // Throws NullPointerException if the view model has no state holder, even though the DAO
            // below comes from the application instance.
            Objects.requireNonNull(getViewModel().state);
            final DataSource.Factory<Integer, ImagesRoomModel> dataSourceFactory = BaseApplication.companion.getInstance().getDatabase().imagesDao().getFactory();
            // With this config the first load asks for 30 rows and later pages for 15 rows each.
            // The next page is fetched once scrolling comes within 30 items of the loaded end, and
            // with placeholders off the list size counts only loaded rows.
            final PagedList.Config pagedListConfig = new PagedList.Config.Builder().setPageSize(15).setPrefetchDistance(30).setEnablePlaceholders(false).setInitialLoadSizeHint(30).build();
            if (dataSourceFactory == null) {
                throw new IllegalArgumentException("DataSource.Factory must be provided");
            }
            final LiveData liveData = new LivePagedListBuilder(dataSourceFactory, pagedListConfig).build();
            Intrinsics.checkNotNullExpressionValue(liveData, "LivePagedListBuilder(fac\u2026g())\n            .build()");
            // Observe only while nothing observes the paged list yet
            if (!liveData.hasObservers()) {
                // Observed with the view lifecycle, so updates stop when this view is destroyed
                // and never reach a cleared binding.
                liveData.observe(this.getViewLifecycleOwner(), this);
            }
        }
        this.adView = new AdView(this.requireContext());
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        final Display defaultDisplay = this.requireActivity().getWindowManager().getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        final float density = displayMetrics.density;
        final HomeContentBinding homeContentBinding3 = this.binding;
        Intrinsics.checkNotNull(homeContentBinding3);
        // The frame's width is 0 when it has not been laid out yet, and in that case the full
        // screen width in pixels is used.
        float adWidthPixels = homeContentBinding3.frameLayout.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = (float)displayMetrics.widthPixels;
        }
        // Converts pixels to dp with truncation. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392 dp.
        final int adWidth = (int)(adWidthPixels / density);
        // Anchored adaptive banner size for the current orientation
        final Context context = this.requireContext();
        // Resources come from the application context when there is one, and from the fragment's
        // context otherwise.
        final Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources();
        DisplayMetrics screenMetrics;
        int screenHeightDp;
        // Screen height falls back to -1 when resources, metrics or configuration are missing, and
        // -1 selects the preset size AdSize.INVALID.
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // For example, 2340 px tall at density 2.75 gives 850.9, which rounds to 851 dp.
            screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        }
        else {
            screenHeightDp = -1;
        }
        final AdSize currentOrientationAnchoredAdaptiveBannerAdSize;
        if (screenHeightDp == -1) {
            currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.INVALID;
        }
        else {
            // The height cap is 15% of the screen height and never more than 90 dp. For 851 dp,
            // round(127.65) is 128, so the cap is 90.
            final int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int height;
            // Width bands pick the height. Above 655 dp the 728x90 shape is scaled, 633 to 655
            // gives 81, 527 to 632 scales 468x60, 433 to 526 gives 68, and narrower widths scale
            // 320x50. For 392 dp that is round(61.25), which is 61.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            }
            else if (adWidth > 632) {
                height = 81;
            }
            else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            }
            else if (adWidth > 432) {
                height = 68;
            }
            else {
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // Clamped to the cap and then raised to at least 50 dp, so a cap below 50 still gives
            // 50. For example, 61 against a cap of 90 stays 61.
            final int adHeight = Math.max(Math.min(height, maxHeight), 50);
            currentOrientationAnchoredAdaptiveBannerAdSize = new AdSize(adWidth, adHeight);
        }
        currentOrientationAnchoredAdaptiveBannerAdSize.anchoredAdaptive = true;
        this.adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
        // Only purchase type 0 puts the banner on screen. Other values leave it created but never
        // attached.
        if (Prefs.INSTANCE.getPurchaseType() == 0) {
            final HomeContentBinding homeContentBinding4 = this.binding;
            Intrinsics.checkNotNull(homeContentBinding4);
            homeContentBinding4.frameLayout.addView(this.adView);
        }
        if (Prefs.INSTANCE.getWhatsNewPopUp() == 0) {
            String anObject = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(anObject, "MANUFACTURER");
            // Lowercased with Locale.ROOT so the comparison does not depend on the device's
            // language rules.
            anObject = anObject.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(anObject, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Devices from one manufacturer get an auto-start permission prompt, and every other
            // device gets the widget prompt.
            if (Intrinsics.areEqual(anObject, "xiaomi")) {
                new AlertDialog.Builder(this.getActivity()).setTitle("Xiaomi Device!").setMessage("For timely background updates, It is recommended to grant AUTO START permission").setPositiveButton("Try Opening Settings", new AutoStartClickListener(this)).setNegativeButton("Later", new DismissClickListener()).show();
            }
            else {
                final LaterClickAction laterAction = LaterClickAction.INSTANCE;
                new AlertDialog.Builder(this.getActivity()).setTitle("Checkout Widget!").setMessage("Widget created for instant fresh wallpaper, Go to app settings for widget customization! Click add now to add widget!").setPositiveButton("Add Widget", new ShowSettingsClickListener(this)).setNegativeButton("Later", new ActionClickListener(laterAction, 1)).show();
            }
        }
    }

    @Override
    public final void onPositionSelected(final int position) {
        try {
            // The selected adapter position is passed to the details screen as an int under the
            // key "FROM".
            final Bundle bundle = BundleKt.bundleOf(new Pair[] { new Pair("FROM", position) });
            NavHostFragment.findNavController(this).navigate(R.id.action_nav_home_to_detailsFragment, bundle, null);
        }
        catch (final Exception ex) {
            // Any navigation failure, such as the current destination lacking this action, is
            // printed, shown as a toast and reported to Crashlytics instead of crashing the app.
            ex.printStackTrace();
            final Context context = this.requireContext();
            final StringBuilder sb = new StringBuilder();
            sb.append(this.getString(R.string.txt_something_went_wrong));
            sb.append("\nTry restarting the app!");
            final String msg = sb.toString();
            Intrinsics.checkNotNullParameter(msg, "msg");
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final BaseAdView adView = this.adView;
        if (adView != null) {
            final AdViewClient adManager = adView.client;
            // Throws NullPointerException when the banner has no client, before any delegate call
            // is made.
            Objects.requireNonNull(adManager);
            try {
                // Keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                // A null delegate skips the destroy step, and a RemoteException from the call is
                // only logged.
                final IAdManager delegate = adManager.manager;
                if (delegate != null) {
                    delegate.destroy();
                }
            }
            catch (final RemoteException ex) {
                AdLogger.logRemoteCallFailure(ex);
            }
        }
        // Dropping the binding releases the destroyed view hierarchy. adView is kept until the
        // next onViewCreated replaces it.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        // The banner is paused before the superclass pause, while onResume resumes it only after
        // the superclass call.
        final BaseAdView adView = this.adView;
        if (adView != null) {
            final AdViewClient adManager = adView.client;
            Objects.requireNonNull(adManager);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                final IAdManager delegate = adManager.manager;
                if (delegate != null) {
                    delegate.pause();
                }
            }
            catch (final RemoteException ex) {
                AdLogger.logRemoteCallFailure(ex);
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reset so that the next global focus change may request a fresh ad.
        this.adRequested = false;
        // Ad work here depends on the user-ads preference, while onViewCreated decides visibility
        // by purchase type. With ads disabled the banner is neither resumed nor given a layout
        // listener.
        if (Prefs.INSTANCE.isUserAdsEnabled()) {
            final HomeContentBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
            final BaseAdView adView = this.adView;
            if (adView != null) {
                final AdViewClient adManager = adView.client;
                Objects.requireNonNull(adManager);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    final IAdManager delegate = adManager.manager;
                    if (delegate != null) {
                        delegate.resume();
                    }
                }
                catch (final RemoteException ex) {
                    AdLogger.logRemoteCallFailure(ex);
                }
            }
        }
    }

    public final HomeImagesViewModel getViewModel() {
        // The first call creates or fetches the HomeImagesViewModel through the lazy set up in the
        // constructor, and later calls return the same instance.
        return (HomeImagesViewModel)this.viewModel.getValue();
    }

    @Override //androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // Receives lists from the LiveData and from the direct call in onViewCreated, and ignores
        // a null list. It needs both adapter and binding, so it must run between onViewCreated and
        // onDestroyView.
        final PagedList list = (PagedList) o;
        if(list != null){
            // The list is kept in the view model before it reaches the adapter, so a recreated
            // view can show it without reloading.
            getViewModel().images = list;
            final HomeAdapter rvAdapter = this.adapter;
            if (rvAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvAdapter");
                throw null;
            }
            rvAdapter.submitList(getViewModel().images);
            // An empty list shows the progress bar and hides the grid.
            // A non-empty list does the reverse.
            if (list.isEmpty()) {
                final HomeContentBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.progressBar.setVisibility(View.VISIBLE);
                final HomeContentBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.recyclerView.setVisibility(View.GONE);
            }
            else {
                final HomeContentBinding binding3 = this.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.progressBar.setVisibility(View.GONE);
                final HomeContentBinding binding4 = this.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onGlobalFocusChanged(final View view, final View view2) {
        // Only the first call after onResume builds an empty AdRequest and loads it. The flag is
        // set even when adView is null, so later focus changes do nothing until the next resume.
        if (!adRequested) {
            adRequested = true;
            final AdRequest.Builder builder = new AdRequest.Builder();
            final AdRequest build = new AdRequest(builder);
            final BaseAdView adView = this.adView;
            if (adView != null) {
                adView.loadAd(build);
            }
        }
    }

    public HomeFragment() {
        // The owner chain ends at this fragment: FragmentProvider returns it and
        // ViewModelStoreOwnerProvider casts it to ViewModelStoreOwner.
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One lazy owner is shared by the store, extras and factory providers.
        // LazyThreadSafetyMode.NONE does no locking, so that owner must be resolved from a single
        // thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModels.viewModels(this, Reflection.getOrCreateKotlinClass(HomeImagesViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }
}
