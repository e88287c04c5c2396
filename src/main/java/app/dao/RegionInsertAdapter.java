package app.dao;

import androidx.room.RoomDatabase;

import com.solvetix.bingwalls.model.RegionModel;

import m1.k_2;

import app.database.f_2;

public final class RegionInsertAdapter extends k_2 {
    public RegionInsertAdapter(final RoomDatabase database) {    super(database);}
    @Override
    public final String c()   {
        // nullif(?, 0) inserts a uid of 0 as NULL instead. OR REPLACE overwrites a clashing row
        // rather than failing.
        return "INSERT OR REPLACE INTO `RegionModel` (`uid`,`code`,`region`) VALUES (nullif(?, 0),?,?)";
    }
    @Override
    public final void e(f_2 stmt, Object o)   {
        RegionModel model = (RegionModel) o;
        // uid is bound as is. The handling of 0 lives in the SQL.
        stmt.a0(1, (long)model.getUid());
        if (model.getCode() == null) {
            stmt.F(2);}
        else {
            stmt.z(2, model.getCode());
        }
        if (model.getRegion() == null) {
            stmt.F(3);}
        else {
            stmt.z(3, model.getRegion());
        }
    }
}
