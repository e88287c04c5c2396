/*
 * Holds the settings screen's state as observable option lists, selected indices and a LiveData
 * error message. Every list starts empty except the toggle list, and every index starts at 0. The
 * second group of fields creates no objects: each points at a field from the first group, so a set
 * on either name's ObservableField is seen through both. frequencyOptions and frequencyOptionsList
 * are the same object.
 */
package app.settings;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import java.util.ArrayList;

public final class SettingsViewModel extends BaseViewModel {
    public ObservableField<ArrayList<String>> regionOptions;
    public ObservableField<ArrayList<String>> sortOptions;
    public ObservableField<ArrayList<String>> toggleOptions;
    public ObservableField<ArrayList<String>> resolutionOptions;
    public ObservableField<ArrayList<String>> sourceOptions;
    public ObservableField<ArrayList<String>> categoryOptions;

    public ObservableField<Integer> regionIndex;
    public ObservableField<Integer> wallpaperType;
    public ObservableField<Integer> frequency;
    public ObservableField<Integer> notification;
    public ObservableField<Integer> cachedWallpaper;
    public ObservableField<Integer> crashLogging;
    /**
     * RegionChangeCallback posts the exception message here when a region change fails.
     */
    public MutableLiveData<String> errorMessage;

    // The fragment and the binding name these lists and selections differently; each name is the
    // same field as the one it is set from in the constructor.
    public ObservableField<ArrayList<String>> wallpaperTypeOptions;
    public ObservableField<ArrayList<String>> frequencyOptions;
    public ObservableField<ArrayList<String>> frequencyOptionsList;
    public ObservableField<ArrayList<String>> notificationOptions;
    public ObservableField<ArrayList<String>> cachedWallpaperOptions;
    public ObservableField<ArrayList<String>> crashLoggingOptions;
    public ObservableField<Integer> wallpaperTypeIndex;
    public ObservableField<Integer> frequencyIndex;
    public ObservableField<Integer> notificationIndex;
    public ObservableField<Integer> cachedWallpaperIndex;
    public ObservableField<Integer> crashLoggingIndex;

    public SettingsViewModel() {

        regionOptions =new ObservableField<>(new ArrayList<>());
        sortOptions =new ObservableField<>(new ArrayList<>());
        resolutionOptions =new ObservableField<>(new ArrayList<>());
        categoryOptions =new ObservableField<>(new ArrayList<>());
        sourceOptions =new ObservableField<>(new ArrayList<>());
        ArrayList<String> toggles = new ArrayList<>();
        toggles.add("Disabled");
        toggles.add("Enabled");
        // Index 0 is "Disabled" and 1 is "Enabled", so crashLogging's starting value of 0 selects
        // "Disabled".
        toggleOptions = new ObservableField<>(toggles);

        // RegionChangeCallback casts regionIndex to Number and calls intValue, so a null set here
        // makes that callback fail, which its catch handles by resetting the stored index to 0.
        regionIndex = new ObservableField<>(0);
        wallpaperType = new ObservableField<>(0);
        frequency = new ObservableField<>(0);
        notification = new ObservableField<>(0);
        cachedWallpaper = new ObservableField<>(0);
        crashLogging = new ObservableField<>(0);
        errorMessage = new MutableLiveData<>();
        // These are plain reference copies; since the fields are public and not final, assigning a
        // new ObservableField to either name later ends the sharing.
        wallpaperTypeOptions = sortOptions;
        frequencyOptions = resolutionOptions;
        frequencyOptionsList = resolutionOptions;
        notificationOptions = categoryOptions;
        cachedWallpaperOptions = sourceOptions;
        crashLoggingOptions = toggleOptions;
        wallpaperTypeIndex = wallpaperType;
        frequencyIndex = frequency;
        notificationIndex = notification;
        cachedWallpaperIndex = cachedWallpaper;
        crashLoggingIndex = crashLogging;

    }
}
