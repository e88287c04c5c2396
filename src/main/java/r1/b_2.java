package r1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** SupportSQLiteDatabase as the generated code receives it. */
public class b_2 {
    public final SupportSQLiteDatabase a;

    public b_2(SupportSQLiteDatabase database) {
        this.a = database;
    }
}
