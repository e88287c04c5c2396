/*
 * Typed getters and setters for app settings. Every setter goes through putValue, which writes
 * with the one shared editor and commits synchronously. Every getter goes through get, which
 * returns the stored value or the given default. Keys come from string resources, so a getter and
 * setter pair must use the same resource.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;

import kotlin.text.StringsKt;

/**
 * Settings live in one SharedPreferences file named after the package. Loading this class calls
 * getInstance(), so it must not be used before the application instance exists.
 */
public final class Prefs {

	public static final Prefs instance;
	/**
	 * Opened in MODE_PRIVATE on the same file name; here only its edit() is called.
	 */
	public static SharedPreferences tokenPrefs;
	/**
	 * Opened in MODE_MULTI_PROCESS; every read and write in this class goes through it.
	 */
	public static final SharedPreferences prefs;
	/**
	 * One editor shared by every write, so whichever commit runs next also commits any uncommitted
	 * put.
	 */
	public static final SharedPreferences.Editor editor;

	public final void putValue(String key, Object value) {
		// An existing key is removed and committed first, so a write to an existing key takes two
		// synchronous commits.
		if (prefs.contains(key)) {
			SharedPreferences.Editor removeEditor = editor;
			removeEditor.remove(key).commit();
		}
		SharedPreferences.Editor prefsEditor;
		// Only Boolean, Integer, Float, Long, String and Enum values are stored; for any other
		// type, or null, nothing is put, so an existing key ends up removed.
		if (value instanceof Boolean) {
			prefsEditor = editor;
			prefsEditor.putBoolean(key, ((Boolean) value).booleanValue());
		} else if (value instanceof Integer) {
			prefsEditor = editor;
			prefsEditor.putInt(key, ((Number) value).intValue());
		} else if (value instanceof Float) {
			prefsEditor = editor;
			prefsEditor.putFloat(key, ((Number) value).floatValue());
		} else if (value instanceof Long) {
			prefsEditor = editor;
			prefsEditor.putLong(key, ((Number) value).longValue());
		} else if (value instanceof String) {
			prefsEditor = editor;
			prefsEditor.putString(key, ((String) value).toString());
		} else if (value instanceof Enum) {
			prefsEditor = editor;
			prefsEditor.putString(key, value.toString());
		}
		editor.commit();
	}

	/** putValue for an int, as the settings callbacks write their choices. */
	public final void putInt(String key, int value) {
		// The int autoboxes to Integer, which makes putValue pick putInt.
		putValue(key, value);
	}

	/** putValue for a long. */
	public final void putLong(String key, long value) {
		putValue(key, value);
	}

	public final void setUserCountCollection(boolean enabled) {
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_user_count_collection), enabled);
	}

	public final void setUserDbUpload(int upload) {
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_user_db_upload), upload);
	}

	// Stores the text before the first "(" only
	public final void setWallpaperInfo(String title) {
		// For example, "Sunset over the bay (Some place)" is stored as "Sunset over the bay"; a
		// title with no "(" is stored whole, trimmed.
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_wallpaper_info),
				StringsKt.trim(StringsKt.split(title, new String[]{"("}, false, 0).get(0)).toString());
	}

	public final void setWhatsNewPopUp() {
		// Stores the fixed value 1; getWhatsNewPopUp returns 0 until then.
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_whats_new_pop_up), 1);
	}

	public final void setWidgetColor(int color) {
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_widget_color), color);
	}

	public final boolean isUserAdsEnabled() {
		// Casts to Boolean, so a non-boolean value stored under this key throws
		// ClassCastException.
		return ((Boolean) this.get(BaseApplication.companion.getInstance().getString(R.string.key_user_ads_enabled), true)).booleanValue();
	}

	public final int getAppLastVersion() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_app_last_version), 0)).intValue();
	}

	public final int getAutoMode() {
		// Reads the same key with the same default as getAutoSetting.
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_auto), 0)).intValue();
	}

	public final int getCachedWallpaper() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_cached_wallpaper), 0)).intValue();
	}

	public final int getCrashLogging() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_crash_logging), 1)).intValue();
	}

	public final long getDbTimeStamp() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_db_time_stamp), 123L)).longValue();
	}

	public final int getNotification() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_notification), 1)).intValue();
	}

	public final <T> T get(String key, T value) {
		// A missing key yields the default. The cast is unchecked, so a caller's cast fails if the
		// stored type differs, while reading through Number lets int, long and float values all
		// convert.
		Object stored = prefs.getAll().get(key);
		if (stored == null) {
			stored = value;
		}
		return (T) stored;
	}

	public final int getPurchaseType() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_purchase_type), 0)).intValue();
	}

	public final String getRegion() {
		return (String) this.get(BaseApplication.companion.getInstance().getString(R.string.key_region), "en-US");
	}

	public final int getRegionNumber() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_region_number), 0)).intValue();
	}

	public final int getAutoSetting() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_auto), 0)).intValue();
	}

	public final boolean isUserCountCollection() {
		return ((Boolean) this.get(BaseApplication.companion.getInstance().getString(R.string.key_user_count_collection), true)).booleanValue();
	}

	public final String getWallpaperInfo() {
		return (String) this.get(BaseApplication.companion.getInstance().getString(R.string.key_wallpaper_info), "Please update wallpaper using the app first!");
	}

	public final int getWallpaperType() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_wallpaper_type), 0)).intValue();
	}

	public final int getWhatsNewPopUp() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_whats_new_pop_up), 0)).intValue();
	}

	public final int getWidgetAction() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_widget_action), 1)).intValue();
	}

	public final int getWidgetColor() {
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_widget_color), -1)).intValue();
	}

	public final float getWidgetOpacity() {
		// SliderOpacityListener writes this key scaled to 0..255; 100 is returned only while
		// nothing is stored.
		return ((Number) this.get(BaseApplication.companion.getInstance().getString(R.string.key_widget_opacity), 100.0F)).floatValue();
	}

	public final void setAppLastVersion() {
		// Stores the fixed value 27, which getAppLastVersion returns afterwards.
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_app_last_version), 27);
	}

	public final void setDbTimeStamp(long timeStamp) {
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_db_time_stamp), timeStamp);
	}

	public final void setLastWallpaperHash(String hash) {
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_last_wallpaper_hash), hash);
	}

	public final void setPurchaseType() {
		// Always stores 1; getPurchaseType returns 0 until then.
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_purchase_type), 1);
	}

	/** setPurchaseType, as the purchase screen calls it once a purchase is consumed. */
	public final void setPurchased() {
		setPurchaseType();
	}

	/**
	 * "auto", "default" and blank all store "en-US", the same as getRegion's default. region must not
	 * be null.
	 */
	public final void setRegion(String region) {
		if (!region.equals("auto") && !region.equals("default") && !StringsKt.isBlank(region)) {
			putValue(BaseApplication.companion.getInstance().getString(R.string.key_region), region);
		} else {
			putValue(BaseApplication.companion.getInstance().getString(R.string.key_region), "en-US");
		}
	}

	public final void setRegionNumber(int regionNumber) {
		putValue(BaseApplication.companion.getInstance().getString(R.string.key_region_number), regionNumber);
	}

	static {
		instance = new Prefs();
		// Both handles open the same file name, and only the second one, prefs, backs reads and
		// writes.
		SharedPreferences privatePrefs = BaseApplication.companion.getInstance()
				.getSharedPreferences(BaseApplication.companion.getInstance().getPackageName(), Context.MODE_PRIVATE);
		tokenPrefs = privatePrefs;
		SharedPreferences sharedPrefs = BaseApplication.companion.getInstance()
				.getSharedPreferences(BaseApplication.companion.getInstance().getPackageName(), Context.MODE_MULTI_PROCESS);
		prefs = sharedPrefs;
		SharedPreferences.Editor prefsEditor = prefs.edit();
		editor = prefsEditor;
		tokenPrefs.edit();
	}

	/**
	 * Static initializers run in text order, so instance is already set when INSTANCE copies it.
	 */
	public static final Prefs INSTANCE = instance;
}
