package k1;

import androidx.paging.DataSource;

/** DataSource; a_2 is its Factory. */
public final class e {
    private e() {
    }

    public abstract static class a_2<K, V> extends DataSource.Factory<K, V> {
    }
}
