/*
 * Application object that stores itself in a static field in onCreate, so code without a Context
 * can reach it through the companion's getInstance. It lazily builds and caches a Room database,
 * named after the region in Prefs, and a REST service from ApiClients. onCreate then decides from
 * fixed build-flavour literals whether to plant a debug log tree, subscribe to a messaging topic,
 * and turn on Crashlytics collection.
 */
package com.solvetix.bingwalls.base;

import android.app.Application;

import app.network.ApiClients;
import app.network.WallsService;
import app.ui.Prefs;

import com.solvetix.bingwalls.db.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class BaseApplication extends Application {

  public static final Companion companion = new Companion();
  /**
   * Set only in onCreate; reading it through getInstance before then throws an
   * uninitialized-property exception.
   */
  public static BaseApplication instance;

  public final String launchDate = new SimpleDateFormat(
      "dd-MM-yyyy", Locale.getDefault()
  ).format(new Date());

  public String websiteUrl = "https://www.google.com";

  public String sourceUrl = "https://www.google.com";

  public String supportEmail = "support@mail.example";

  public final String appVersion = "5.8";

  private WallsService restService;
  private AppDatabase database;

  public final void initDatabase() {
    // The file name includes the region, e.g. a region of "US" would give
    // "IMAGE_RESPONSE_ROOM_US", so each region keeps separate cached data.
    StringBuilder name = new StringBuilder("IMAGE_RESPONSE_ROOM_").append(Prefs.instance.getRegion());
    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(this, AppDatabase.class, name.toString());
    // Main-thread queries are allowed, so callers may hit the database from the UI thread without
    // Room rejecting it.
    builder.allowMainThreadQueries();
    // A schema version change drops and recreates the tables instead of failing, losing stored
    // rows.
    builder.fallbackToDestructiveMigration();
    database = builder.build();
  }

  public final AppDatabase getDatabase() {
    // The database is built once and then reused, so a later region change does not switch files
    // unless initDatabase is called again.
    if (database == null) {
      initDatabase();
    }

    AppDatabase appDatabase = database;
    if (appDatabase != null) {
      return appDatabase;
    }

    Intrinsics.throwUninitializedPropertyAccessException("db");
    throw null;
  }

  public final WallsService getRestService() {
    Timber.d("JordanLog => BaseApplication provideRestService");

    // The shared service is built once with createApi(false); createRestService below builds a new
    // one with true on every call and does not cache it.
    if (restService == null) {
      restService = (WallsService) ApiClients.createApi(false);
    }

    WallsService restService = this.restService;
    Intrinsics.checkNotNull(restService);
    return restService;
  }

  public final WallsService createRestService() {
    return (WallsService) ApiClients.createApi(true);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Assigned before any other setup so code run during startup can already use getInstance.
    instance = this;

    Timber.d("JordanLog => BaseApplication onCreate");

    // Both sides are literals, so only the production branch runs. In it, a crash-logging setting
    // of 0 ("Disabled") returns before crash collection is switched on.
    if (Intrinsics.areEqual("production", "dev")) {
      Timber.plant(new Timber.DebugTree());
      FirebaseMessaging.getInstance().subscribeToTopic("debug");
    } else if (Intrinsics.areEqual("production", "internal")) {
      FirebaseMessaging.getInstance().subscribeToTopic("internal");
      return;
    } else if (Intrinsics.areEqual("production", "production")) {
      Timber.plant(new Timber.DebugTree());
      int crashLogging = Prefs.instance.getCrashLogging();
      if (crashLogging == 0) {
        FirebaseAnalytics.getInstance(this);
        return;
      }
    } else {
      return;
    }

    // Reached only by the dev branch or by production with crash logging not equal to 0.
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    Timber.d("JordanLog => BaseApplication onTerminate");
  }

  public static final class Companion {

    public final BaseApplication getInstance() {
      BaseApplication baseApplication = BaseApplication.instance;
      if (baseApplication != null) {
        return baseApplication;
      }

      Intrinsics.throwUninitializedPropertyAccessException("instance");
      throw null;
    }
  }

  /**
   * Static shortcut with the same behaviour as the companion's getInstance, including the throw
   * before onCreate.
   */
  public static BaseApplication getInstance() {
    return companion.getInstance();
  }
}
