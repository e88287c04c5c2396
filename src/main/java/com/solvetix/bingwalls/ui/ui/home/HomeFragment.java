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

import androidx.activity.k_2;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.o_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.y;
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

import k1.f_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.home.listeners.ActionClickListener;

import app.ads.ipc.c4_2;
import app.ads.ipc.f4_2;
import app.ads.ipc.q4_2;

import com.google.android.gms.ads.internal.client.AdViewClient;
import com.google.android.gms.ads.internal.client.IAdManager;

import u3.h_2;

import app.ui.OnPositionSelectedListener;
import app.ui.Prefs;

import v6.i7_2;

/**
 * Home screen: a paged wallpaper grid, an optional adaptive banner and a one-time-per-preference
 * popup. It also observes the paged list itself.
 */
public final class HomeFragment extends o_2 implements ViewTreeObserver.OnGlobalFocusChangeListener, OnPositionSelectedListener, y {

    public static final int ZERO = 0;
    public HomeContentBinding binding;
    public AdView adView;
    public boolean adRequested;
    public HomeAdapter adapter;
    public final m0_2 viewModel;

    @Override
    public final View J(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        h_2.m(inflater, "inflater");
        final int bindingConstant = HomeContentBinding.DEFAULT;
        final DataBinderMapperImpl mapper = androidx.databinding.g_2.a;
        // binding stays non-null from here until K() clears it. Any view access after K() would
        // hit a null binding.
        this.binding = (HomeContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        final HomeContentBinding homeContentBinding = this.binding;
        h_2.j(homeContentBinding);
        this.getViewModel();
        homeContentBinding.onContentReady();
        final ViewDataBinding binding = this.binding;
        h_2.j(binding);
        binding.setLifecycleOwner(this);
        final ViewDataBinding binding2 = this.binding;
        h_2.j(binding2);
        final View root = binding2.getRoot();
        h_2.l(root, "binding.root");
        return root;
    }

    @Override
    public final void V(final View view) {
        h_2.m(view, "view");
        adapter = new HomeAdapter(this);
        final HomeContentBinding homeContentBinding = this.binding;
        h_2.j(homeContentBinding);
        final RecyclerView recyclerView = homeContentBinding.recyclerView;
        final HomeAdapter rvAdapter = this.adapter;
        if (rvAdapter == null) {
            h_2.C("rvAdapter");
            throw null;
        }
        recyclerView.setAdapter(rvAdapter);
        final HomeContentBinding homeContentBinding2 = this.binding;
        h_2.j(homeContentBinding2);
        homeContentBinding2.recyclerView.setHasFixedSize(true);
        // A list already cached in the view model is reused when the view is recreated. The paged
        // source is built and observed only when nothing is cached yet.
        if (getViewModel().images != null) {
            h(getViewModel().images);
        }
        else {
            // Throws NullPointerException if the view model has no state holder, even though the DAO
            // below comes from the application instance.
            Objects.requireNonNull(getViewModel().state);
            final k1.e.a_2<Integer, ImagesRoomModel> dataSourceFactory = BaseApplication.Companion.getInstance().getDatabase().imagesDao().getFactory();
            final k1.h_2.b_2 pagedListConfig = new k1.h_2.b_2(15, 30, false, 30);
            // A null factory from the DAO fails fast with IllegalArgumentException rather than
            // building an empty list.
            if (dataSourceFactory == null) {
                throw new IllegalArgumentException("DataSource.Factory must be provided");
            }
            final LiveData liveData = new f_2(dataSourceFactory, pagedListConfig).b;
            h_2.l(liveData, "LivePagedListBuilder(fac\u2026g())\n            .build()");
            // Observe only while nothing observes the paged list yet
            if (!liveData.hasObservers()) {
                liveData.observe(this.y(), this);
            }
        }
        // The banner is always created and sized. Whether it is attached depends on the purchase
        // type below.
        this.adView = new AdView(this.Z());
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        final Display defaultDisplay = this.Y().getWindowManager().getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        final float density = displayMetrics.density;
        final HomeContentBinding homeContentBinding3 = this.binding;
        h_2.j(homeContentBinding3);
        // frameLayout reports width 0 before its first layout pass. In that case the full screen
        // width in pixels is used instead.
        float n = homeContentBinding3.frameLayout.getWidth();
        boolean b;
        if (n == 0.0f) {
            b = true;
        }
        else {
            b = false;
        }
        if (b) {
            n = (float)displayMetrics.widthPixels;
        }
        else {
            n = n;
        }
        // Converts pixels to dp, truncating. Example: 1080 px at density 2.75 gives 392 dp.
        final int n2 = (int)(n / density);
        // Anchored adaptive banner size for the current orientation
        final Context context = this.Z();
        final AdSize presetSize = AdSize.BANNER;
        final q4_2 adsRegistry = c4_2.a;
        final Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources();
        DisplayMetrics screenMetrics;
        int screenHeightDp;
        // Screen height falls back to -1 when resources, metrics or configuration are missing, and
        // -1 selects the preset size AdSize.INVALID.
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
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
            // Cap is 15% of screen height in dp, at most 90. Example: 800 dp gives 120, so the cap
            // is 90.
            final int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int height;
            // Height bands by width in dp: above 655 it scales from 728x90, 633-655 is 81, 527-632
            // scales from 468x60, 433-526 is 68, and below that it scales from 320x50.
            if (n2 > 655) {
                height = Math.round((n2 / 728.0F) * 90.0F);
            }
            else if (n2 > 632) {
                height = 81;
            }
            else if (n2 > 526) {
                height = Math.round((n2 / 468.0F) * 60.0F);
            }
            else if (n2 > 432) {
                height = 68;
            }
            else {
                height = Math.round((n2 / 320.0F) * 50.0F);
            }
            // Clamped to [50, cap]. Example: 392 dp gives round(392/320*50)=61, so the height
            // stays 61 when the cap is 90.
            final int adHeight = Math.max(Math.min(height, maxHeight), 50);
            currentOrientationAnchoredAdaptiveBannerAdSize = new AdSize(n2, adHeight);
        }
        currentOrientationAnchoredAdaptiveBannerAdSize.anchoredAdaptive = true;
        this.adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
        // The banner is added to the layout only when the purchase type is 0. Otherwise it is
        // built but never shown.
        if (Prefs.INSTANCE.getPurchaseType() == 0) {
            final HomeContentBinding homeContentBinding4 = this.binding;
            h_2.j(homeContentBinding4);
            homeContentBinding4.frameLayout.addView(this.adView);
        }
        // The popup shows on every view creation while this preference is 0. Nothing here changes
        // it.
        if (Prefs.INSTANCE.getWhatsNewPopUp() == 0) {
            String anObject = Build.MANUFACTURER;
            h_2.l(anObject, "MANUFACTURER");
            // Locale.ROOT keeps the lowercase comparison from depending on the device language's
            // case rules.
            anObject = anObject.toLowerCase(Locale.ROOT);
            h_2.l(anObject, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (h_2.e(anObject, "xiaomi")) {
                new AlertDialog.Builder(this.n()).setTitle("Xiaomi Device!").setMessage("For timely background updates, It is recommended to grant AUTO START permission").setPositiveButton("Try Opening Settings", new AutoStartClickListener(this)).setNegativeButton("Later", new DismissClickListener()).show();
            }
            else {
                final LaterClickAction laterAction = LaterClickAction.INSTANCE;
                new AlertDialog.Builder(this.n()).setTitle("Checkout Widget!").setMessage("Widget created for instant fresh wallpaper, Go to app settings for widget customization! Click add now to add widget!").setPositiveButton("Add Widget", new ShowSettingsClickListener(this)).setNegativeButton("Later", new ActionClickListener(laterAction, 1)).show();
            }
        }
    }

    /**
     * Navigates to details with the selected position stored as an int under "FROM".
     */
    @Override
    public final void onPositionSelected(final int i) {
        try {
            final Bundle bundle = i7_2.f(new wb.e[] { new wb.e("FROM", i) });
            k_2.g(this).navigate(R.id.action_nav_home_to_detailsFragment, bundle, null);
        }
        catch (final Exception ex) {
            // A navigation failure is logged, shown to the user as a short toast and reported,
            // instead of crashing.
            ex.printStackTrace();
            final Context context = this.Z();
            final StringBuilder sb = new StringBuilder();
            sb.append(this.x(R.string.txt_something_went_wrong));
            sb.append("\nTry restarting the app!");
            final String string = sb.toString();
            h_2.m(string, "msg");
            Toast.makeText(context, string, 0).show();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * The ad delegate is notified first, then the binding is dropped. Anything touching binding
     * after this would fail.
     */
    @Override
    public final void K() {
        final BaseApplication.Companion companion = BaseApplication.Companion;
        final BaseApplication.Companion companion2 = BaseApplication.Companion;
        V = true;
        final BaseAdView adView = this.adView;
        if (adView != null) {
            final AdViewClient adManager = adView.client;
            Objects.requireNonNull(adManager);
            try {
                // Keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                final IAdManager delegate = adManager.manager;
                if (delegate != null) {
                    delegate.destroy();
                }
            }
            catch (final RemoteException ex) {
                f4_2.f(ex);
            }
        }
        // Releases the view hierarchy so the fragment does not hold it after the view is
        // destroyed.
        this.binding = null;
    }

    @Override
    public final void P() {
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
                f4_2.f(ex);
            }
        }
        V = true;
    }

    /**
     * adRequested is reset on every resume, so the next focus change requests a fresh ad.
     */
    @Override
    public final void R() {
        V = true;
        this.adRequested = false;
        if (Prefs.INSTANCE.isUserAdsEnabled()) {
            final HomeContentBinding binding = this.binding;
            h_2.j(binding);
            // A new layout listener is added on every resume while user ads are enabled.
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
                    f4_2.f(ex);
                }
            }
        }
    }

    public final HomeImagesViewModel getViewModel() {
        return (HomeImagesViewModel)this.viewModel.getValue();
    }

    /**
     * Observer callback for the paged list. A null list is ignored.
     */
    @Override //androidx.lifecycle.y
    public final void h(Object o) {
        final k1.h_2 list = (k1.h_2) o;
        if(list != null){
            // Cached in the view model so a recreated view can reuse it without rebuilding the
            // paged source.
            getViewModel().images = list;
            final HomeAdapter rvAdapter = this.adapter;
            if (rvAdapter == null) {
                h_2.C("rvAdapter");
                throw null;
            }
            rvAdapter.h(getViewModel().images);
            // An empty list shows the progress bar (VISIBLE is 0) and hides the grid (GONE is 8).
            // A non-empty list does the reverse.
            if (list.isEmpty()) {
                final HomeContentBinding binding = this.binding;
                h_2.j(binding);
                binding.progressBar.setVisibility(0);
                final HomeContentBinding binding2 = this.binding;
                h_2.j(binding2);
                binding2.recyclerView.setVisibility(8);
            }
            else {
                final HomeContentBinding binding3 = this.binding;
                h_2.j(binding3);
                binding3.progressBar.setVisibility(8);
                final HomeContentBinding binding4 = this.binding;
                h_2.j(binding4);
                binding4.recyclerView.setVisibility(0);
            }
        }
    }

    @Override
    public final void onGlobalFocusChanged(final View view, final View view2) {
        // The flag limits this to one ad request per resume, however many focus changes occur.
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

    /**
     * The view model is resolved through one shared owner lazy, so the store, extras and factory
     * all come from the same owner.
     */
    public HomeFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        final wb.d_2 ownerLazy = e8.e.r(new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModel = (m0_2) e8.e.j(this, gc.o_2.a(HomeImagesViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }
}
