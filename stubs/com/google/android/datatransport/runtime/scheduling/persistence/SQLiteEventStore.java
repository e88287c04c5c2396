// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the SQLite event store: getDb() its database,
// tryWithCursor() runs a function over a cursor and closes it, PROTOBUF_ENCODING the default encoding.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;

public class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");
    public final SQLiteDatabase db;

    public interface Function {
        Object apply(Object input);
    }

    public SQLiteEventStore(SQLiteDatabase db) {
        this.db = db;
    }

    public final SQLiteDatabase getDb() {
        return db;
    }

    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
