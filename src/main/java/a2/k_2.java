package a2;

import android.content.Context;

import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

/** WorkManagerImpl: e() is getInstance, d() enqueue. */
public final class k_2 {
    private final WorkManagerImpl workManager;

    private k_2(WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    public static k_2 e(Context context) {
        return new k_2(WorkManagerImpl.getInstance(context));
    }

    public Operation d(List<? extends WorkRequest> requests) {
        return workManager.enqueue(requests);
    }
}
