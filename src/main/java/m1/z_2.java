package m1;

import androidx.room.RoomSQLiteQuery;

/** RoomSQLiteQuery: b() acquires one from the pool, s() hands it back. */
public final class z_2 {
    public final RoomSQLiteQuery a;

    private z_2(RoomSQLiteQuery query) {
        this.a = query;
    }

    public static z_2 b(String sql, int argumentCount) {
        return new z_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public final void s() {
        a.release();
    }
}
