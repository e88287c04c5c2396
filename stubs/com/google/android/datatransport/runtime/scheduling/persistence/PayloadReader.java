// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the store's reader that joins an event's payload
// chunks in row order.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

public final class PayloadReader implements SQLiteEventStore.Function {
    public static final PayloadReader INSTANCE = new PayloadReader();

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            bytes.write(chunk, 0, chunk.length);
        }
        return bytes.toByteArray();
    }
}
