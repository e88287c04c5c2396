/*
 * Sends the user from the about screen to the web view screen on a click, passing
 * BaseApplication's websiteUrl in a bundle under the key FROM.
 */
package about;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;

/** Opens the privacy policy (BaseApplication.websiteUrl, the Constants' PrivacyUrl) in the WebView screen. */
public final class PolicyClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public PolicyClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putString("FROM", BaseApplication.getInstance().websiteUrl);
        // findNavController needs the fragment to sit inside a navigation host, and navigate
        // throws if the current destination has no action with this id.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_nav_about_to_webViewFragment, arguments);
    }
}
