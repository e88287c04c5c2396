/*
 * Shared statement that deletes every regionmodel row; RegionDaoImpl.deleteAll acquires, runs and
 * releases it.
 */
package app.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class RegionDeleteAdapter extends SharedSQLiteStatement {
    public RegionDeleteAdapter(final RoomDatabase database) {    super(database);}
    @Override
    public final String createQuery()   {
        return "DELETE FROM regionmodel";
    }
}
