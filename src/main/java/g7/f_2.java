package g7;

import com.google.android.gms.tasks.OnSuccessListener;

/** OnSuccessListener: b() is onSuccess. */
public interface f_2 extends OnSuccessListener<Object> {
    void b(Object result);

    @Override
    default void onSuccess(Object result) {
        b(result);
    }
}
