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

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final MaterialButton fourthButton;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public ButtonBarBinding(Object _bindingComponent, View _root,
            MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
            MaterialButton fourthButton, ImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 3);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.imageView = imageView;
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
