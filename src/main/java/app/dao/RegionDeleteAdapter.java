package app.dao;

import androidx.room.RoomDatabase;

import m1.d0_2;

public final class RegionDeleteAdapter extends d0_2 {
    public RegionDeleteAdapter(final RoomDatabase database) {    super(database);}
    @Override
    public final String c()   {
        // Empties the whole table. There is no filter.
        return "DELETE FROM regionmodel";
    }
}
