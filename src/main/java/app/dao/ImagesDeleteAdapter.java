package app.dao;

import androidx.room.RoomDatabase;

import m1.d0_2;

public final class ImagesDeleteAdapter extends d0_2 {
    public ImagesDeleteAdapter(final RoomDatabase database) {    super(database);}
    @Override
    public final String c()   {
        // There is no WHERE clause, so every image row is removed.
        return "DELETE FROM imagesroommodel";
    }
}
