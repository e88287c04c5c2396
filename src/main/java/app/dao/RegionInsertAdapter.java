/*
 * Supplies the upsert statement for RegionModel and binds a model's uid, code and region;
 * RegionDaoImpl reuses one acquired statement for every item.
 */
package app.dao;

import androidx.room.RoomDatabase;

import com.solvetix.bingwalls.model.RegionModel;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RegionInsertAdapter extends EntityInsertionAdapter<Object> {
    public RegionInsertAdapter(final RoomDatabase database) {    super(database);}
    @Override
    public final String createQuery()   {
        // nullif(?, 0) stores a uid of 0 as NULL, letting SQLite assign one when uid is the row
        // key; on a conflict, OR REPLACE replaces the existing row.
        return "INSERT OR REPLACE INTO `RegionModel` (`uid`,`code`,`region`) VALUES (nullif(?, 0),?,?)";
    }
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o)   {
        RegionModel model = (RegionModel) o;
        stmt.bindLong(1, (long)model.getUid());
        if (model.getCode() == null) {
            stmt.bindNull(2);}
        else {
            stmt.bindString(2, model.getCode());
        }
        if (model.getRegion() == null) {
            stmt.bindNull(3);}
        else {
            stmt.bindString(3, model.getRegion());
        }
    }
}
