package app.ui.listeners;

import android.content.Context;
import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.firebase.messaging.TopicOperation;
import com.google.firebase.messaging.TopicsSubscriber;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

/**
 * The target's type depends on the callback: onFailure expects a PurchaseFragment, then a String
 * topic, execute a ClientHealthMetricsStore. Any other pairing throws ClassCastException.
 */
public final class FirebaseTokenTask implements OnFailureListener, SynchronizationGuard.CriticalSection, SuccessContinuation {
    public final Object target;

    public FirebaseTokenTask(Object target) {
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        PurchaseFragment fragment = (PurchaseFragment) target;
        // The failure is printed, passed to FirebaseCrashlytics.getInstance().recordException, and shown to the user only as the generic
        // error text.
        exception.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(exception);
        Context context = fragment.requireContext();
        String message = fragment.getString(R.string.txt_something_went_wrong);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final Task then(Object task) {
        String topic = (String) target;
        TopicsSubscriber subscriber = (TopicsSubscriber) task;
        Task<Void> subscribeTask = subscriber.scheduleTopicOperation(new TopicOperation("U", topic));
        // scheduleTopicOperation runs before startTopicsSyncIfNecessary. The task returned is the one
        // from scheduleTopicOperation.
        subscriber.startTopicsSyncIfNecessary();
        return subscribeTask;
    }

    @Override
    public final Object execute() {
        return ((ClientHealthMetricsStore) target).loadClientMetrics();
    }
}
