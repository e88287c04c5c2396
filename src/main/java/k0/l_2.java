package k0;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/** MenuProvider: a() is onMenuItemSelected, c() onCreateMenu, d() onPrepareMenu. */
public interface l_2 extends MenuProvider {
    boolean a(MenuItem menuItem);

    void c(Menu menu, MenuInflater menuInflater);

    void d(Menu menu);

    @Override
    default boolean onMenuItemSelected(MenuItem menuItem) {
        return a(menuItem);
    }

    @Override
    default void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        c(menu, menuInflater);
    }

    @Override
    default void onPrepareMenu(Menu menu) {
        d(menu);
    }
}
