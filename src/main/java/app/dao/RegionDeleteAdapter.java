package app.dao;

import m1.d0_2;
import androidx.room.RoomDatabase;

public final class RegionDeleteAdapter extends d0_2 {
    public RegionDeleteAdapter(final RoomDatabase database) {    super(database);}
    @Override
    public final String c()   {
        // Empties the whole table. There is no filter.
        return "DELETE FROM regionmodel";
    }
}
