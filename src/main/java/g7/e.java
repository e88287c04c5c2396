package g7;

import com.google.android.gms.tasks.OnFailureListener;

/** OnFailureListener: d() is onFailure. */
public interface e extends OnFailureListener {
    void d(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        d(exception);
    }
}
