/*
 * Reads, bulk-inserts and clears RegionModel rows through one RoomDatabase. The constructor builds
 * a RegionInsertAdapter and a RegionDeleteAdapter on that same database. Each write acquires its
 * adapter's statement, runs it inside a transaction and releases it. Every method calls
 * assertNotMainThread(), so callers must run them off the main thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvetix.bingwalls.model.RegionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Follows the same beginTransaction(), setTransactionSuccessful(), endTransaction() ordering as
 * ImagesDaoImpl.
 */
public final class RegionDaoImpl implements RegionDao {
    /**
     * Shared by both adapters and by all three methods; the writes go through its transaction
     * calls.
     */
    public final RoomDatabase database;
    public final RegionInsertAdapter insertionAdapter;
    public final RegionDeleteAdapter deleteAdapter;
    public RegionDaoImpl(final RoomDatabase database)   {
        this.database = database;
        this.insertionAdapter = new RegionInsertAdapter(database);
        this.deleteAdapter = new RegionDeleteAdapter(database);
    }

    /**
     * Removes all regionmodel rows in one transaction; on an empty table it still commits, having
     * deleted nothing.
     */
    public void deleteAll()   {
        this.database.assertNotMainThread();
        // Taken before beginTransaction() and handed back in the finally after endTransaction(),
        // whether or not executeUpdateDelete() throws.
        final SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Reached only when executeUpdateDelete() did not throw.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteAdapter.release(stmt);
        }
    }

    /**
     * Returns nothing and drops the executeInsert() results. An empty list still runs
     * beginTransaction(), setTransactionSuccessful() and endTransaction().
     */
    public void insertAll(final List<RegionModel> list)   {
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            final RegionInsertAdapter insertionAdapter = this.insertionAdapter;
            // Handed back by release() before setTransactionSuccessful(). A throw mid-list skips
            // setTransactionSuccessful(), and endTransaction() still runs.
            final SupportSQLiteStatement acquire = insertionAdapter.acquire();
            try {
                final Iterator<RegionModel> iterator = list.iterator();
                while (iterator.hasNext()) {
                    // bind() rewrites all three placeholders each time, so one statement serves
                    // the whole list.
                    insertionAdapter.bind(acquire, iterator.next());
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
        }
    }

    /**
     * Returns every regionmodel row in whatever order SQLite yields, since the query has no ORDER
     * BY; an empty table gives an empty list.
     */
    public List<RegionModel> getAll()   {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM regionmodel", 0);
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // Columns are looked up by name once, before the loop, so a missing column throws
            // before any row is read.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            // Sized to the row count, so the list does not grow while it fills.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final int uid = cursor.getInt(uidIndex);
                // code and region are checked with isNull() first, so a NULL column gives a null
                // field instead of a getString() call.
                String code;
                if (cursor.isNull(codeIndex)) {
                    code = null;
                }
                else {
                    code = cursor.getString(codeIndex);
                }
                String region;
                if (cursor.isNull(regionIndex)) {
                    region = null;
                }
                else {
                    region = cursor.getString(regionIndex);
                }
                list.add(new RegionModel(uid, code, region));
            }
            return (List<RegionModel>)list;
        }
        finally {
            // This runs even when a column lookup or row read throws, so the cursor and the query
            // are never left open.
            cursor.close();
            query.release();
        }
    }
}
