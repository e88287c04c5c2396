package ui.adapter;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * PagedListAdapter whose lists field mirrors its differ's current list, which the library keeps to
 * itself.
 */
public abstract class PagedListMirrorAdapter<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    public final PagedListMirror<T> lists = new PagedListMirror<>();

    protected PagedListMirrorAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onCurrentListChanged(PagedList<T> previousList, PagedList<T> currentList) {
        lists.current = currentList;
    }
}
