package k1;

/** AsyncPagedListDiffer: e is the current list, f the snapshot shown while a new list is diffed. */
public final class a_2<T> {
    public h_2<T> e;
    public h_2<T> f;
}
