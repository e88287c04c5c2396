/*
 * One class serves five unrelated callback interfaces. The caller's chosen method decides what
 * type target and extra are cast to, so each instance works only for the interface its constructor
 * arguments were meant for. Its methods load stored events for a transport context, register an
 * executor-bound callback once a provider arrives, drop a finished request key from a
 * deduplicator, run one SQL statement with bind arguments, and react to app update info.
 */
package app.home.listeners;

import com.solvetix.bingwalls.ui.HomeActivity;

import java.util.concurrent.ExecutorService;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import androidx.arch.core.util.Function;
import dispatch.ExecutorCallback;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.RequestDeduplicator;
import messaging.Dispatcher;
import com.google.android.gms.tasks.OnSuccessListener;
import registry.ListenerRegistrar;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import app.database.SupportDatabase;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import transport.TransportContext;

import timber.log.Timber;

public final class UpdateCallback implements OnSuccessListener, Deferred.DeferredHandler, Continuation, Function,
        SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object extra;

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        TransportContext transportContext = (TransportContext) this.extra;
        // Returns whatever the uploader's event store yields for this context, unchanged.
        return uploader.eventStore.loadEvents(transportContext);
    }

    @Override
    public void handle(Provider provider) {
        ExecutorService executorService = (ExecutorService) this.target;
        Dispatcher.Callback callback = (Dispatcher.Callback) this.extra;
        ((ListenerRegistrar) provider.get()).register(new ExecutorCallback(executorService, callback));
    }

    @Override
    public Object then(Task task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.target;
        String key = (String) this.extra;
        // Locking the deduplicator guards its requests map against concurrent callers. The task is
        // returned unchanged, so the continuation passes the original result through.
        synchronized (deduplicator) {
            deduplicator.requests.remove(key);
        }
        return task;
    }

    @Override
    public Object apply(Object obj) {
        String sql = (String) this.target;
        Object[] bindArgs = (Object[]) this.extra;
        ((SupportDatabase) obj).execSQL(sql, bindArgs);
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
        AppUpdateManager appUpdateManager = (AppUpdateManager) this.target;
        HomeActivity homeActivity = (HomeActivity) this.extra;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;

        Timber.Forest logger = Timber.Forest;
        logger.tag("AppLog ==> updateAvailability ");
        logger.d(String.valueOf(appUpdateInfo.updateAvailability));
        logger.tag("AppLog ==> updatePriority ");
        logger.d(String.valueOf(appUpdateInfo.updatePriority));
        // Only an availability value of 2 starts the update flow, hosted by homeActivity; other
        // values are only logged.
        if (appUpdateInfo.updateAvailability == 2) {
            appUpdateManager.startUpdateFlow(appUpdateInfo, homeActivity);
        }
    }

    public UpdateCallback(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }
}
