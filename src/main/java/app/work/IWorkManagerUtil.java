/*
 * Binder interface to enqueue work from a wrapped object and two strings, or initialize with a
 * wrapped object.
 */
package app.work;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IWorkManagerUtil extends IInterface {

    boolean enqueueWork(IObjectWrapper wrapper,
            String text, String otherText);

    void initialize(IObjectWrapper wrapper);
}
