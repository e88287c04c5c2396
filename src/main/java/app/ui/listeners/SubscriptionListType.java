package app.ui.listeners;

import com.solvetix.bingwalls.model.SubscriptionModel;

import java.util.ArrayList;

/**
 * Empty subclass that fixes ArrayList<SubscriptionModel> as the type argument of w9.k_2, readable
 * at runtime through its generic superclass.
 */
public final class SubscriptionListType extends w9.k_2<ArrayList<SubscriptionModel>> {
}
