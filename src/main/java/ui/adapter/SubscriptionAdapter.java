/*
 * Lists subscription plans as card rows with a radio button, a name and a price, and reports the
 * chosen position through the onSelected function. Rows are inflated by hand, and each must have
 * its required child views; if one is missing, the adapter throws at once with that view's
 * resource name. The subscriptions list starts empty. Selection is kept as each model's isSelected
 * value, which the click listener rewrites for all entries before the whole list is redrawn.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.app.binding.PurchaseItemBinding;
import com.solvetix.bingwalls.model.SubscriptionModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    public Function1<? super Integer, Unit> onSelected;

    public List<SubscriptionModel> subscriptions;

    public SubscriptionAdapter(Function1<? super Integer, Unit> onSelected) {
        this.onSelected = onSelected;
        subscriptions = new ArrayList<>();
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_purchase, parent, false);
        // The inflated root must itself be a CardView; it is passed to the binding as both the
        // root and the card.
        final CardView cardView = (CardView) view;
        // id of the child view checked last, reported if it is missing
        int missingId = R.id.rbRadio;
        // Children are looked up in the order rbRadio, tvName, tvPrice, vLine, and missingId moves
        // on just before each lookup. For example, if tvPrice is absent, missingId is R.id.tvPrice
        // and the exception names that view.
        final RadioButton rbRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbRadio);
        if (rbRadio != null) {
            missingId = R.id.tvName;
            final TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName != null) {
                missingId = R.id.tvPrice;
                final TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                if (tvPrice != null) {
                    missingId = R.id.vLine;
                    // vLine is only checked for presence; the binding does not keep it.
                    if (ViewBindings.findChildViewById(view, R.id.vLine) != null) {
                        final PurchaseItemBinding binding = new PurchaseItemBinding(cardView, cardView, rbRadio, tvName, tvPrice);
                        return new SubscriptionViewHolder(binding);
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        final SubscriptionModel item = subscriptions.get(position);
        // isSelected is an int flag where 1 means chosen; the chosen card is also raised to
        // elevation 8 instead of 3.
        holder.binding.rbRadio.setChecked(item.isSelected() == 1);
        holder.binding.cardView.setCardElevation(item.isSelected() == 1 ? 8f : 3f);
        holder.binding.tvName.setText(item.getPackageName());
        holder.binding.tvPrice.setText(item.getPrice());

        // The listener goes on the whole row view and keeps the position from this bind.
        holder.itemView.setOnClickListener(new SubscriptionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        public PurchaseItemBinding binding;

        public SubscriptionViewHolder(@NonNull PurchaseItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

    }

}
