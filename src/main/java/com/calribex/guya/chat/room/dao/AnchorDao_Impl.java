/*
 * Implements the anchor storage contract on a RoomDatabase by spelling out the SQL each method
 * runs. Writes go through one insertion adapter that binds an AnchorEntity into a four-column
 * INSERT OR REPLACE, and each write is wrapped in a database transaction. Reads acquire a pooled
 * query, walk the cursor, and copy each column into a fresh entity through its setters. Every read
 * closes its cursor and then returns its query to the pool in a finally block, so any change must
 * keep the order: acquire, query, map, close, release.
 */
package com.calribex.guya.chat.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calribex.guya.chat.room.data.AnchorEntity;

import java.util.ArrayList;
import java.util.List;

public final class AnchorDao_Impl implements AnchorDao {
  /**
   * Database that every method uses, both to open transactions and to run queries.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call; it compiles its statement from
   * createQuery and fills it through bind.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAnchorEntity;

  public AnchorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnchorEntity = new EntityInsertionAdapter<AnchorEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the placeholder indexes 1 to 4 used in bind. On a
        // clash with an existing key, the old row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `AnchorEntity`(`id`,`name`,`portrait`,`age`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnchorEntity value) {
        // Each nullable string field is bound as SQL NULL rather than passed to bindString. Age is
        // an int, so it is always bound, widened to a long at index 4.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPortrait() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPortrait());
        }
        stmt.bindLong(4, value.getAge());
      }
    };
    new EntityDeletionOrUpdateAdapter<AnchorEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AnchorEntity` SET `id` = ?,`name` = ?,`portrait` = ?,`age` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnchorEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPortrait() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPortrait());
        }
        stmt.bindLong(4, value.getAge());
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final AnchorEntity anchor) {
    // The insert runs inside a transaction. If it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnchorEntity.insert(anchor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<AnchorEntity> anchorList) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every entity is stored or, on an
      // exception, none are. An empty list leaves the table unchanged.
      __insertionAdapterOfAnchorEntity.insert(anchorList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnchorEntity> getAll() {
    final String _sql = "select * from AnchorEntity";
    // Takes a pooled query that has zero bind arguments; the finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong slot.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPortrait = _cursor.getColumnIndexOrThrow("portrait");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      // The list is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<AnchorEntity> _result = new ArrayList<AnchorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnchorEntity _item;
        _item = new AnchorEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPortrait;
        _tmpPortrait = _cursor.getString(_cursorIndexOfPortrait);
        _item.setPortrait(_tmpPortrait);
        final int _tmpAge;
        // Age is read back as an int, which mirrors the int that insert widens to a long.
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on success and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AnchorEntity queryAnchor(final long uid) {
    final String _sql = "select * from AnchorEntity where id=?";
    // The query has one bind slot, for the id argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPortrait = _cursor.getColumnIndexOrThrow("portrait");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final AnchorEntity _result;
      // moveToFirst is false when nothing matches, which gives a null result. When several rows
      // match, only the first is read.
      if(_cursor.moveToFirst()) {
        _result = new AnchorEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPortrait;
        _tmpPortrait = _cursor.getString(_cursorIndexOfPortrait);
        _result.setPortrait(_tmpPortrait);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _result.setAge(_tmpAge);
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
