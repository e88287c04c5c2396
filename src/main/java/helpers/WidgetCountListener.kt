package helpers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Adds one to the count stored at [reference] once it has been read; a missing count starts at 0.
 */
class WidgetCountListener(private val database: FirebaseDatabase, private val reference: DatabaseReference) :
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val count = (snapshot.value as Number?)?.toLong() ?: 0L
        reference.setValue(count + 1)
    }

    override fun onCancelled(error: DatabaseError) {
        FirebaseCrashlytics.getInstance().recordException(error.toException())
    }
}
