// Stand-in for Play Billing's client under its short name (see
// com.android.billingclient.api.BillingClient), with the parts the app's inlined client code
// reads: t the state (0 disconnected, 2 connected, 3 closed), u the library version, v the main
// thread's handler, w the purchases receiver, x the app's context, y the store's service (none is
// bound here), z the connection, A to J the store's features, K the executor; e() is isReady, f()
// the handler for replies, g() reports a result to the purchases listener, h() the result when no
// call could start, i() runs a call on the executor with a timeout.
package b3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class b_2 extends BillingClient {
    public volatile int t;
    public final String u = "5.0.0";
    public final Handler v = new Handler(Looper.getMainLooper());
    public final Receiver w = new Receiver();
    public Context x;
    public Object y;
    public volatile s_2 z;
    public boolean A = true;
    public boolean C = true;
    public boolean D = true;
    public boolean E = true;
    public boolean F = true;
    public boolean G = true;
    public boolean H = true;
    public boolean I;
    public boolean J;
    public ExecutorService K;
    public final PurchasesUpdatedListener listener;

    public b_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.I = enablePendingPurchases;
        this.x = context;
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return e();
    }

    public final boolean e() {
        return t == 2 && z != null;
    }

    public final Handler f() {
        return v;
    }

    public final void g(f_2 result) {
        v.post(() -> listener.onPurchasesUpdated(result, null));
    }

    public final f_2 h() {
        return t == 0 || t == 3 ? t_2.g : new f_2(BillingResponseCode.ERROR, "");
    }

    public final Future i(Callable callable, long timeout, Runnable onTimeout, Handler handler) {
        if (K == null) K = Executors.newSingleThreadExecutor();
        try {
            Future future = K.submit(callable);
            if (onTimeout != null) {
                handler.postDelayed(() -> {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }, timeout);
            }
            return future;
        } catch (Exception e) {
            x6.i_2.g("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /** The store answers with BillingClient.setupResponseCode, on the main thread. */
    @Override
    public void startConnection(d_2 listener) {
        if (!e()) {
            int code = BillingClient.setupResponseCode;
            z = new s_2(listener);
            t = code == BillingResponseCode.OK ? 2 : 0;
        }
        f_2 result = e() ? t_2.f : new f_2(BillingClient.setupResponseCode, "Billing service unavailable on device.");
        v.post(() -> listener.a(result));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        if (!e()) {
            v.post(() -> listener.onConsumeResponse(t_2.g, token));
            return;
        }
        i(() -> {
            int code = BillingClient.consume(token);
            v.post(() -> listener.onConsumeResponse(new f_2(code, ""), token));
            return null;
        }, 30000L, () -> listener.onConsumeResponse(t_2.h, token), v);
    }

    @Override
    public void endConnection() {
        w.c();
        z = null;
        if (K != null) {
            K.shutdownNow();
            K = null;
        }
        t = 3;
    }

    /** The receiver of the store's purchase broadcasts: c() unregisters it. */
    public static final class Receiver {
        public void c() {
        }
    }
}
