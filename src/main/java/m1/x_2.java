package m1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RoomDatabase under its short name: the generated database overrides the short hooks and Room
 * calls them through its own ones.
 */
public abstract class x_2 extends RoomDatabase {
    public volatile r1.b_2 a;
    public List<b_2> g;

    public abstract r1.c_2 e(i_2 config);

    public abstract o_2 d();

    public abstract List f();

    public abstract Set<Class<? extends n1.a_2>> g();

    public abstract Map<Class<?>, List<Class<?>>> h();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return e(new i_2(config));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return f();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) g();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return h();
    }

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    public final void b() {
        assertNotMainThread();
    }

    public final void c() {
        beginTransaction();
    }

    public final void o() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }

    public final void l(r1.b_2 db) {
        mDatabase = db.a;
        internalInitInvalidationTracker(db.a);
    }

    /** RoomDatabase.Callback: a() is onOpen. */
    public abstract static class b_2 extends RoomDatabase.Callback {
        public abstract void a(r1.b_2 db);
    }
}
