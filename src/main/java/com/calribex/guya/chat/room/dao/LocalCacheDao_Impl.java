/*
 * Carries out LocalCacheDao against a RoomDatabase using an insert adapter and a shared delete
 * statement, both prepared in the constructor. Both writes run inside a transaction, and getAll
 * maps each row of LocalCacheEntity to a new entity through its setters.
 */
package com.calribex.guya.chat.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calribex.guya.chat.room.data.LocalCacheEntity;

import java.util.ArrayList;
import java.util.List;

public final class LocalCacheDao_Impl implements LocalCacheDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LocalCacheEntity> __insertionAdapterOfLocalCacheEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteLocalCache;

  public LocalCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalCacheEntity = new EntityInsertionAdapter<LocalCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any row that conflicts on a key. uid is a primitive bound
        // as a number, while token and both parameters may be bound as NULL.
        return "INSERT OR REPLACE INTO `LocalCacheEntity`(`uid`,`token`,`parameter1`,`parameter2`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalCacheEntity value) {
        stmt.bindLong(1, value.getUid());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getParameter1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParameter1());
        }
        if (value.getParameter2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParameter2());
        }
      }
    };
    this.__preparedStmtOfDeleteLocalCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this statement empties the whole table. It takes no
        // arguments, so the shared statement is executed without binding anything.
        final String _query = "delete from LocalCacheEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalCacheEntity data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalCacheEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocalCache() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalCache.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method ignores. On an
      // empty table it removes zero rows and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally so the shared statement is free for the next call even if the delete
      // throws.
      __preparedStmtOfDeleteLocalCache.release(_stmt);
    }
  }

  @Override
  public List<LocalCacheEntity> getAll() {
    final String _sql = "select * from LocalCacheEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfParameter1 = _cursor.getColumnIndexOrThrow("parameter1");
      final int _cursorIndexOfParameter2 = _cursor.getColumnIndexOrThrow("parameter2");
      // The list is sized up front from getCount; with no rows the method returns an empty list,
      // never null.
      final List<LocalCacheEntity> _result = new ArrayList<LocalCacheEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalCacheEntity _item;
        _item = new LocalCacheEntity();
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setToken(_cursor.getString(_cursorIndexOfToken));
        _item.setParameter1(_cursor.getString(_cursorIndexOfParameter1));
        _item.setParameter2(_cursor.getString(_cursorIndexOfParameter2));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run on success or exception, so the cursor is never left open and the pooled query
      // goes back for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
