/*
 * Shows the settings screen: it inflates a data-bound layout, fills the view model's option lists
 * and change callbacks, and wires the click and radio listeners. The view model comes from a
 * ViewModelLazy whose store, extras and factory providers all resolve one shared lazy owner, which
 * is this fragment. The error observer is registered in onResume and removed in onPause. onPause
 * also refreshes the widgets and may clear cached images. When the view is destroyed, a changed
 * cache mode or region finishes the activity and restarts the app from the splash screen.
 */
package com.solvetix.bingwalls.ui.ui.settings;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseViewModel;
import app.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.common.ActionClickListener;
import app.common.OptionClickListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import app.settings.CachedWallpaperCallback;
import app.settings.ColorSelectedListener;
import app.settings.CrashLoggingCallback;
import app.settings.DismissClickListener;
import app.settings.FrequencyCallback;
import app.settings.NotificationCallback;
import app.settings.RegionChangeCallback;
import app.settings.SettingsClickListener;
import app.settings.SettingsViewModel;
import app.settings.WallpaperTypeCallback;
import app.settings.WidgetActionListener;
import kotlin.text.StringsKt;
import app.ui.Prefs;
import app.ui.RegionRepository;
import app.ui.listeners.FragmentClickListener;

import com.solvetix.bingwalls.RefreshWallWidget;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.model.RegionModel;
import com.solvetix.bingwalls.ui.splash.SplashActivity;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * The fragment is its own Observer for the view model's error message, so onChanged receives that
 * value as an Object.
 */
public final class SettingsFragment extends Fragment implements Observer {

    /**
     * Assigned in onCreateView; onViewCreated reads it, so it is set only after the view has been
     * inflated.
     */
    public SettingsBinding binding;

    /**
     * The view model is created or fetched on the first getValue(); getViewModel() casts the
     * result.
     */
    public final ViewModelLazy viewModel;
    public final int initialMode;
    public final String initialRegionCode;
    /**
     * The region index that is written back to Prefs when the stored index is out of range.
     */
    public static final int defaultPosition = 0;

    public SettingsFragment() {
        // One Lazy is shared by the three providers below, so the store, extras and factory all
        // come from the same owner, this fragment, which FragmentProvider returns.
        Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(new FragmentProvider(this)));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(ownerLazy),
                new FactoryProvider(this, ownerLazy)
        );
        // Cache mode and region are captured once at construction, so onDestroyView() can compare
        // them against the values saved since then.
        Prefs pref = Prefs.INSTANCE;
        initialMode = pref.getCachedWallpaper();
        initialRegionCode = pref.getRegion();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment returns the root view and the fragment manager adds
        // it to container.
        binding = (SettingsBinding) DataBindingUtil.inflate(inflater, com.solvetix.bingwalls.R.layout.fragment_settings, container, false);
        binding.setViewModel(getViewModel());
        // With the fragment as lifecycle owner, LiveData bound in the layout can update the views.
        binding.setLifecycleOwner(this);
        BaseViewModel generalViewModel = getViewModel();
        View rootView = binding.root;
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        // A weak reference lets the view model reach the root view without keeping it alive after
        // the fragment's view is destroyed.
        generalViewModel.viewReference = new WeakReference<>(rootView);
        SettingsViewModel viewModel = getViewModel();
        ArrayList<String> regionList = new ArrayList<>();
        // Region names are added in repository order, so a position in this list matches the
        // stored region number, as the bound check below assumes.
        Iterator<RegionModel> iterator = RegionRepository.INSTANCE.getRegions().iterator();
        while (iterator.hasNext()) {
            regionList.add(iterator.next().getRegion());
        }
        // With no region at the stored position, the stored region number is reset to position 0.
        if (regionList.size() <= Prefs.INSTANCE.getRegionNumber()) {
            // For example, with 3 regions a stored number of 3 gives 3 <= 3, so it becomes 0; a
            // stored 2 is kept.
            Prefs.INSTANCE.setRegionNumber(defaultPosition);
        }
        viewModel.regionOptions.set(regionList);
        // Each callback receives the view model and reacts only to changes made after it is
        // attached.
        viewModel.regionIndex.addOnPropertyChangedCallback(new RegionChangeCallback(viewModel));
        viewModel.wallpaperType.addOnPropertyChangedCallback(new WallpaperTypeCallback(viewModel));
        viewModel.frequency.addOnPropertyChangedCallback(new FrequencyCallback(viewModel));
        viewModel.notification.addOnPropertyChangedCallback(new NotificationCallback(viewModel));
        viewModel.cachedWallpaper.addOnPropertyChangedCallback(new CachedWallpaperCallback(viewModel));
        viewModel.crashLogging.addOnPropertyChangedCallback(new CrashLoggingCallback(viewModel));
        // The labels are fixed English strings, not string resources, so they are not localised.
        viewModel.sortOptions.set(new ArrayList<>(Arrays.asList(
                "Both Home & Lock Screen",
                "Only Home Screen",
                "Only Lock Screen"
        )));
        // Ten frequency labels, from 30 minutes to 9 hours.
        viewModel.frequencyOptionsList.set(new ArrayList<>(Arrays.asList(
                "30 Min", "1 Hour", "2 Hour", "3 Hour",
                "4 Hour", "5 Hour", "6 Hour", "7 Hour", "8 Hour", "9 Hour"
        )));
        viewModel.categoryOptions.set(new ArrayList<>(Arrays.asList("Off", "On")));
        viewModel.sourceOptions.set(new ArrayList<>(Arrays.asList(
                "Both Bing + App Server", "Bing Only", "App Server Only"
        )));

        return binding.root;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        binding.customizeText.setOnClickListener(new SettingsClickListener(this));

        binding.defaultText.setOnClickListener(new ActionClickListener(this, 1));
        binding.colorChooser.setOnClickListener(new OptionClickListener(this, 1));

        // A stored widget action of 1 checks the random radio button; any other value checks the
        // latest one. The button is checked before the listener is set, so this first check does
        // not reach WidgetActionListener.
        binding.widgetActionGroup.check(Prefs.INSTANCE.getWidgetAction() == 1
                ? binding.randomRadio.getId()
                : binding.latestRadio.getId());
        binding.widgetActionGroup.setOnCheckedChangeListener(new WidgetActionListener(this));

        binding.expandToggle.setOnClickListener(
                new FragmentClickListener(this, 1)
        );
    }

    @Override
    public void onChanged(Object data) {
        String msg = (String) data;
        // The cast assumes the observed value is a String; null or whitespace-only messages are
        // ignored.
        if(msg == null || StringsKt.isBlank(msg)) return;
        Context context = requireContext();
        // The toast shows a fixed string resource, not the received text.
        String string = getString(com.solvetix.bingwalls.R.string.txt_something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.txt_something_went_wrong)");
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    public final SettingsViewModel getViewModel() {
        // The first call creates or fetches the view model through the providers; later calls
        // return the same instance.
        return (SettingsViewModel) viewModel.getValue();
    }

    // Restarts from the splash screen when the cache mode or region changed.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The current values are compared with those saved at construction. For example, a mode of
        // 0 then and 1 now fails the first test, so the restart runs even when the region is
        // unchanged. areEqual treats two nulls as equal.
        if (initialMode == Prefs.INSTANCE.getCachedWallpaper()
                && Intrinsics.areEqual(initialRegionCode, Prefs.INSTANCE.getRegion())) {
            return;
        }
        requireContext();
        // Finishing the current activity and then starting SplashActivity restarts the app's flow
        // from the splash screen under the new settings.
        requireActivity().finish();
        startActivity(new Intent(requireActivity(), SplashActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ask the home screen widgets to refresh.
        Intent intentUpdate = new Intent(requireContext(), RefreshWallWidget.class);
        // The action and the appWidgetIds extra are the standard widget update broadcast keys.
        // RefreshWallWidget therefore treats this as a normal update for every instance that
        // getAppWidgetIds returns; the array is empty when no widget is placed.
        intentUpdate.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        int[] idArray = AppWidgetManager
                .getInstance(requireContext())
                .getAppWidgetIds(
                        new ComponentName(requireContext().getApplicationContext(), RefreshWallWidget.class)
                );
        Intrinsics.checkNotNullExpressionValue(idArray, "getInstance(requireConte\u2026          )\n            )");
        intentUpdate.putExtra("appWidgetIds", idArray);
        requireContext().sendBroadcast(intentUpdate);
        // In cache mode 1, every pause deletes everything through the images DAO.
        if (Prefs.INSTANCE.getCachedWallpaper() == 1) {
            BaseApplication.companion.getInstance().getDatabase().imagesDao().deleteAll();
        }
        // This is the same observer that onResume() registers on errorMessage.
        getViewModel().errorMessage.removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observing with the view lifecycle owner also stops delivery once the view is destroyed.
        // Together with the removal in onPause, at most one registration exists at a time.
        getViewModel().errorMessage.observe(getViewLifecycleOwner(), this);
    }

    public final void showColorPickerDialog(Context context) {
        // Builds and shows a new picker on each call. Confirm goes to ColorSelectedListener with
        // this fragment, and cancel goes to the shared DismissClickListener.
        final ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(context);
        builder.setTitle("Choose Widget Color & Opacity");
        ColorPickerView colorPickerView = builder.getColorPickerView();
        if (colorPickerView != null) {
            // With a preference name set, the picker view saves and restores its selection under
            // that name.
            colorPickerView.setPreferenceName("MyColorPickerDialog");
        }
        builder.setPositiveButton(getString(com.solvetix.bingwalls.R.string.confirm), new ColorSelectedListener(this));
        builder.setNegativeButton(getString(com.solvetix.bingwalls.R.string.cancel), DismissClickListener.INSTANCE);
        // Both slide bars are left off, so only the colour palette is shown.
        builder.attachAlphaSlideBar(false);
        builder.attachBrightnessSlideBar(false);
        // 12 dp between the last slider and the buttons.
        builder.setBottomSpace(12);
        builder.create().show();
    }

}
