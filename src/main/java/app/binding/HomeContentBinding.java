/*
 * Abstract base for the home content layout that holds its ad frame, progress bar and list;
 * implementations must supply onContentReady().
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeContentBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public HomeContentBinding(Object _bindingComponent, View _root,
            FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        // Zero observed fields, so there is no observable data to register.
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void onContentReady();
}
