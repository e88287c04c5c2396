/*
 * Receives binder transactions under the ads work-manager interface descriptor and turns them into
 * calls of the abstract IWorkManagerUtil methods, writing each result back to the reply parcel.
 */
package app.work;

import android.os.Parcel;

import app.ads.ipc.BaseStub;
import app.ads.ipc.ParcelUtils;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class IWorkManagerUtilStub extends BaseStub implements IWorkManagerUtil {
    public IWorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {

        // Code 1 maps to enqueueWork and code 2 to initialize; any other code returns false to
        // report it as not handled.
        switch (code) {
            case 1: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // Fields must be read in the order the caller wrote them: binder first, then the
                // two strings.
                String text = data.readString();
                String otherText = data.readString();
                ParcelUtils.b(data);
                boolean result = enqueueWork(wrapper, text, otherText);
                reply.writeNoException();
                // The boolean travels as an int after the no-exception marker, 1 for true and 0
                // for false.
                reply.writeInt(result ? 1 : 0);
                return true;
            } case 2: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.b(data);
                initialize(wrapper);
                reply.writeNoException();
                return true;
            }
            default:
                return false;
        }
    }
}
