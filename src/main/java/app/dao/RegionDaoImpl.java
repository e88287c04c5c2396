package app.dao;

import android.database.Cursor;

import com.solvetix.bingwalls.model.RegionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m1.x_2;
import m1.z_2;
import p1.b_2;
import p1.c_2;

import app.database.f_2;

/**
 * Follows the same c(), o(), k() ordering as ImagesDaoImpl.
 */
public final class RegionDaoImpl implements RegionDao {
    public final x_2 database;
    public final RegionInsertAdapter insertionAdapter;
    public final RegionDeleteAdapter deleteAdapter;
    public RegionDaoImpl(final x_2 database)   {
        this.database = database;
        this.insertionAdapter = new RegionInsertAdapter(database);
        this.deleteAdapter = new RegionDeleteAdapter(database);
    }

    public void deleteAll()   {
        this.database.b();
        // Taken before c() and handed back in the finally after k(), whether or not C() throws.
        final f_2 stmt = this.deleteAdapter.a();
        this.database.c();
        try {
            stmt.C();
            // Reached only when C() did not throw.
            this.database.o();
        }
        finally {
            this.database.k();
            this.deleteAdapter.d(stmt);
        }
    }

    /**
     * Returns nothing and drops the p0() results. An empty list still runs c(), o() and k().
     */
    public void insertAll(final List<RegionModel> list)   {
        this.database.b();
        this.database.c();
        try {
            final RegionInsertAdapter insertionAdapter = this.insertionAdapter;
            // Handed back by d() before o(). A throw mid-list skips o(), and k() still runs.
            final f_2 acquire = insertionAdapter.a();
            try {
                final Iterator<RegionModel> iterator = list.iterator();
                while (iterator.hasNext()) {
                    insertionAdapter.e(acquire, iterator.next());
                    acquire.p0();
                }
            }
            finally {
                insertionAdapter.d(acquire);
            }
            this.database.o();
        }
        finally {
            this.database.k();
        }
    }

    public List<RegionModel> getAll()   {
        // There is no ORDER BY, so list order is not fixed by this query.
        final z_2 query = z_2.b("SELECT * FROM regionmodel", 0);
        this.database.b();
        final Cursor cursor = c_2.b(this.database, query, false);
        try {
            // Each column name is resolved once, before the loop.
            final int uidIndex = b_2.b(cursor, "uid");
            final int codeIndex = b_2.b(cursor, "code");
            final int regionIndex = b_2.b(cursor, "region");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid is read without a null check.
                final int uid = cursor.getInt(uidIndex);
                String code;
                // SQL NULL becomes a Java null, not an empty string.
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
                // Argument order must match the constructor: uid, code, region.
                list.add(new RegionModel(uid, code, region));
            }
            return (List<RegionModel>)list;
        }
        finally {
            // Runs even when reading throws.
            cursor.close();
            query.s();
        }
    }
}
