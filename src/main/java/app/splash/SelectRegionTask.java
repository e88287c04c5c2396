/*
 * Runs once the region list has loaded: it picks the stored region by matching region codes
 * against the device country and, if none match, against "IN", then calls fetchConstants on the
 * splash activity. A match saves its list index and code to Prefs; later matches overwrite earlier
 * ones, so the last match in list order wins.
 */
package app.splash;

import android.widget.Toast;

import com.solvetix.bingwalls.model.RegionModel;
import com.solvetix.bingwalls.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import app.ui.Prefs;
import app.ui.RegionRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class SelectRegionTask extends Lambda implements Function0 {
    public final SplashActivity activity;

    public SelectRegionTask(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        ArrayList<RegionModel> regions = RegionRepository.INSTANCE.getRegions();
        SplashActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Iterator<RegionModel> iterator = regions.iterator();
        // index counts list positions from 0 and is what Prefs stores as the region number.
        int index = 0;
        // matched records only whether any device-country match happened, which decides if the
        // fallback scan runs.
        boolean matched = false;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            RegionModel model = iterator.next();
            String code = model.getCode();
            Locale locale = Locale.ROOT;
            String regionCode = code.toLowerCase(locale);
            String country = Locale.getDefault().getCountry();
            String countryCode = country.toLowerCase(locale);
            // Both strings are lowered with Locale.ROOT before a suffix test; for example code
            // "en-US" on a device in "US" gives "en-us", which ends with "us" and matches.
            if (StringsKt.endsWith(regionCode, countryCode, false)) {
                Prefs prefs = Prefs.INSTANCE;
                prefs.setRegionNumber(index);
                prefs.setRegion(model.getCode());
                matched = true;
                Timber.d("AppLog", "Regions Selected From List");
            }
            index = nextIndex;
        }
        // No region matched the device country: fall back to the "IN" region
        if (!matched) {
            // The fallback scan keeps the same last-match rule and shows a toast for each match.
            Iterator<RegionModel> fallbackIterator = regions.iterator();
            int fallbackIndex = 0;
            while (fallbackIterator.hasNext()) {
                int nextIndex = fallbackIndex + 1;
                RegionModel model = fallbackIterator.next();
                String code = model.getCode();
                Locale locale = Locale.ROOT;
                String regionCode = code.toLowerCase(locale);
                String defaultCode = "IN".toLowerCase(locale);
                if (StringsKt.endsWith(regionCode, defaultCode, false)) {
                    Prefs prefs = Prefs.INSTANCE;
                    prefs.setRegionNumber(fallbackIndex);
                    prefs.setRegion(model.getCode());
                    Toast.makeText(activity, "Using Default Region, Check app settings!", Toast.LENGTH_SHORT).show();
                    Timber.d("AppLog", "Selecting US By Default");
                }
                fallbackIndex = nextIndex;
            }
        }
        // Runs whether or not any region matched; with no match at all Prefs keeps its earlier
        // region values.
        activity.fetchConstants();
        return Unit.INSTANCE;
    }
}
