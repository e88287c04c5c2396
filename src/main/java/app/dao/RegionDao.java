/*
 * Read-all, bulk insert and delete-all for RegionModel rows, implemented by RegionDaoImpl.
 */
package app.dao;

import com.solvetix.bingwalls.model.RegionModel;

import java.util.List;

public interface RegionDao{
    
    List<RegionModel> getAll();
    
    void insertAll(List<RegionModel> regionModels);
    
    void deleteAll();
    
    }
