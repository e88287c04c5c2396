/*
 * Shows paged image models in a list, each row a data-bound date item whose container reports its
 * position to the listener given at construction. Items come from the mirror in the base class's
 * lists field, which holds a current paged list or a snapshot. Binding reads from current when it
 * is present and from the snapshot otherwise. Two items count as the same, and as unchanged, when
 * their URLs are equal.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.bingwalls.R;
import app.binding.AbstractDateItemBinding;
import app.ui.OnPositionSelectedListener;
import com.solvetix.bingwalls.db.ImagesRoomModel;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class HomeAdapter extends PagedListMirrorAdapter<ImagesRoomModel, HomeAdapter.HomeViewHolder> {

    public static final HomeDiffCallback itemCallback = new HomeDiffCallback();

    public OnPositionSelectedListener clickListener;

    public HomeAdapter(@NotNull OnPositionSelectedListener clickListener) {
        super(itemCallback);
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final AbstractDateItemBinding binding = (AbstractDateItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.recycler_home_item, parent, false);
        return new HomeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeViewHolder holder, final int position) {
        final PagedListMirror<ImagesRoomModel> differ = lists;
        final PagedList<ImagesRoomModel> list;
        if (differ.current == null) {
            // no current list, fall back to the snapshot
            list = differ.snapshot;
            if (list == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
        } else {
            // loadAround tells the paged list which position is in view so pages near it can load;
            // the snapshot path skips this call.
            differ.current.loadAround(position);
            list = differ.current;
        }
        final ImagesRoomModel item = list.get(position);
        // A null entry is a placeholder not yet loaded; the row keeps its earlier model, but its
        // click listener is still replaced below.
        if (item != null) {
            holder.binding.setModel(item);
            holder.binding.executePendingBindings();
        }

        // The new listener keeps the position from this bind; a row rebound at another position
        // gets a listener of its own.
        holder.binding.container.setOnClickListener(new HomeItemClickListener(this, position));
    }

    private static class HomeDiffCallback extends DiffUtil.ItemCallback<ImagesRoomModel> {
        @Override
        public boolean areItemsTheSame(@NonNull ImagesRoomModel oldItem, @NonNull ImagesRoomModel newItem) {
            // Objects.equals also treats two null URLs as equal, so such items count as the same
            // image.
            return Objects.equals(oldItem.getUrl(), newItem.getUrl());

        }

        @Override
        public boolean areContentsTheSame(@NonNull ImagesRoomModel oldItem, @NonNull ImagesRoomModel newItem) {
            return Objects.equals(oldItem.getUrl(), newItem.getUrl());
        }
    }

    public static final class HomeViewHolder extends RecyclerView.ViewHolder {

        public AbstractDateItemBinding binding;

        public HomeViewHolder(@NonNull AbstractDateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
