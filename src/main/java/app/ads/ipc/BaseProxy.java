/*
 * Client-side binder proxy base: w starts a request parcel stamped with the descriptor, a subclass
 * writes its arguments, then B sends it when no reply data is wanted and z when it is. Both calls
 * block until the remote side answers, because the flags are 0, and readException turns an error
 * written into the reply into a thrown exception. The data parcel is recycled by the send in every
 * case, so a caller must not reuse it afterwards.
 */
package app.ads.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BaseProxy implements IInterface {
    public final int kind;
    public final IBinder binder;
    public final String descriptor;

    @Override
    public final IBinder asBinder() {
        switch (kind) {
            case 0:
                return binder;
            default:
                return binder;
        }
    }

    public BaseProxy(IBinder binder, String descriptor, int kind) {
        this.kind = kind;
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Recycles both parcels in finally, so neither is left unrecycled whether the call succeeds or
     * throws.
     */
    public final void B(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Parcel w() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * On success the reply stays open for the caller to read and then recycle; on a
     * RuntimeException it is recycled here before rethrowing.
     */
    public final Parcel z(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
