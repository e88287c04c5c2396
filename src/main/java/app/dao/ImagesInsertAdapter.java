/*
 * Supplies the insert statement for ImagesRoomModel and binds one model's eight fields to its
 * placeholders. ImagesDaoImpl acquires the statement once per call, then runs bind() followed by
 * executeInsert() for each item.
 */
package app.dao;

import androidx.room.RoomDatabase;

import com.solvetix.bingwalls.db.ImagesRoomModel;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImagesInsertAdapter extends EntityInsertionAdapter<Object> {
    public ImagesInsertAdapter(final RoomDatabase database) {    super(database);}
    @Override
    public final String createQuery()   {
        // OR IGNORE skips, without an error, a row that would break a uniqueness or key
        // constraint, and executeInsert() then gives -1 for that item instead of a row id.
        return "INSERT OR IGNORE INTO `ImagesRoomModel` (`uid`,`url`,`title`,`copyright`,`timestamp`,`region`,`date`,`hash`) VALUES (?,?,?,?,?,?,?,?)";
    }
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o)   {
        // The adapter is typed on Object, so this cast is needed, and any other type passed in
        // throws ClassCastException.
        ImagesRoomModel imagesRoomModel = (ImagesRoomModel) o;
        // Unlike RegionInsertAdapter, no nullif wraps this placeholder, so a uid of 0 is written
        // as 0.
        supportSQLiteStatement.bindLong(1, (long)imagesRoomModel.getUid());
        // Each nullable field takes bindNull() when null and bindString() otherwise, at its
        // column's index.
        if (imagesRoomModel.getUrl() == null) {
            supportSQLiteStatement.bindNull(2);}
        else {
            supportSQLiteStatement.bindString(2, imagesRoomModel.getUrl());
        }
        if (imagesRoomModel.getTitle() == null) {
            supportSQLiteStatement.bindNull(3);}
        else {
            supportSQLiteStatement.bindString(3, imagesRoomModel.getTitle());
        }
        if (imagesRoomModel.getCopyright() == null) {
            supportSQLiteStatement.bindNull(4);}
        else {
            supportSQLiteStatement.bindString(4, imagesRoomModel.getCopyright());
        }
        if (imagesRoomModel.getTimestamp() == null) {
            supportSQLiteStatement.bindNull(5);}
        else {
            supportSQLiteStatement.bindString(5, imagesRoomModel.getTimestamp());
        }
        if (imagesRoomModel.getRegion() == null) {
            supportSQLiteStatement.bindNull(6);}
        else {
            supportSQLiteStatement.bindString(6, imagesRoomModel.getRegion());
        }
        if (imagesRoomModel.getDate() == null) {
            supportSQLiteStatement.bindNull(7);}
        else {
            supportSQLiteStatement.bindString(7, imagesRoomModel.getDate());
        }
        if (imagesRoomModel.getHash() == null) {
            supportSQLiteStatement.bindNull(8);}
        else {
            supportSQLiteStatement.bindString(8, imagesRoomModel.getHash());
        }
    }
}
