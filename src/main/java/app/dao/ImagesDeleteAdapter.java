/*
 * Shared statement that clears every imagesroommodel row; ImagesDaoImpl.deleteAll acquires, runs
 * and then releases it.
 */
package app.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ImagesDeleteAdapter extends SharedSQLiteStatement {
    public ImagesDeleteAdapter(final RoomDatabase database) {    super(database);}
    @Override
    public final String createQuery()   {
        return "DELETE FROM imagesroommodel";
    }
}
