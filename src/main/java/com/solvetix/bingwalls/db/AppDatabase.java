/*
 * Declares the Room database type, giving one accessor each for the image and region DAOs.
 */
package com.solvetix.bingwalls.db;

import app.dao.ImagesDao;
import app.dao.RegionDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ImagesDao imagesDao();

    public abstract RegionDao regionDao();
}
