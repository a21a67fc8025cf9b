/*
 * Carries out the LocalBlackListDao operations against a RoomDatabase. The constructor prepares a
 * replace-insert adapter for the three columns and a reusable delete statement. insert and
 * deleteLocalBlackListEntity each run inside a transaction. The two read methods build a one-off
 * query, walk its cursor and turn each row into a LocalBlackListEntity, passing uId and source to
 * the constructor and setting userName afterwards.
 */
package com.calribex.guya.chat.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calribex.guya.chat.room.data.LocalBlackListEntity;

import java.util.ArrayList;
import java.util.List;

public final class LocalBlackListDao_Impl implements LocalBlackListDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LocalBlackListEntity> __insertionAdapterOfLocalBlackListEntity;

  /**
   * A single compiled statement shared across calls: acquire hands it out, and release must follow
   * so the next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteLocalBlackListEntity;

  public LocalBlackListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalBlackListEntity = new EntityInsertionAdapter<LocalBlackListEntity>(__db) {
      @Override
      public String createQuery() {
        // If the new row conflicts with an existing row on the table's key or a unique column, the
        // old row is replaced, so a repeated insert overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `LocalBlackListEntity`(`uId`,`source`,`userName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalBlackListEntity value) {
        // uId and source are primitives and are always bound as numbers; only userName can be
        // bound as NULL.
        stmt.bindLong(1, value.getUId());
        stmt.bindLong(2, value.getSource());
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
      }
    };
    this.__preparedStmtOfDeleteLocalBlackListEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LocalBlackListEntity  where uid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalBlackListEntity data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalBlackListEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocalBlackListEntity(final long uid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalBlackListEntity.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The uid is bound into the single placeholder on every call, so no value from an earlier
      // delete carries over on the shared statement.
      _stmt.bindLong(_argIndex, uid);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally, after endTransaction, so the shared statement is returned
      // even when the delete throws.
      __preparedStmtOfDeleteLocalBlackListEntity.release(_stmt);
    }
  }

  @Override
  public List<LocalBlackListEntity> getAllBlankListAnchorGuYa() {
    final String _sql = "select * from LocalBlackListEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("uId");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final List<LocalBlackListEntity> _result = new ArrayList<LocalBlackListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalBlackListEntity _item;
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // Built from the two numeric columns; userName is read separately and may be null.
        _item = new LocalBlackListEntity(_tmpUId,_tmpSource);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalBlackListEntity queryLocalBlack(final long uid) {
    final String _sql = "select * from LocalBlackListEntity where uId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("uId");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final LocalBlackListEntity _result;
      // Only the first row is mapped. With no matching uid the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpUId;
        _tmpUId = _cursor.getLong(_cursorIndexOfUId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result = new LocalBlackListEntity(_tmpUId,_tmpSource);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
