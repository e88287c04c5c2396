package k1;

import androidx.paging.PagedList;

import java.util.AbstractList;

/** PagedList: a is the list it reads through, s() is loadAround; b_2 is its Config. */
public final class h_2<T> extends AbstractList<T> {
    public final PagedList<T> a;

    public h_2(PagedList<T> list) {
        this.a = list;
    }

    @Override
    public T get(int index) {
        return a.get(index);
    }

    @Override
    public int size() {
        return a.size();
    }

    public final void s(int index) {
        a.loadAround(index);
    }

    /** Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint). */
    public static final class b_2 {
        public final PagedList.Config a;

        public b_2(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.a = new PagedList.Config.Builder()
                    .setPageSize(pageSize)
                    .setPrefetchDistance(prefetchDistance)
                    .setEnablePlaceholders(enablePlaceholders)
                    .setInitialLoadSizeHint(initialLoadSizeHint)
                    .build();
        }
    }
}
