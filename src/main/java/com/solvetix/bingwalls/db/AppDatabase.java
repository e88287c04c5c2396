package com.solvetix.bingwalls.db;

import app.dao.ImagesDao;
import app.dao.RegionDao;

import m1.x_2;

public abstract class AppDatabase extends x_2 {
    /**
     * Both accessors are implemented in AppDatabase_Impl, which creates each DAO once.
     */
    public abstract ImagesDao imagesDao();

    public abstract RegionDao regionDao();
}
