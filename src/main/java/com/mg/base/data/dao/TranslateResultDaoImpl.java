/*
 * Implements ResultDao over a Room database for the TranslateResultVO table: writes bind an
 * entity's eight columns to a prepared statement, and reads map each cursor row back into a new
 * entity. All adapters and shared DELETE statements are built once in the constructor against the
 * same RoomDatabase and reused by every call on the instance. Each write first asserts it is not
 * inside a suspending transaction, then runs in its own begin, setTransactionSuccessful, end
 * sequence, so a thrown exception rolls that write back. The two queries return LiveData that
 * Room's invalidation tracker re-runs whenever the TranslateResultVO table changes.
 */
package com.mg.base.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mg.base.vo.TranslateResultVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TranslateResultDaoImpl implements ResultDao {
  private final RoomDatabase database;

  /**
   * Used by insertResults; with OR REPLACE, a row that conflicts with a uniqueness constraint is
   * replaced by the new values instead of making the insert fail.
   */
  private final EntityInsertionAdapter<TranslateResultVO> insertOrReplaceAdapter;

  /**
   * Used by insertResult; with OR ABORT, any constraint conflict makes the insert throw and leaves
   * the table as it was before the statement.
   */
  private final EntityInsertionAdapter<TranslateResultVO> insertAdapter;

  /**
   * Its UPDATE binds nine parameters: the eight column values in column order, then the entity's
   * _id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TranslateResultVO> updateAdapter;

  /**
   * Each shared statement is compiled once and handed out by acquire; callers must hand it back
   * with release, which every method here does in a finally block.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteByClassIdStatement;

  public TranslateResultDaoImpl(@NonNull final RoomDatabase db) {
    this.database = db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<TranslateResultVO>(db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TranslateResultVO` (`_id`,`fromCountry`,`fromContent`,`toContent`,`toCountry`,`flag`,`curTime`,`classId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TranslateResultVO entity) {
        // get_id returns a boxed Long, and unboxing null into bindLong would throw, so a null id
        // is bound as SQL NULL instead.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        // bindString does not accept null, so each nullable text column is bound as SQL NULL when
        // its getter returns null.
        if (entity.getFromCountry() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFromCountry());
        }
        if (entity.getFromContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFromContent());
        }
        if (entity.getToContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getToContent());
        }
        if (entity.getToCountry() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getToCountry());
        }
        // flag, curTime and classId are bound without null checks at parameter indexes 6, 7 and 8,
        // matching their order in the column list.
        statement.bindLong(6, entity.getFlag());
        statement.bindLong(7, entity.getCurTime());
        statement.bindLong(8, entity.getClassId());
      }
    };
    // Binds exactly like the replace adapter above; only the conflict clause in the SQL differs.
    this.insertAdapter = new EntityInsertionAdapter<TranslateResultVO>(db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `TranslateResultVO` (`_id`,`fromCountry`,`fromContent`,`toContent`,`toCountry`,`flag`,`curTime`,`classId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TranslateResultVO entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getFromCountry() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFromCountry());
        }
        if (entity.getFromContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFromContent());
        }
        if (entity.getToContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getToContent());
        }
        if (entity.getToCountry() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getToCountry());
        }
        statement.bindLong(6, entity.getFlag());
        statement.bindLong(7, entity.getCurTime());
        statement.bindLong(8, entity.getClassId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TranslateResultVO>(db) {
      @NonNull
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `TranslateResultVO` SET `_id` = ?,`fromCountry` = ?,`fromContent` = ?,`toContent` = ?,`toCountry` = ?,`flag` = ?,`curTime` = ?,`classId` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TranslateResultVO entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getFromCountry() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFromCountry());
        }
        if (entity.getFromContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFromContent());
        }
        if (entity.getToContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getToContent());
        }
        if (entity.getToCountry() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getToCountry());
        }
        statement.bindLong(6, entity.getFlag());
        statement.bindLong(7, entity.getCurTime());
        statement.bindLong(8, entity.getClassId());
        // Parameter 9 is the WHERE key; a null id binds _id = NULL, which matches no row, so the
        // update then changes nothing.
        if (entity.get_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.get_id());
        }
      }
    };
    // Takes no parameters and empties the whole table; deleteAllResults runs it.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TranslateResultVO";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TranslateResultVO WHERE _id = ?";
        return _query;
      }
    };
    this.deleteByClassIdStatement = new SharedSQLiteStatement(db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TranslateResultVO WHERE classId = ?";
        return _query;
      }
    };
  }

  /**
   * Room asks each DAO for its type converters; every column here is bound as a plain long or
   * string, so none are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertResults(final List<TranslateResultVO> appVOS) {
    // Fails fast when called from within a suspending transaction, which this blocking call must
    // not join.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list is written in one transaction: if any row throws, endTransaction runs
      // without setTransactionSuccessful and every row rolls back; an empty list commits nothing.
      this.insertOrReplaceAdapter.insert(appVOS);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAllResults() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the pool even if the delete throws.
    final  SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<TranslateResultVO>> getAllResults() {
    final String _sql = "SELECT * FROM TranslateResultVO";
    // Zero bind arguments; this query object lives as long as the LiveData's callable and is
    // released only in that callable's finalize.
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the callable whenever TranslateResultVO is invalidated; false means the
    // query is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"TranslateResultVO"}, false, new Callable<List<TranslateResultVO>>() {
      @Override
      @Nullable
      public List<TranslateResultVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; a missing column throws
          // IllegalArgumentException instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFromCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCountry");
          final int _cursorIndexOfFromContent = CursorUtil.getColumnIndexOrThrow(_cursor, "fromContent");
          final int _cursorIndexOfToContent = CursorUtil.getColumnIndexOrThrow(_cursor, "toContent");
          final int _cursorIndexOfToCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "toCountry");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<TranslateResultVO> _result = new ArrayList<TranslateResultVO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslateResultVO _item;
            _item = new TranslateResultVO();
            final Long _tmp;
            // _id is read back as a boxed Long so a NULL column stays null rather than becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFromCountry)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFromCountry);
            }
            _item.setFromCountry(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFromContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFromContent);
            }
            _item.setFromContent(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfToContent)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfToContent);
            }
            _item.setToContent(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfToCountry)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfToCountry);
            }
            _item.setToCountry(_tmp_4);
            // These three columns are read without null checks, mirroring how they are bound.
            _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
            _item.setCurTime(_cursor.getLong(_cursorIndexOfCurTime));
            _item.setClassId(_cursor.getLong(_cursorIndexOfClassId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query holds its bound arguments for every rerun, so it goes back to
        // RoomSQLiteQuery's pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteResult(final TranslateResultVO appVO) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(appVO);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertResult(final TranslateResultVO appVO) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A single entity in its own transaction, so a conflict aborts and rolls back just this
      // call.
      this.insertAdapter.insert(appVO);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<TranslateResultVO>> observeResults(final int flag, final long classId) {
    // Placeholders are numbered in SQL order, so classId goes to 1 and flag to 2, the reverse of
    // the argument order: observeResults(1, 42) filters classId = 42 and flag = 1.
    final String _sql = "SELECT * FROM TranslateResultVO  WHERE classId = ?  and flag=?";
    final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, flag);
    // The mapping is the same as getAllResults, but the captured query keeps classId and flag
    // bound, so every rerun filters by the same pair.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"TranslateResultVO"}, false, new Callable<List<TranslateResultVO>>() {
      @Override
      @Nullable
      public List<TranslateResultVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFromCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCountry");
          final int _cursorIndexOfFromContent = CursorUtil.getColumnIndexOrThrow(_cursor, "fromContent");
          final int _cursorIndexOfToContent = CursorUtil.getColumnIndexOrThrow(_cursor, "toContent");
          final int _cursorIndexOfToCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "toCountry");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final List<TranslateResultVO> _result = new ArrayList<TranslateResultVO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslateResultVO _item;
            _item = new TranslateResultVO();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFromCountry)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFromCountry);
            }
            _item.setFromCountry(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFromContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFromContent);
            }
            _item.setFromContent(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfToContent)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfToContent);
            }
            _item.setToContent(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfToCountry)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfToCountry);
            }
            _item.setToCountry(_tmp_4);
            _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
            _item.setCurTime(_cursor.getLong(_cursorIndexOfCurTime));
            _item.setClassId(_cursor.getLong(_cursorIndexOfClassId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteResultById(final long id) {
    this.database.assertNotSuspendingTransaction();
    // The id is bound before the transaction; executeUpdateDelete's row count is ignored, so
    // deleting an id that is not there is a silent no-op.
    final  SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
    int _argIndex = 1;
    stmt.bindLong(_argIndex, id);
    try {
      this.database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteByIdStatement.release(stmt);
    }
  }

  @Override
  public void deleteResultsByClassId(final long classId) {
    this.database.assertNotSuspendingTransaction();
    // Removes every row with that classId in one statement; zero matches is not an error.
    final  SupportSQLiteStatement stmt = this.deleteByClassIdStatement.acquire();
    int _argIndex = 1;
    stmt.bindLong(_argIndex, classId);
    try {
      this.database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteByClassIdStatement.release(stmt);
    }
  }
}
