package app.dao;

import android.database.Cursor;

import com.solvetix.bingwalls.db.ImagesRoomModel;

import java.util.ArrayList;
import java.util.List;

import m1.x_2;
import m1.z_2;

/**
 * Maps a query cursor to image models. It must stay column for column in step with
 * ImagesDaoImpl.getAll.
 */
public final class ImagesDataSource extends o1.b_2<ImagesRoomModel> {
    public ImagesDataSource(final x_2 database, final z_2 query, final String... tables) {    super(database, query, tables);}
    @Override
    public final List<ImagesRoomModel> h(final Cursor cursor)   {
        // Column positions are resolved once, before the loop, not per row.
        final int uidIndex = p1.b_2.b(cursor, "uid");
        final int urlIndex = p1.b_2.b(cursor, "url");
        final int titleIndex = p1.b_2.b(cursor, "title");
        final int copyrightIndex = p1.b_2.b(cursor, "copyright");
        final int timestampIndex = p1.b_2.b(cursor, "timestamp");
        final int regionIndex = p1.b_2.b(cursor, "region");
        final int dateIndex = p1.b_2.b(cursor, "date");
        final int hashIndex = p1.b_2.b(cursor, "hash");
        // getCount() only presizes the list.
        final ArrayList list = new ArrayList(cursor.getCount());
        // An empty cursor yields an empty list, never null.
        while (cursor.moveToNext()) {
            // uid is read without a null check.
            final int uid = cursor.getInt(uidIndex);
            String url;
            // SQL NULL maps to a Java null for each text column.
            if (cursor.isNull(urlIndex)) {
                url = null;
            }
            else {
                url = cursor.getString(urlIndex);
            }
            String title;
            if (cursor.isNull(titleIndex)) {
                title = null;
            }
            else {
                title = cursor.getString(titleIndex);
            }
            String copyright;
            if (cursor.isNull(copyrightIndex)) {
                copyright = null;
            }
            else {
                copyright = cursor.getString(copyrightIndex);
            }
            String timestamp;
            if (cursor.isNull(timestampIndex)) {
                timestamp = null;
            }
            else {
                timestamp = cursor.getString(timestampIndex);
            }
            String region;
            if (cursor.isNull(regionIndex)) {
                region = null;
            }
            else {
                region = cursor.getString(regionIndex);
            }
            String date;
            if (cursor.isNull(dateIndex)) {
                date = null;
            }
            else {
                date = cursor.getString(dateIndex);
            }
            String hash;
            if (cursor.isNull(hashIndex)) {
                hash = null;
            }
            else {
                hash = cursor.getString(hashIndex);
            }
            list.add(new ImagesRoomModel(uid, url, title, copyright, timestamp, region, date, hash));
        }
        return (List<ImagesRoomModel>)list;
    }
}
