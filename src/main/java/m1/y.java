package m1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** RoomOpenHelper; a_2 is its Delegate with short hooks, b_2 its ValidationResult. */
public class y extends RoomOpenHelper {
    public y(i_2 config, a_2 delegate, String identityHash, String legacyHash) {
        super(config.config, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(r1.b_2 db);

        public abstract void b(r1.b_2 db);

        public abstract void c();

        public abstract void d(r1.b_2 db);

        public abstract void e();

        public abstract void f(r1.b_2 db);

        public abstract b_2 g(r1.b_2 db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(new s1.a_2(db));
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(new s1.a_2(db));
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c();
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(new s1.a_2(db));
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(new s1.a_2(db));
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new s1.a_2(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
