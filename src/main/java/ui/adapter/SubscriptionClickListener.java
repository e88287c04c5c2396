/*
 * Makes the clicked plan the only selected one: it walks the adapter's list, sets 1 on the entry
 * at the fixed position and 0 on every other entry, then reports the position and redraws all
 * rows.
 */
package ui.adapter;

import android.view.View;

import com.solvetix.bingwalls.model.SubscriptionModel;

public final class SubscriptionClickListener implements View.OnClickListener{

    public final SubscriptionAdapter adapter;
    public final int position;

    public SubscriptionClickListener(SubscriptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        int index = 0;
        for (final SubscriptionModel subscription : adapter.subscriptions) {
            if (position == index++) {
                subscription.setSelected(1);
            }
            else {
                subscription.setSelected(0);
            }
        }

        adapter.onSelected.invoke(position);
        adapter.notifyDataSetChanged();

    }
}
