/*
 * Declares reads, inserts and a delete-all for ImagesRoomModel rows, plus a paging DataSource
 * factory, implemented by ImagesDaoImpl.
 */
package app.dao;

import androidx.paging.DataSource;

import com.solvetix.bingwalls.db.ImagesRoomModel;

import java.util.List;

public interface ImagesDao {

    List<ImagesRoomModel> getAll();

    long[] insertAll(List<ImagesRoomModel> imagesRoomModels);

    void insert(ImagesRoomModel... imagesRoomModels);

    void deleteAll();

    DataSource.Factory<Integer, ImagesRoomModel> getFactory();
}
