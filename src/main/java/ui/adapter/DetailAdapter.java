/*
 * Shows a fixed list of image models in a RecyclerView, with one data-bound item layout per entry.
 * Each bind sets the row's model on its binding and runs the pending bindings at once, so the
 * views show the new model before the row is drawn. The list is held by reference, and the adapter
 * itself never signals changes to it.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.bingwalls.R;
import app.binding.AbstractImageItemBinding;
import com.solvetix.bingwalls.db.ImagesRoomModel;

import java.util.List;

public final class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {

    public List<ImagesRoomModel> items;

    public DetailAdapter(List<ImagesRoomModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AbstractImageItemBinding binding = (AbstractImageItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.recycler_home_detail_item, parent, false);
        return new DetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        final ImagesRoomModel item = items.get(position);
        holder.binding.setModel(item);
        // Without this call, a recycled row could still show the previous model's values until the
        // binding's scheduled update ran.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class DetailViewHolder extends RecyclerView.ViewHolder {

        public AbstractImageItemBinding binding;

        public DetailViewHolder(@NonNull AbstractImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
