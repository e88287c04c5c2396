package app.ui;

import android.annotation.SuppressLint;
import android.provider.Settings;

import app.gif.FirebaseHelper;

import com.solvetix.bingwalls.base.BaseApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import timber.log.Timber;
import kotlin.text.StringsKt;

public final class FirebaseStats {
	public static final FirebaseStats instance = new FirebaseStats();
	public static final FirebaseStats INSTANCE = instance;
	public static String rootPath = !StringsKt.isBlank("") ? "/" : "";

	/**
	 * Runs only while user count collection is on, which defaults to true. It records the name
	 * under the Manual path by name, android id and device name. It then increments a counter
	 * under the Auto path.
	 */
	@SuppressLint("HardwareIds")
	public final void logCount(String name, String autoPath, String manualPath) {
		if (Prefs.instance.isUserCountCollection()) {
			try {
				FirebaseDatabase db = FirebaseHelper.getDatabase();
				DatabaseReference reference = db.getReference();
				String path = rootPath + "Manual/" + 27 + '/' + manualPath;
				String user = Settings.Secure.getString(BaseApplication.companion.getInstance().getContentResolver(), "android_id");
				reference.child(path).child(name).child(user).child(Utils.INSTANCE.getDeviceName()).setValue(name);
				UpdateCounterTransaction transactionHandler = new UpdateCounterTransaction();
				reference = db.getReference();
				// autoPath and name are joined with no separator, so "SaveButton/L/Auto" and "Count"
				// give "SaveButton/L/AutoCount".
				path = rootPath + "Auto/" + 27 + '/' + autoPath + name;
				reference.child(path).runTransaction(transactionHandler);
			} catch (Exception e) {
				// Any exception, such as from a key the database rejects, is reported and dropped.
				FirebaseCrashlytics.getInstance().recordException(e);
				Timber.d("AppLog ==>FireDB==>" + e.getMessage());
			}
		}

	}

	// Increments the counter stored at the node, starting at 1
	public static final class UpdateCounterTransaction implements Transaction.Handler {
		public UpdateCounterTransaction() {
		}

		@Override
		public final Transaction.Result doTransaction(MutableData currentData) {
			Long value = (Long) currentData.getValue();
			if (value == null) {
				currentData.setValue(1);
			} else {
				currentData.setValue(++value);
			}

			Transaction.Result result = Transaction.success(currentData);
			return result;
		}

		@Override
		public final void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
			System.out.println("Transaction completed");
		}
	}
}
