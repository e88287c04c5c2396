package s1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** FrameworkSQLiteDatabase: x() runs one SQL statement. */
public final class a_2 extends r1.b_2 {
    public a_2(SupportSQLiteDatabase database) {
        super(database);
    }

    public final void x(String sql) {
        a.execSQL(sql);
    }
}
