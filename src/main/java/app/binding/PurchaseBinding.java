/*
 * Abstract holder of the purchase screen's views and view model; a subclass stores the model
 * through setViewModel() and binds the views to it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ui.listeners.PurchaseViewModel;

/**
 * Base for the purchase screen. The count 4 matches the four observed local fields (0 to 3) in the
 * subclass's onFieldChange().
 */
public abstract class PurchaseBinding extends ViewDataBinding {
    /**
     * Null until setViewModel() stores a model.
     */
    public PurchaseViewModel viewModel;

    public final MaterialButton continueButton;

    public final MaterialButton rateButton;

    public final MaterialButton reportIssuesButton;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView descriptionText;

    public PurchaseBinding(Object _bindingComponent, View _root,
            MaterialButton continueButton, MaterialButton rateButton, MaterialButton reportIssuesButton,
            RecyclerView recyclerView, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, 4);
        this.continueButton = continueButton;
        this.rateButton = rateButton;
        this.reportIssuesButton = reportIssuesButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(PurchaseViewModel viewModel);
}
