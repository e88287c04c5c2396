package androidx.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.solvetix.bingwalls.R;

/** Navigation helpers that R8 merged: f() finds the activity's nav host controller, g() a fragment's. */
public final class k_2 {
    private k_2() {
    }

    public static NavController f(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_home);
    }

    public static NavController g(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
