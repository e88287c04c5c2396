package k1;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** PagedListAdapter: c mirrors its differ's lists, h() is submitList. */
public abstract class i_2<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    public final a_2<T> c = new a_2<>();

    protected i_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public final void h(h_2<T> list) {
        submitList(list == null ? null : list.a);
    }

    @Override
    public void onCurrentListChanged(PagedList<T> previousList, PagedList<T> currentList) {
        c.e = currentList == null ? null : new h_2<>(currentList);
    }
}
