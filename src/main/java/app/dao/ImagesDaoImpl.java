package app.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvetix.bingwalls.db.ImagesRoomModel;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write runs beginTransaction(), then the work, then setTransactionSuccessful(), with
 * endTransaction() in a finally block so it runs even when the work throws.
 */
public final class ImagesDaoImpl implements ImagesDao {
    public final RoomDatabase database;
    public final ImagesInsertAdapter insertionAdapter;
    public final ImagesDeleteAdapter deleteAdapter;
    public ImagesDaoImpl(RoomDatabase database)   {
        this.database = database;
        this.insertionAdapter = new ImagesInsertAdapter(database);
        this.deleteAdapter = new ImagesDeleteAdapter(database);}




    public void deleteAll()   {
        this.database.assertNotMainThread();
        // The statement is taken before beginTransaction(). release(stmt) sits in the finally,
        // after endTransaction(), so it is handed back whether executeUpdateDelete() returns or
        // throws.
        final SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // setTransactionSuccessful() is reached only when executeUpdateDelete() returned
            // without throwing. endTransaction() follows either way.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteAdapter.release(stmt);
        }}


    /**
     * One slot per input, in list order, holding what executeInsert() gave for that item. An empty
     * list gives an empty array and inserts nothing.
     */
    public long[] insertAll(List<ImagesRoomModel> imagesRoomModels)   {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long[] array;
        try {
            final ImagesInsertAdapter insertionAdapter = this.insertionAdapter;
            // release() hands this statement back in the inner finally, before
            // setTransactionSuccessful(). A throw from bind() or executeInsert() skips
            // setTransactionSuccessful() but still reaches both finally blocks.
            final SupportSQLiteStatement acquire = insertionAdapter.acquire();
            try {
                array = new long[imagesRoomModels.size()];
                int n = 0;
                for (final ImagesRoomModel imagesRoomModel : imagesRoomModels) {
                    // bind() binds all eight placeholders each time, so one statement serves every
                    // item.
                    insertionAdapter.bind(acquire, imagesRoomModel);
                    array[n] = acquire.executeInsert();
                    ++n;
                }
            }
            finally {
                insertionAdapter.release(acquire);
            }
            // Reached only after every item went through. endTransaction() runs whether or not it
            // was.
            this.database.setTransactionSuccessful();
            return array;
        }
        finally {
            this.database.endTransaction();
        }}


    /**
     * Same steps as insertAll, but the executeInsert() results are dropped. Zero arguments still
     * run beginTransaction(), setTransactionSuccessful() and endTransaction().
     */
    public void insert(ImagesRoomModel... imagesRoomModels)   {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            final ImagesInsertAdapter insertionAdapter = this.insertionAdapter;
            int i = 0;
            final SupportSQLiteStatement acquire = insertionAdapter.acquire();
            try {
                for (int length = imagesRoomModels.length; i < length; ++i) {
                    insertionAdapter.bind(acquire, imagesRoomModels[i]);
                    acquire.executeInsert();
                }
            }
            finally {
                insertionAdapter.release(acquire);
            }
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }}


    public DataSource.Factory<Integer, ImagesRoomModel> getFactory()   {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM imagesroommodel ORDER BY date DESC", 0);
        return (DataSource.Factory<Integer, ImagesRoomModel>)new DataSource.Factory<Integer, ImagesRoomModel>() {
            @Override
            public ImagesDataSource create() {
                return new ImagesDataSource(database, query, "ImagesRoomModel");
            }
        };
    }

    public List<ImagesRoomModel> getAll()   {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM imagesroommodel ORDER BY date DESC", 0);
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // Each column name is resolved once, before the loop, so the column order of SELECT *
            // does not matter.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int copyrightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
            // getCount() only presizes the list.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid has no null check, unlike the text columns below.
                final int uid = cursor.getInt(uidIndex);
                String url;
                // SQL NULL becomes a Java null rather than an empty string. The same holds for
                // each text column.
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
        finally {
            // The cursor is closed and query.release() is called even when reading throws.
            cursor.close();
            query.release();
        }}
}
