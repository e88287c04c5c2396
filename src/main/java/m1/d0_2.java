package m1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** SharedSQLiteStatement: c() is the SQL, a() acquires the statement, d() releases it. */
public abstract class d0_2 extends SharedSQLiteStatement {
    public d0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final app.database.f_2 a() {
        return new app.database.f_2(acquire());
    }

    public final void d(app.database.f_2 statement) {
        release(statement.a);
    }
}
