package app.ui;

import database.DatabaseRef;
import database.MutableValue;
import database.TransactionRunner;
import database.ValueListener;

import runtime.ObjectHolder;

/**
 * Transaction handler that increments an integer counter, then clears both holders once the
 * transaction completes.
 */
public final class TransactionCallback implements TransactionRunner.Handler {
    public final ObjectHolder<DatabaseRef> stateRef;
    public final ObjectHolder<ValueListener> resultRef;

    public TransactionCallback(ObjectHolder<DatabaseRef> stateRef, ObjectHolder<ValueListener> resultRef) {
        this.stateRef = stateRef;
        this.resultRef = resultRef;
    }

    @Override
    public void onComplete() {
        System.out.println("Transaction completed");
        // Dropping the holder references at completion lets the ref and listener be released.
        stateRef.value = null;
        resultRef.value = null;
    }

    @Override
    public TransactionRunner.Result doTransaction(MutableValue currentData) {
        Integer currentValue = (Integer) currentData.getValue();
        // A missing value starts the counter at 1 instead of failing on unboxing.
        if (currentValue == null) {
            currentData.setValue(1);
        } else {
            currentData.setValue(currentValue + 1);
        }
        return TransactionRunner.success(currentData);
    }
}
