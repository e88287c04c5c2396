/*
 * Serves the region list from a Room table and refreshes it from the Realtime Database node
 * "regions". getRegions returns the cached rows. When there are none, or the last fetch is at
 * least a day old, it attaches this object as a listener. onDataChange then replaces the table,
 * records the fetch time, runs onLoadSuccess and detaches itself. All fields are static and shared
 * by every caller.
 */
package app.ui;

import app.gif.FirebaseHelper;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.AppDatabase;
import com.solvetix.bingwalls.model.RegionModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import timber.log.Timber;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Date;

public final class RegionRepository implements ValueEventListener {
	public static AppDatabase database;
	/**
	 * Optional hooks set by callers, run after a successful refresh or after a cancelled read.
	 */
	public static Function0<Unit> onLoadSuccess;
	public static Function0<Unit> onLoadFailure;
	/**
	 * Node the listener was last attached to; onDataChange detaches from it.
	 */
	public static DatabaseReference dbRef;
	public static final RegionRepository instance;
	public static ArrayList<RegionModel> regions;

	@Override
	public final void onDataChange(DataSnapshot snapshot) {
		try {
			ArrayList list = snapshot.getValue(new RegionListTypeToken());
			if (list != null) {
				RegionRepository repository = instance;
				// The table is emptied and then refilled, so rows absent from the remote list
				// disappear.
				repository.getDatabase().regionDao().deleteAll();
				repository.getDatabase().regionDao().insertAll(list);
				// Stored as a long, which getRegions reads back to decide when to refresh next.
				Prefs.instance.putValue(BaseApplication.companion.getInstance().getString(R.string.key_fb_region_time_stamp), System.currentTimeMillis());
				Function0<Unit> successCallback = onLoadSuccess;
				if (successCallback != null) {
					successCallback.invoke();
				}
			}

			if (list != null) {
				regions = list;
				Timber.d("AppLog => Regions Fetched ", list.size());
			}
		} catch (Exception e) {
			Timber.d("AppLog => Error While Fetching Regions", e.getMessage());
			e.printStackTrace();
		} finally {
			DatabaseReference ref = dbRef;
			// Runs after success, after a null list and after an exception alike, so each attach
			// handles at most one data change.
			ref.removeEventListener(this);
		}
	}

	@Override
	public final void onCancelled(DatabaseError error) {
		Function0<Unit> failureCallback = onLoadFailure;
		if (failureCallback != null) {
			failureCallback.invoke();
		}

		FirebaseCrashlytics.getInstance().recordException(error.toException());
		Timber.d("AppLog => FireDB Error => " + error.getMessage());
	}

	public final AppDatabase getDatabase() {
		if (database == null) {
			RoomDatabase.Builder builder = Room.databaseBuilder(BaseApplication.companion.getInstance(), AppDatabase.class, "IMAGE_RESPONSE_ROOM_REGIONS");
			// Main-thread queries are allowed so getRegions can read the table synchronously on
			// whatever thread calls it.
			builder.allowMainThreadQueries();
			// A schema version change drops the data instead of migrating it; the next getRegions
			// then finds the table empty and fetches again.
			builder.fallbackToDestructiveMigration();
			database = (AppDatabase) builder.build();
		}

		AppDatabase db = database;
		return db;
	}

	public final ArrayList<RegionModel> getRegions() {
		regions = (ArrayList) this.getDatabase().regionDao().getAll();
		Number timeStamp = (Number) Prefs.instance.get(BaseApplication.companion.getInstance().getString(R.string.key_fb_region_time_stamp), 123L);
		Date lastFetch = new Date(timeStamp.longValue());
		// Counts whole days by integer division: 23 hours gives 0 and 25 hours gives 1. The
		// default 123L forces a fetch when no fetch time is stored.
		boolean dateDiff = (System.currentTimeMillis() - lastFetch.getTime()) / 86400000L >= 1L;
		// Refresh from the remote database once a day or when nothing is cached
		if (dateDiff || regions.isEmpty()) {
			(dbRef = FirebaseHelper.getDatabase().getReference("regions")).addValueEventListener(this);
		}

		if (regions.isEmpty()) {
			// The placeholder row goes only into the returned list, not into the table.
			regions.add(new RegionModel(0, "", "Default"));
		}

		return regions;
	}

	static {
		RegionRepository repository = new RegionRepository();
		instance = repository;
		regions = new ArrayList<>();
	}

	public static final RegionRepository INSTANCE = instance;

	/**
	 * Subclassing keeps the generic type ArrayList<RegionModel>, so Firebase can deserialize the
	 * node into that list.
	 */
	public static final class RegionListTypeToken extends GenericTypeIndicator<ArrayList<RegionModel>> {
	}
}
