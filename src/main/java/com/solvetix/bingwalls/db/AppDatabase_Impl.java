/*
 * Implements the Room database with two tables, ImagesRoomModel and RegionModel. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates the tables and writes the identity row on first
 * creation, checks the live schema against the expected columns on open, and runs the registered
 * callbacks' onOpen. Each DAO is built on the first call to its accessor and cached in a volatile
 * field, with double-checked locking. The invalidation tracker watches both tables by name, so
 * writes through either DAO can notify observers of those tables.
 */
package com.solvetix.bingwalls.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ImagesDao;
import app.dao.ImagesDaoImpl;
import app.dao.RegionDao;
import app.dao.RegionDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stays null until the first imagesDao() call; volatile lets the unlocked first read see an
  // instance that another thread has fully published.
  public volatile ImagesDaoImpl _imagesDao;

  public volatile RegionDaoImpl _regionDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 4 is the schema version. The first string after the delegate is the identity hash, which
    // must equal the value that createAllTables inserts into room_master_table. Room compares the
    // stored value with this one to detect a schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _frameworkDb = (SupportSQLiteDatabase) _db;
        // No foreign keys link the two tables, so the order of the drops does not matter.
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `ImagesRoomModel`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `RegionModel`");
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // The callbacks have nothing to do here; each one must still be non-null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database is stored and passed to internalInitInvalidationTracker() before any
        // callback's onOpen() is called.
        AppDatabase_Impl.this.mDatabase = _db;
        // The tracker is set up on this connection before any callback runs, so a callback that
        // writes already triggers invalidation.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Unlike dropAllTables() and onCreate(), these callbacks are invoked; a null entry
            // throws NullPointerException.
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _frameworkDb = (SupportSQLiteDatabase) _db;
        // The primary key is url, not uid. A second row with the same url conflicts, and uid is a
        // plain NOT NULL integer with no autoincrement.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ImagesRoomModel` (`uid` INTEGER NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `copyright` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `region` TEXT NOT NULL, `date` TEXT NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // Here uid is the autoincrement key, so inserts that leave it at 0 get the next id
        // assigned.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `RegionModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `region` TEXT NOT NULL)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // There is only one master row, id 42. INSERT OR REPLACE overwrites it if this runs again.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f691f874f2b32ccad0888d1a19128de')");
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Runs before any migration step. No FTS tables are declared here, which is why the
        // shadow-table map in createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected columns must mirror the CREATE statement in createAllTables(): same names, types
        // and NOT NULL. Only url has 1 in the fourth argument, matching its PRIMARY KEY.
        final HashMap<String, TableInfo.Column> _columnsImagesRoomModel = new HashMap<String, TableInfo.Column>(8);
        _columnsImagesRoomModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        // The fourth argument is the column's primary-key position, 1 for url. Changing the key in
        // the CREATE statement means changing it here as well.
        _columnsImagesRoomModel.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsImagesRoomModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("copyright", new TableInfo.Column("copyright", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImagesRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImagesRoomModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImagesRoomModel = new TableInfo("ImagesRoomModel", _columnsImagesRoomModel, _foreignKeysImagesRoomModel, _indicesImagesRoomModel);
        // Reads the columns, foreign keys and indices the table really has. On a mismatch,
        // validation fails and the message shows both the expected and the found schema.
        final TableInfo _existingImagesRoomModel = TableInfo.read(_db, "ImagesRoomModel");
        if (!_infoImagesRoomModel.equals(_existingImagesRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ImagesRoomModel(com.solvetix.bingwalls.db.ImagesRoomModel).\n"
                  + " Expected:\n" + _infoImagesRoomModel + "\n"
                  + " Found:\n" + _existingImagesRoomModel);
        }
        final HashMap<String, TableInfo.Column> _columnsRegionModel = new HashMap<String, TableInfo.Column>(3);
        // For RegionModel the key position belongs to uid instead, matching its PRIMARY KEY
        // AUTOINCREMENT.
        _columnsRegionModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsRegionModel.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        _columnsRegionModel.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionModel = new TableInfo("RegionModel", _columnsRegionModel, _foreignKeysRegionModel, _indicesRegionModel);
        final TableInfo _existingRegionModel = TableInfo.read(_db, "RegionModel");
        if (!_infoRegionModel.equals(_existingRegionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RegionModel(com.solvetix.bingwalls.model.RegionModel).\n"
                  + " Expected:\n" + _infoRegionModel + "\n"
                  + " Found:\n" + _existingRegionModel);
        }
        // Reached only when both tables match, so the open can go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f691f874f2b32ccad0888d1a19128de", "8c4a87265f4ed7a9692d721fc941c843");
    final Context _context = config.context;
    final String _name = config.name;
    // The context is required, while a null name is passed through; to SupportSQLiteOpenHelper a
    // null name means an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // Only builds the helper. The file is opened and the delegate's callbacks run later, on first
    // access to the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAOs map to an empty list, meaning neither needs a type converter to be supplied.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(ImagesDao.class, Collections.emptyList());
    _typeConvertersMap.put(RegionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables or views. Only the two named
    // tables are observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ImagesRoomModel","RegionModel");
  }

  @Override
  public final List getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecs) {
    // Returns an empty list, so schema changes rely on migrations supplied through the
    // configuration, if any.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public void clearAllTables() {
    throw new UnsupportedOperationException("clearAllTables");
  }

  @Override
  public final ImagesDao imagesDao() {
    // This fast path takes no lock once the DAO exists. The null check is repeated inside the lock
    // so that two racing threads still create a single instance.
    if (_imagesDao != null) {
      return _imagesDao;
    } else {
      synchronized(this) {
        if(_imagesDao == null) {
          _imagesDao = new ImagesDaoImpl(this);
        }
        return _imagesDao;
      }
    }
  }

  @Override
  public final RegionDao regionDao() {
    // Uses the same double-checked pattern as imagesDao(), also locking on this.
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDaoImpl(this);
        }
        return _regionDao;
      }
    }
  }
}
