/*
 * Room implementation of ClassifyDao for the TranslateClassifyVO table. The constructor prepares
 * one adapter or shared statement for each kind of write, and each write method runs it inside its
 * own transaction, committing only after the statement completes. Reads turn cursor rows into
 * TranslateClassifyVO objects with the same column mapping. The flag query is wrapped in
 * invalidation-tracker LiveData that re-runs when the table changes, while getAllClassifies reads
 * once on the calling thread. Writes go through the shared __db, which notifies that tracker so
 * observers refresh.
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

import com.mg.base.vo.TranslateClassifyVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassifyDao_Impl implements ClassifyDao {
  // Database that supplies the transactions, the invalidation tracker and the connection that
  // every statement here uses.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter used by insertClassifies. A row whose _id already exists is replaced
  // instead of failing the batch.
  private final EntityInsertionAdapter<TranslateClassifyVO> __insertionAdapterOfTranslateClassifyVO;

  // INSERT OR ABORT adapter used by insertClassify. A duplicate _id throws, and because
  // setTransactionSuccessful is never reached, the transaction rolls back.
  private final EntityInsertionAdapter<TranslateClassifyVO> __insertionAdapterOfTranslateClassifyVO_1;

  // Update adapter keyed on _id, used by updateClassify.
  private final EntityDeletionOrUpdateAdapter<TranslateClassifyVO> __updateAdapterOfTranslateClassifyVO;

  // Shared statements are compiled once and reused. acquire and release hand them out so that a
  // concurrent caller gets its own statement rather than one already bound.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClassifies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClassifyById;

  public ClassifyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateClassifyVO = new EntityInsertionAdapter<TranslateClassifyVO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TranslateClassifyVO` (`_id`,`name`,`curTime`,`flag`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TranslateClassifyVO entity) {
        // Bind indices follow the column list: 1 is _id, 2 is name, 3 is curTime and 4 is flag. A
        // null _id binds NULL, and SQLite then assigns the next AUTOINCREMENT id.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getCurTime());
        statement.bindLong(4, entity.getFlag());
      }
    };
    this.__insertionAdapterOfTranslateClassifyVO_1 = new EntityInsertionAdapter<TranslateClassifyVO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `TranslateClassifyVO` (`_id`,`name`,`curTime`,`flag`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TranslateClassifyVO entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getCurTime());
        statement.bindLong(4, entity.getFlag());
      }
    };
    this.__updateAdapterOfTranslateClassifyVO = new EntityDeletionOrUpdateAdapter<TranslateClassifyVO>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // _id appears twice, once in SET and once as parameter 5 in WHERE. Both receive the same
        // value, so the key itself never changes.
        return "UPDATE OR ABORT `TranslateClassifyVO` SET `_id` = ?,`name` = ?,`curTime` = ?,`flag` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TranslateClassifyVO entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getCurTime());
        statement.bindLong(4, entity.getFlag());
        // A null _id binds NULL in WHERE, which equals no row, so the update changes nothing.
        if (entity.get_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.get_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllClassifies = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TranslateClassifyVO";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteClassifyById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TranslateClassifyVO WHERE _id = ? and flag =? ";
        return _query;
      }
    };
  }

  @Override
  public void insertClassifies(final List<TranslateClassifyVO> classifyVOS) {
    // Throws if called inside a coroutine-based transaction. The whole list is then written in one
    // transaction, so either all rows are stored or none are.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslateClassifyVO.insert(classifyVOS);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllClassifies() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction, and release sits in the outer finally so
    // it happens even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClassifies.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllClassifies.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TranslateClassifyVO>> observeClassifiesByFlag(final int flag) {
    final String _sql = "SELECT * FROM TranslateClassifyVO WHERE flag = ? ORDER BY _id DESC";
    // The query has one argument slot. The flag is bound once here, and that bound statement is
    // reused every time the LiveData re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flag);
    // Observes TranslateClassifyVO outside a transaction. The callable runs on Room's query
    // executor when the LiveData becomes active and again after each invalidation of that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TranslateClassifyVO"}, false, new Callable<List<TranslateClassifyVO>>() {
      @Override
      @Nullable
      public List<TranslateClassifyVO> call() throws Exception {
        // The cursor is closed in finally after each run, but the statement is kept for later
        // re-runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws if a
          // column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final List<TranslateClassifyVO> _result = new ArrayList<TranslateClassifyVO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TranslateClassifyVO _item;
            _item = new TranslateClassifyVO();
            final Long _tmp;
            // _id and name are nullable and read through an isNull check. curTime and flag are NOT
            // NULL columns, so they are read directly.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final long _tmpCurTime;
            _tmpCurTime = _cursor.getLong(_cursorIndexOfCurTime);
            _item.setCurTime(_tmpCurTime);
            final int _tmpFlag;
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
            _item.setFlag(_tmpFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, because every re-run needs
      // it still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TranslateClassifyVO> getAllClassifies() {
    final String _sql = "SELECT * FROM TranslateClassifyVO";
    // There are no arguments to bind. Unlike the LiveData query, this runs synchronously on the
    // calling thread and releases the statement as soon as the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final List<TranslateClassifyVO> _result = new ArrayList<TranslateClassifyVO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranslateClassifyVO _item;
        _item = new TranslateClassifyVO();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpCurTime;
        _tmpCurTime = _cursor.getLong(_cursorIndexOfCurTime);
        _item.setCurTime(_tmpCurTime);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertClassify(final TranslateClassifyVO appVO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new rowid, which for this INTEGER PRIMARY KEY table is the
      // _id. The transaction commits only after the insert succeeds.
      final long _result = __insertionAdapterOfTranslateClassifyVO_1.insertAndReturnId(appVO);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClassify(final TranslateClassifyVO appVO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one entity, matching the row by its _id.
      __updateAdapterOfTranslateClassifyVO.handle(appVO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClassifyById(final long id, final int flag) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound right after acquire, with 1 as the id and 2 as the flag, so a row is
    // deleted only when both match. The int flag is widened to long for binding.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClassifyById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, flag);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteClassifyById.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // TranslateDatabase_Impl registers this list for ClassifyDao. It is empty, so no type
    // converters are required.
    return Collections.emptyList();
  }
}
