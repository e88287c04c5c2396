package ui.adapter;

import androidx.paging.PagedList;

/**
 * The paged lists of an adapter's differ: current is the list shown, snapshot the one shown while
 * a new list is diffed.
 */
public final class PagedListMirror<T> {
    public PagedList<T> current;
    public PagedList<T> snapshot;
}
