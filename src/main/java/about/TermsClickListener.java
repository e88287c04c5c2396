/*
 * On a click, moves from the about screen to the web view screen and passes BaseApplication's
 * sourceUrl in a bundle under the key FROM.
 */
package about;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;

/** Opens the terms (BaseApplication.sourceUrl, the Constants' TermsUrl) in the WebView screen. */
public final class TermsClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public TermsClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putString("FROM", BaseApplication.getInstance().sourceUrl);
        // This is the same action the policy listener uses; only the address in the bundle
        // differs, and navigate throws if the current destination lacks the action.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_nav_about_to_webViewFragment, arguments);
    }
}
