/*
 * Abstract base for the drawer layout that holds the included app bar's binding, the drawer and
 * the navigation view for callers.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import views.AppBarBinding;

public abstract class NavDrawerBinding extends ViewDataBinding {
    public final AppBarBinding appBarBinding;

    public final DrawerLayout drawerLayout;

    public final NavigationView navigationView;

    public NavDrawerBinding(Object _bindingComponent, View _root,
            AppBarBinding appBarBinding, DrawerLayout drawerLayout, NavigationView navigationView) {
        // Zero observed fields, so there is no observable data to register.
        super(_bindingComponent, _root, 0);
        this.appBarBinding = appBarBinding;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
