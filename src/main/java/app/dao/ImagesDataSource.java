/*
 * Pages stored images out of Room: LimitOffsetDataSource wraps the query with a limit and offset,
 * runs it for each page and passes the cursor to convertRows. That method resolves the eight
 * column positions, then walks the cursor row by row, building one ImagesRoomModel per row in
 * cursor order.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.solvetix.bingwalls.db.ImagesRoomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a query cursor to image models. It must stay column for column in step with
 * ImagesDaoImpl.getAll.
 */
public final class ImagesDataSource extends LimitOffsetDataSource<ImagesRoomModel> {
    /**
     * false means pages are not loaded inside a transaction. The tables passed here are watched
     * for writes, and a write to any of them invalidates this source so the pager loads afresh.
     */
    public ImagesDataSource(final RoomDatabase database, final RoomSQLiteQuery query, final String... tables) {    super(database, query, false, tables);}
    @Override
    public final List<ImagesRoomModel> convertRows(final Cursor cursor)   {
        // Column positions are resolved once, before the loop, not per row.
        final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        // Each lookup throws IllegalArgumentException when the cursor has no column of that name,
        // so a query that drops or renames any of the eight columns fails before a row is read.
        final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int copyrightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
        final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
        final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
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
            // Example: a row with uid 7 and a NULL title yields a model with uid 7 and title null,
            // while the other columns are read as usual.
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
            // Arguments follow the constructor's order. All seven after uid are strings, so
            // swapping two would still compile but put values in the wrong fields.
            list.add(new ImagesRoomModel(uid, url, title, copyright, timestamp, region, date, hash));
        }
        // The unchecked cast holds because the loop adds only ImagesRoomModel instances.
        return (List<ImagesRoomModel>)list;
    }
}
