package m6;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Play services' IObjectWrapper; a_3 is its Stub, t1 its asInterface. */
public interface a_2 extends IObjectWrapper {
    abstract class a_3 extends IObjectWrapper.Stub implements a_2 {
        public static a_2 t1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof a_2 ? (a_2) local : () -> binder;
        }
    }
}
