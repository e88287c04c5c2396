package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ui.home.HomeClickHandler;

/**
 * Base for the button bar layout. The count 3 passed to super matches the three observed local
 * fields (0 to 2) that the subclass's onFieldChange() handles.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
    /**
     * Set through setViewModel in the subclass, which also marks the binding dirty.
     */
    public HomeClickHandler viewModel;

    public final MaterialButton setButton;

    public final MaterialButton backButton;

    public final MaterialButton nextButton;

    public final MaterialButton downloadButton;

    public final ImageView shareView;

    public final RecyclerView recyclerView;

    public ButtonBarBinding(Object _bindingComponent, View _root,
            MaterialButton setButton, MaterialButton backButton, MaterialButton nextButton,
            MaterialButton downloadButton, ImageView shareView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 3);
        this.setButton = setButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.downloadButton = downloadButton;
        this.shareView = shareView;
        this.recyclerView = recyclerView;
    }

    /**
     * The pager under its layout id, the name the click handler reads.
     */
    public final RecyclerView getRvHome() {
        return recyclerView;
    }

    public abstract void setViewModel(HomeClickHandler viewModel);
}
