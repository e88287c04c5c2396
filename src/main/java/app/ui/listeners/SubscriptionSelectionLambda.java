/*
 * Runs when a subscription item is chosen, receiving its position. A negative position does
 * nothing. Otherwise it sets itemSelected to true and sets the view model's selectedSubscription
 * to the first model in subscriptionList whose isSelected() is 1.
 */
package app.ui.listeners;

import com.solvetix.bingwalls.model.SubscriptionModel;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionSelectionLambda extends Lambda implements Function1 {

    public SubscriptionSelectionLambda(PurchaseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final PurchaseFragment fragment;

    @Override
    public final Object invoke(Object position) {
        // The position is only checked for sign; the selection itself comes from the models'
        // flags.
        if (((Number) position).intValue() >= 0) {
            fragment.getViewModel().itemSelected.setValue(Boolean.TRUE);
            PurchaseViewModel viewModel = fragment.getViewModel();
            Object value = fragment.getViewModel().subscriptionList.getValue();
            Iterable subscriptions = (Iterable) value;
            ArrayList selected = new ArrayList<>();
            for (Object item : subscriptions) {
                if (((SubscriptionModel) item).isSelected() == 1) {
                    selected.add(item);
                }
            }
            // With flags 0, 1, 1 the second model is chosen; with no flagged model, get(0) throws
            // IndexOutOfBoundsException.
            viewModel.selectedSubscription = (SubscriptionModel) selected.get(0);
        }
        return Unit.INSTANCE;
    }
}
