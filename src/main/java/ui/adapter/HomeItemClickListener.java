/*
 * Forwards a click on a home row to the adapter's listener, with the position fixed when the row
 * was bound.
 */
package ui.adapter;

import android.view.View;

public final class HomeItemClickListener implements View.OnClickListener {

    public final HomeAdapter adapter;
    public final int position;

    public HomeItemClickListener(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onPositionSelected(position);
    }
}
