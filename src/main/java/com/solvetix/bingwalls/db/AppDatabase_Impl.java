package com.solvetix.bingwalls.db;

import android.content.Context;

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

import m1.i_2;
import m1.o_2;
import m1.x_2;
import m1.y;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so the unlocked first read in the accessors sees a fully built instance; the same
  // applies to _regionDao.
  public volatile ImagesDaoImpl _imagesDao;

  public volatile RegionDaoImpl _regionDao;

  @Override
  public final r1.c_2 e(final i_2 config) {
    final y _openCallback = new y(config, new y.a_2(4) {
      @Override
      public void b(final r1.b_2 _db) {
        final s1.a_2 _frameworkDb = (s1.a_2) _db;
        // Both drops use IF EXISTS, so a missing table causes no error.
        _frameworkDb.x("DROP TABLE IF EXISTS `ImagesRoomModel`");
        _frameworkDb.x("DROP TABLE IF EXISTS `RegionModel`");
        final List<x_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          // The callbacks have nothing to do here; each one must still be non-null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c() {
        final List<x_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(final r1.b_2 _db) {
        // The database is stored and passed to l() before any callback's a() is called.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.l(_db);
        final List<x_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Unlike b() and c(), these callbacks are invoked; a null entry throws
            // NullPointerException.
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void a(final r1.b_2 _db) {
        final s1.a_2 _frameworkDb = (s1.a_2) _db;
        // ImagesRoomModel is keyed by url, not uid, so two rows with the same url cannot coexist;
        // uid carries no uniqueness.
        _frameworkDb.x("CREATE TABLE IF NOT EXISTS `ImagesRoomModel` (`uid` INTEGER NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `copyright` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `region` TEXT NOT NULL, `date` TEXT NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // AUTOINCREMENT lets SQLite assign uid and never reuse a deleted value.
        _frameworkDb.x("CREATE TABLE IF NOT EXISTS `RegionModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `region` TEXT NOT NULL)");
        _frameworkDb.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42. The hash must stay identical to the
        // first hash passed to the callback constructor below.
        _frameworkDb.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f691f874f2b32ccad0888d1a19128de')");
      }

      @Override
      public void e() {
      }

      @Override
      public void f(final r1.b_2 _db) {
        p1.c_2.a(_db);
      }

      @Override
      public y.b_2 g(final r1.b_2 _db) {
        // Expected columns must mirror the CREATE statement in a(): same names, types and NOT
        // NULL. Only url has 1 in the fourth argument, matching its PRIMARY KEY.
        final HashMap<String, p1.d_2.a_2> _columnsImagesRoomModel = new HashMap<String, p1.d_2.a_2>(8);
        _columnsImagesRoomModel.put("uid", new p1.d_2.a_2("uid", "INTEGER", true, 0, null, 1));
        _columnsImagesRoomModel.put("url", new p1.d_2.a_2("url", "TEXT", true, 1, null, 1));
        _columnsImagesRoomModel.put("title", new p1.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("copyright", new p1.d_2.a_2("copyright", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("timestamp", new p1.d_2.a_2("timestamp", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("region", new p1.d_2.a_2("region", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("date", new p1.d_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsImagesRoomModel.put("hash", new p1.d_2.a_2("hash", "TEXT", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysImagesRoomModel = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesImagesRoomModel = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoImagesRoomModel = new p1.d_2("ImagesRoomModel", _columnsImagesRoomModel, _foreignKeysImagesRoomModel, _indicesImagesRoomModel);
        final p1.d_2 _existingImagesRoomModel = p1.d_2.a(_db, "ImagesRoomModel");
        // Returns on the first mismatching table, so RegionModel is not checked when
        // ImagesRoomModel already differs.
        if (!_infoImagesRoomModel.equals(_existingImagesRoomModel)) {
          return new y.b_2(false, "ImagesRoomModel(com.solvetix.bingwalls.db.ImagesRoomModel).\n"
                  + " Expected:\n" + _infoImagesRoomModel + "\n"
                  + " Found:\n" + _existingImagesRoomModel);
        }
        final HashMap<String, p1.d_2.a_2> _columnsRegionModel = new HashMap<String, p1.d_2.a_2>(3);
        _columnsRegionModel.put("uid", new p1.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsRegionModel.put("code", new p1.d_2.a_2("code", "TEXT", true, 0, null, 1));
        _columnsRegionModel.put("region", new p1.d_2.a_2("region", "TEXT", true, 0, null, 1));
        final HashSet<p1.d_2.b_2> _foreignKeysRegionModel = new HashSet<p1.d_2.b_2>(0);
        final HashSet<p1.d_2.d_3> _indicesRegionModel = new HashSet<p1.d_2.d_3>(0);
        final p1.d_2 _infoRegionModel = new p1.d_2("RegionModel", _columnsRegionModel, _foreignKeysRegionModel, _indicesRegionModel);
        final p1.d_2 _existingRegionModel = p1.d_2.a(_db, "RegionModel");
        if (!_infoRegionModel.equals(_existingRegionModel)) {
          return new y.b_2(false, "RegionModel(com.solvetix.bingwalls.model.RegionModel).\n"
                  + " Expected:\n" + _infoRegionModel + "\n"
                  + " Found:\n" + _existingRegionModel);
        }
        // Reached only when both tables match.
        return new y.b_2(true, null);
      }
    }, "9f691f874f2b32ccad0888d1a19128de", "8c4a87265f4ed7a9692d721fc941c843");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context fails here with IllegalArgumentException before the helper is requested.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final r1.c_2.b_2 _sqliteConfig = new r1.c_2.b_2(_context, _name, _openCallback, false);
    final r1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    // Both DAOs map to empty lists; a new mutable map is returned on each call.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(ImagesDao.class, Collections.emptyList());
    _typeConvertersMap.put(RegionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final o_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; only the two entity tables are named.
    return new o_2(this, _shadowTablesMap, _viewTables, "ImagesRoomModel","RegionModel");
  }

  @Override
  public final List f() {
    return Arrays.asList(new n1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends n1.a_2>> g() {
    // Always empty; a new set is made on each call.
    final HashSet<Class<? extends n1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final ImagesDao imagesDao() {
    // Double-checked locking: once built, the fast path skips the lock. The second null check
    // under the lock prevents two instances when threads race.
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
    // Same pattern as imagesDao().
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
