package app.dao;

import androidx.room.RoomDatabase;

import com.solvetix.bingwalls.db.ImagesRoomModel;

import m1.k_2;

import app.database.f_2;

/**
 * Binds one ImagesRoomModel to the insert below. The placeholders are 1-based and follow its
 * column list.
 */
public final class ImagesInsertAdapter extends k_2 {
    public ImagesInsertAdapter(final RoomDatabase database) {    super(database);}
    @Override
    public final String c()   {
        // OR IGNORE: a row that clashes with an existing key or unique value is skipped, and the
        // stored row stays unchanged.
        return "INSERT OR IGNORE INTO `ImagesRoomModel` (`uid`,`url`,`title`,`copyright`,`timestamp`,`region`,`date`,`hash`) VALUES (?,?,?,?,?,?,?,?)";
    }
    @Override
    public final void e(f_2 supportSQLiteStatement, Object o)   {
        ImagesRoomModel imagesRoomModel = (ImagesRoomModel) o;
        // uid is bound as given, 0 included. There is no nullif here, unlike the region insert.
        supportSQLiteStatement.a0(1, (long)imagesRoomModel.getUid());
        // Each nullable field takes F() when null and z() otherwise, at its column's index.
        if (imagesRoomModel.getUrl() == null) {
            supportSQLiteStatement.F(2);}
        else {
            supportSQLiteStatement.z(2, imagesRoomModel.getUrl());
        }
        if (imagesRoomModel.getTitle() == null) {
            supportSQLiteStatement.F(3);}
        else {
            supportSQLiteStatement.z(3, imagesRoomModel.getTitle());
        }
        if (imagesRoomModel.getCopyright() == null) {
            supportSQLiteStatement.F(4);}
        else {
            supportSQLiteStatement.z(4, imagesRoomModel.getCopyright());
        }
        if (imagesRoomModel.getTimestamp() == null) {
            supportSQLiteStatement.F(5);}
        else {
            supportSQLiteStatement.z(5, imagesRoomModel.getTimestamp());
        }
        if (imagesRoomModel.getRegion() == null) {
            supportSQLiteStatement.F(6);}
        else {
            supportSQLiteStatement.z(6, imagesRoomModel.getRegion());
        }
        if (imagesRoomModel.getDate() == null) {
            supportSQLiteStatement.F(7);}
        else {
            supportSQLiteStatement.z(7, imagesRoomModel.getDate());
        }
        if (imagesRoomModel.getHash() == null) {
            supportSQLiteStatement.F(8);}
        else {
            supportSQLiteStatement.z(8, imagesRoomModel.getHash());
        }
    }
}
