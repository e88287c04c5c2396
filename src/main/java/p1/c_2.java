package p1;

import android.database.Cursor;

import androidx.room.util.DBUtil;

/** DBUtil. */
public final class c_2 {
    public static Cursor b(m1.x_2 database, m1.z_2 query, boolean maybeCopy) {
        return DBUtil.query(database, query.a, maybeCopy, null);
    }

    public static void a(r1.b_2 database) {
        DBUtil.dropFtsSyncTriggers(database.a);
    }
}
