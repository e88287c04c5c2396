// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the SQLite event store: s() its database,
// Q() runs a function over a cursor and closes it, x the default encoding.
package g5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;

public class v_2 {
    public static final Encoding x = new Encoding("proto");
    public final SQLiteDatabase db;

    public interface a_2 {
        Object a(Object input);
    }

    public v_2(SQLiteDatabase db) {
        this.db = db;
    }

    public final SQLiteDatabase s() {
        return db;
    }

    public static Object Q(Cursor cursor, a_2 function) {
        try {
            return function.a(cursor);
        } finally {
            cursor.close();
        }
    }
}
