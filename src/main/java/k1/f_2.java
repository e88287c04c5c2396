package k1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.jvm.functions.Function1;

/** LivePagedListBuilder: b is the built LiveData, handing out each PagedList as an h_2. */
public final class f_2<K, V> {
    public final LiveData<h_2<V>> b;

    public f_2(DataSource.Factory<K, V> factory, h_2.b_2 config) {
        LiveData<PagedList<V>> lists = new LivePagedListBuilder<>(factory, config.a).build();
        this.b = Transformations.map(lists, (Function1<PagedList<V>, h_2<V>>) h_2::new);
    }
}
