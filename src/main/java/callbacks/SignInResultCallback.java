/*
 * Handles the result of the Google sign-in activity for the purchase screen, reading the signed-in
 * account from the intent that comes back.
 */
package callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

/**
 * The sign-in's result (kind 1: the purchase screen's). The account's e-mail goes on to
 * onUserEmailReceived; without one the pending action is dropped and the generic error shown.
 */
public final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Held as Object and cast to PurchaseFragment when the result arrives, so a target of another
     * type throws ClassCastException there.
     */
    public final Object target;
    public final int kind;

    public SignInResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        PurchaseFragment fragment = (PurchaseFragment) target;
        // getSignedInAccountFromIntent returns a task that has already completed, so isSuccessful
        // can be checked at once. A cancelled sign-in gives a failed task.
        Task<GoogleSignInAccount> signIn = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        // Success alone is not enough: an account with no e-mail also takes the error path.
        if (signIn.isSuccessful() && signIn.getResult().getEmail() != null) {
            fragment.onUserEmailReceived(signIn.getResult().getEmail());
        } else {
            // pendingAction is cleared before the toast, so nothing waits on this sign-in any
            // longer.
            fragment.pendingAction = 0;
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
