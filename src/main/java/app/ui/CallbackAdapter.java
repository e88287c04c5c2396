/*
 * A single callback object serves four interfaces. kind chooses the onSuccess branch, and target
 * is cast to whatever each callback needs. handle stores a resolved component in a deferred
 * holder, and execute reschedules active transport contexts inside a critical section. onSuccess
 * shows a rating toast, forwards a token or triggers a topic sync, and then turns a registration
 * response bundle into a token string or an IOException. A mismatched kind or target fails at the
 * cast.
 */
package app.ui;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.firebase.components.Component;

import com.google.firebase.database.core.TokenCallback;
import com.google.firebase.database.core.TokenSource;

import com.google.firebase.components.DeferredHolder;

import com.google.firebase.messaging.TopicSync;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import tokens.TokenResult;

import transport.TransportContext;

import java.io.IOException;

public final class CallbackAdapter
        implements OnSuccessListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation {

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Resolves the provider now and publishes its component into the holder's current reference.
     */
    @Override
    public void handle(Provider result) {
        ((DeferredHolder) target).current.set((Component) result.get());
    }

    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) target;
        // Each active context is scheduled with the value 1. The critical section returns null
        // because it has no result.
        for (TransportContext next : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(next, 1);
        }
        return null;
    }

    @Override
    public void onSuccess(Object input) {
        // Every kind other than 0 and 4 takes the default branch, so any unknown kind is treated
        // as a topic sync.
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                // Kotlin's null check throws if the captured activity is null.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Toast.makeText(activity, "Thanks for rating!", Toast.LENGTH_SHORT).show();
                return;
            }

            case 4: {
                TokenSource.Listener listener = (TokenSource.Listener) target;
                String token = ((TokenResult) input).token;
                ((TokenCallback) listener).onToken(token);
                return;
            }

            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TopicSync topicSync = (TopicSync) input;
                // The sync runs only when firebaseMessaging.g.b() returns true; otherwise the
                // input is ignored.
                if (firebaseMessaging.g.b()) {
                    topicSync.syncIfNeeded();
                }
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        try {
            // getResult rethrows an IOException from a failed task directly. Other failures
            // surface wrapped by the task API.
            BaseBundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String string = bundle.getString("registration_id");
            // A missing registration_id falls back to the "unregistered" value, so a string comes
            // back whenever either key exists.
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String error = bundle.getString("error");
                    // "RST" maps to INSTANCE_ID_RESET, and any other error text becomes the
                    // exception message. A bundle with none of the three keys is logged with a
                    // stack trace and reported as SERVICE_NOT_AVAILABLE.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        } catch (Throwable thrown) {
            // Rethrows every throwable unchanged, including checked IOExceptions that then() does
            // not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Selects the onSuccess branch: 0 and 4 have their own cases, and every other value takes the
     * default.
     */
    public final int kind;
    /**
     * Cast per method to Activity, token listener, FirebaseMessaging, DeferredHolder or
     * WorkInitializer.
     */
    public final Object target;

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
