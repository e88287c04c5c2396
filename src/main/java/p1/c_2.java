package p1;

import androidx.room.util.DBUtil;

/** DBUtil. */
public final class c_2 {
    public static void a(r1.b_2 database) {
        DBUtil.dropFtsSyncTriggers(database.a);
    }
}
