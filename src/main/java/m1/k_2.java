package m1;

import androidx.room.RoomDatabase;

/** EntityInsertionAdapter: e() binds one entity to the shared insert statement. */
public abstract class k_2 extends d0_2 {
    public k_2(RoomDatabase database) {
        super(database);
    }

    public abstract void e(app.database.f_2 statement, Object entity);
}
