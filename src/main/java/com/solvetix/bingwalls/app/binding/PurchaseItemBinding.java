/*
 * Holds direct references to one plan row's views, so code that fills a row reads these fields
 * instead of finding views by id.
 */
package com.solvetix.bingwalls.app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a plan row (recycler_item_purchase): the card, its radio button, name and price.
 */
public final class PurchaseItemBinding implements ViewBinding {
    /**
     * rootView is what getRoot returns and is the view to attach to a parent. cardView is held as
     * its own field, though both are CardViews.
     */
    public final CardView rootView;
    public final CardView cardView;
    public final RadioButton rbRadio;
    public final TextView tvName;
    public final TextView tvPrice;

    public PurchaseItemBinding(CardView rootView, CardView cardView, RadioButton rbRadio, TextView tvName, TextView tvPrice) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.rbRadio = rbRadio;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    public CardView getRoot() {
        // Exposes the row's root through the ViewBinding interface.
        return rootView;
    }
}
