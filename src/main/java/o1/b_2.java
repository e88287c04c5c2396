package o1;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetDataSource;

import java.util.List;

/** LimitOffsetDataSource: h() turns the rows of one page into models. */
public abstract class b_2<T> extends LimitOffsetDataSource<T> {
    protected b_2(m1.x_2 database, m1.z_2 query, String... tables) {
        super(database, query.a, false, tables);
    }

    public abstract List<T> h(Cursor cursor);

    @Override
    protected final List<T> convertRows(Cursor cursor) {
        return h(cursor);
    }
}
