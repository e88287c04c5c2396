/*
 * Firebase transaction handler that increments a numeric counter. When the transaction ends, it
 * clears the two shared references it was given.
 */
package app.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class TransactionCallback implements Transaction.Handler {
    public final ObjectRef<DatabaseReference> stateRef;
    public final ObjectRef<ValueEventListener> resultRef;

    public TransactionCallback(ObjectRef<DatabaseReference> stateRef, ObjectRef<ValueEventListener> resultRef) {
        this.stateRef = stateRef;
        this.resultRef = resultRef;
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
        System.out.println("Transaction completed");
        // Both references are cleared on every completion, whether committed or failed; the error
        // and the data are not inspected.
        stateRef.element = null;
        resultRef.element = null;
    }

    @Override
    public Transaction.Result doTransaction(MutableData currentData) {
        // Firebase reports whole numbers as Long. A missing value starts the counter at 1, and 41
        // becomes 42 otherwise. doTransaction can be rerun when the stored value changes, so the
        // new value depends only on currentData.
        Long currentValue = (Long) currentData.getValue();
        if (currentValue == null) {
            currentData.setValue(1);
        } else {
            currentData.setValue(currentValue + 1);
        }
        return Transaction.success(currentData);
    }
}
