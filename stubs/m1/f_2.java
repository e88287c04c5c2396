// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the store's reader that joins an event's payload
// chunks in row order.
package m1;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

public final class f_2 implements g5.v_2.a_2 {
    public static final f_2 w = new f_2();

    @Override
    public Object a(Object input) {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            bytes.write(chunk, 0, chunk.length);
        }
        return bytes.toByteArray();
    }
}
