/*
 * Concrete Room database behind TranslateDatabase. It builds the SQLite open helper, whose
 * delegate creates, drops and validates the two tables, and it hands out the DAO implementations.
 * When a database is opened, RoomOpenHelper compares the stored identity hash and then calls
 * onValidateSchema. A new file goes through createAllTables and then onCreate, and a destructive
 * rebuild goes through dropAllTables. The invalidation tracker lists both tables, so LiveData
 * queries from the DAOs re-run after writes. Each DAO is built lazily, at most once per database
 * instance, and receives this object as its RoomDatabase.
 */
package com.mg.base.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mg.base.data.dao.ClassifyDao;
import com.mg.base.data.dao.ClassifyDao_Impl;
import com.mg.base.data.dao.ResultDao;
import com.mg.base.data.dao.TranslateResultDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TranslateDatabase_Impl extends TranslateDatabase {
  /**
   * Cached DAO. It is volatile so that the unsynchronized first read in resultDao sees a fully
   * constructed instance published by another thread.
   */
  private volatile ResultDao _resultDao;

  private volatile ClassifyDao _classifyDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 must match the @Database version. The first hash string after the
    // delegate is the same value written into room_master_table, and opening throws if the stored
    // hash differs from both strings.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These column definitions must stay in step with the TableInfo built in onValidateSchema.
        // _id is the nullable AUTOINCREMENT key, so inserting a null _id gets a fresh id, while
        // the columns marked NOT NULL here are notNull=true there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TranslateResultVO` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `fromCountry` TEXT, `fromContent` TEXT, `toContent` TEXT, `toCountry` TEXT, `flag` INTEGER NOT NULL, `curTime` INTEGER NOT NULL, `classId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TranslateClassifyVO` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `curTime` INTEGER NOT NULL, `flag` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash. INSERT OR REPLACE on the fixed id keeps it to
        // a single row if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ebe0e82826705092a64f5e87b909fdc')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays and is rewritten by
        // createAllTables when the schema is recreated.
        db.execSQL("DROP TABLE IF EXISTS `TranslateResultVO`");
        db.execSQL("DROP TABLE IF EXISTS `TranslateClassifyVO`");
        // Registered callbacks hear of the destructive rebuild only after both drops. The null
        // check skips notification when no callback list was set.
        if (TranslateDatabase_Impl.this.mCallbacks != null) {
          int _size = TranslateDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            TranslateDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (TranslateDatabase_Impl.this.mCallbacks != null) {
          int _size = TranslateDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            TranslateDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection and sets up change tracking before the user onOpen callbacks
        // run, so any callback that queries already has invalidation in place.
        TranslateDatabase_Impl.this.mDatabase = db;
        TranslateDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (TranslateDatabase_Impl.this.mCallbacks != null) {
          int _size = TranslateDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            TranslateDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers ahead of a migration. This schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The Column arguments are name, SQL type, notNull, primary-key position (0
        // when not part of the key) and default value.
        final HashMap<String, TableInfo.Column> _columnsTranslateResultVO = new HashMap<String, TableInfo.Column>(8);
        _columnsTranslateResultVO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateResultVO.put("fromCountry", new TableInfo.Column("fromCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateResultVO.put("fromContent", new TableInfo.Column("fromContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateResultVO.put("toContent", new TableInfo.Column("toContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateResultVO.put("toCountry", new TableInfo.Column("toCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull=true mirrors NOT NULL in the CREATE statement. Changing one side without the
        // other fails validation on the next open.
        _columnsTranslateResultVO.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateResultVO.put("curTime", new TableInfo.Column("curTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateResultVO.put("classId", new TableInfo.Column("classId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateResultVO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslateResultVO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslateResultVO = new TableInfo("TranslateResultVO", _columnsTranslateResultVO, _foreignKeysTranslateResultVO, _indicesTranslateResultVO);
        final TableInfo _existingTranslateResultVO = TableInfo.read(db, "TranslateResultVO");
        // Any difference in columns, foreign keys or indices returns a failure carrying an
        // Expected/Found message, and the second table is then not checked.
        if (!_infoTranslateResultVO.equals(_existingTranslateResultVO)) {
          return new RoomOpenHelper.ValidationResult(false, "TranslateResultVO(com.mg.base.vo.TranslateResultVO).\n"
                  + " Expected:\n" + _infoTranslateResultVO + "\n"
                  + " Found:\n" + _existingTranslateResultVO);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslateClassifyVO = new HashMap<String, TableInfo.Column>(4);
        _columnsTranslateClassifyVO.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateClassifyVO.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateClassifyVO.put("curTime", new TableInfo.Column("curTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateClassifyVO.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateClassifyVO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslateClassifyVO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslateClassifyVO = new TableInfo("TranslateClassifyVO", _columnsTranslateClassifyVO, _foreignKeysTranslateClassifyVO, _indicesTranslateClassifyVO);
        final TableInfo _existingTranslateClassifyVO = TableInfo.read(db, "TranslateClassifyVO");
        if (!_infoTranslateClassifyVO.equals(_existingTranslateClassifyVO)) {
          return new RoomOpenHelper.ValidationResult(false, "TranslateClassifyVO(com.mg.base.vo.TranslateClassifyVO).\n"
                  + " Expected:\n" + _infoTranslateClassifyVO + "\n"
                  + " Found:\n" + _existingTranslateClassifyVO);
        }
        // Reached only when both tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1ebe0e82826705092a64f5e87b909fdc", "3212d9c1a74aae7f18f515006ba1f96d");
    // Wraps the Room callback in a SupportSQLiteOpenHelper for the configured file name, using the
    // helper factory from the builder configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. The names passed last are
    // the tables whose writes notify LiveData observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TranslateResultVO","TranslateClassifyVO");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the builder allowed main-thread queries, because
    // the deletes, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TranslateResultVO`");
      _db.execSQL("DELETE FROM `TranslateClassifyVO`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the checkpoint and VACUUM, which must run outside it.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The returned cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller still holds an
      // outer one. Otherwise it rebuilds the file to reclaim the pages freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the type converters its implementation reports. ClassifyDao_Impl
    // reports an empty list.
    _typeConvertersMap.put(ResultDao.class, TranslateResultDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClassifyDao.class, ClassifyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because the database declares no auto-migration specs.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations exist, since the schema has only version 1.
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  @Override
  public ResultDao resultDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads that both saw null from creating two DAOs.
    if (_resultDao != null) {
      return _resultDao;
    } else {
      synchronized(this) {
        if(_resultDao == null) {
          _resultDao = new TranslateResultDaoImpl(this);
        }
        return _resultDao;
      }
    }
  }

  @Override
  public ClassifyDao classifyDao() {
    // Same create-once pattern as resultDao, applied to the classify DAO.
    if (_classifyDao != null) {
      return _classifyDao;
    } else {
      synchronized(this) {
        if(_classifyDao == null) {
          _classifyDao = new ClassifyDao_Impl(this);
        }
        return _classifyDao;
      }
    }
  }
}
