package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

/** SupportSQLiteStatement under its short name, the statement the DAO adapters bind and run. */
public final class f_2 {
    public final SupportSQLiteStatement a;

    public f_2(SupportSQLiteStatement statement) {
        this.a = statement;
    }

    public final int C() {
        return a.executeUpdateDelete();
    }

    public final long p0() {
        return a.executeInsert();
    }

    public final void a0(int index, long value) {
        a.bindLong(index, value);
    }

    public final void F(int index) {
        a.bindNull(index);
    }

    public final void z(int index, String value) {
        a.bindString(index, value);
    }
}
