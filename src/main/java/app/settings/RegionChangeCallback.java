/*
 * Handles a change of the selected region. It launches SubscribeToUpdatesCoroutine, stores the new
 * region index and that region's code, reinitialises the database and sets both stored time stamps
 * to a fixed value. Any exception thrown in these steps sets the stored index back to 0, passes
 * the message to the view model's errorMessage and reports the exception to Crashlytics.
 */
package app.settings;

import androidx.databinding.Observable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.model.RegionModel;

import app.ui.Prefs;
import app.ui.RegionRepository;
import app.ui.SubscribeToUpdatesCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class RegionChangeCallback extends Observable.OnPropertyChangedCallback {

    public final SettingsViewModel viewModel;

    public RegionChangeCallback(final SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(final Observable sender, final int propertyId) {
        try {
            final BaseApplication.Companion companion = BaseApplication.companion;
            final Ref.ObjectRef<String> topic = new Ref.ObjectRef<>();
            final String refreshTopic = "refresh";
            // Both operands are the same literal, so topic is always "refresh".
            topic.element = "production".equals("production") ? "refresh" : "refreshDebug";
            // Launched in GlobalScope, so it runs apart from this screen and alongside the steps
            // below; its failures never reach the catch here.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeToUpdatesCoroutine(topic, false, null));
            final Prefs prefs = Prefs.INSTANCE;
            final Object regionIndex = this.viewModel.regionIndex.get();
            prefs.setRegionNumber(((Number) regionIndex).intValue());
            final ArrayList<RegionModel> regions = RegionRepository.INSTANCE.getRegions();
            final Object selectedIndex = this.viewModel.regionIndex.get();
            // The index is read again to pick the RegionModel; an index outside the list throws
            // IndexOutOfBoundsException and goes to the catch.
            prefs.setRegion(regions.get(((Number) selectedIndex).intValue()).getCode());
            companion.getInstance().initDatabase();
            // Both time stamps get the same value, one through its setter and one under the
            // key_fb_time_stamp resource key.
            prefs.setDbTimeStamp(123L);
            prefs.putLong(companion.getInstance().getString(R.string.key_fb_time_stamp), 123L);
            // A second launch, with the flag true, runs only when auto mode is nonzero; its topic
            // is also always "refresh".
            if (prefs.getAutoMode() != 0) {
                final Ref.ObjectRef<String> autoTopic = new Ref.ObjectRef<>();
                autoTopic.element = !"production".equals("production") ? "refreshDebug" : refreshTopic;
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeToUpdatesCoroutine(autoTopic, true, null));
            }
        } catch (Exception e) {
            // Only the index is reset; a region code or database change made before the failure
            // stays in place.
            Prefs.INSTANCE.setRegionNumber(0);
            this.viewModel.errorMessage.setValue(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
