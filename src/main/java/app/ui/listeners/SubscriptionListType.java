package app.ui.listeners;

import com.google.firebase.database.GenericTypeIndicator;
import com.solvetix.bingwalls.model.SubscriptionModel;

import java.util.ArrayList;

/**
 * Empty subclass that fixes ArrayList<SubscriptionModel> as the type argument of GenericTypeIndicator, readable
 * at runtime through its generic superclass.
 */
public final class SubscriptionListType extends GenericTypeIndicator<ArrayList<SubscriptionModel>> {
}
