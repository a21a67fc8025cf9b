/*
 * Stores and reads gift rows in the GiftsEntity table through a RoomDatabase. Two adapters are
 * built once in the constructor: one writes rows with INSERT OR REPLACE, and the other rewrites
 * the row whose giftId matches. insertList and updateGifts run those adapters inside a
 * transaction, and getAll maps every row of the table back into a new GiftsEntity. The bind
 * positions, the column lists in the SQL and the cursor reads all follow the same eight-column
 * order, so a column added to one of them must be added to all three.
 */
package com.calribex.guya.chat.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calribex.guya.chat.room.data.GiftsEntity;

import java.util.ArrayList;
import java.util.List;

public final class GiftsDao_Impl implements GiftsDao {
  /**
   * Shared by every method: all writes go through its transactions and all reads through its query
   * method.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GiftsEntity> __insertionAdapterOfGiftsEntity;

  public final EntityDeletionOrUpdateAdapter<GiftsEntity> __updateAdapterOfGiftsEntity;

  public GiftsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGiftsEntity = new EntityInsertionAdapter<GiftsEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key or unique conflict the existing row is deleted and this one is written in its
        // place, so inserting a gift that already exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `GiftsEntity`(`param`,`giftId`,`diamond`,`iconUrl`,`resUrl`,`name`,`isCache`,`isCheck`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftsEntity value) {
        // Nullable text fields are bound as SQL NULL rather than as a string. diamond, isCache and
        // isCheck are primitives bound as longs, so they can never be NULL from this side.
        if (value.param == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.param);
        }
        if (value.getGiftId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGiftId());
        }
        stmt.bindLong(3, value.getDiamond());
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getIsCache());
        stmt.bindLong(8, value.getIsCheck());
      }
    };
    this.__updateAdapterOfGiftsEntity = new EntityDeletionOrUpdateAdapter<GiftsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement and undoes its changes on a constraint conflict. There are
        // nine placeholders: the eight new values, then the giftId that selects the row.
        return "UPDATE OR ABORT `GiftsEntity` SET `param` = ?,`giftId` = ?,`diamond` = ?,`iconUrl` = ?,`resUrl` = ?,`name` = ?,`isCache` = ?,`isCheck` = ? WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftsEntity value) {
        if (value.param == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.param);
        }
        if (value.getGiftId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGiftId());
        }
        stmt.bindLong(3, value.getDiamond());
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getIsCache());
        stmt.bindLong(8, value.getIsCheck());
        // WHERE clause key
        if (value.getGiftId() == null) {
          // A null giftId binds NULL here, and giftId = NULL is never true in SQL, so such an
          // update changes no rows.
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGiftId());
        }
      }
    };
  }

  @Override
  public void insertList(final List<GiftsEntity> list) {
    // The whole list is inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the entire batch; an empty
    // list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGifts(final GiftsEntity entity) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored here, so a giftId with no
      // matching row updates nothing and raises no error.
      __updateAdapterOfGiftsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GiftsEntity> getAll() {
    final String _sql = "select * from GiftsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the table lacks any of these columns, and this happens
      // before any row is read.
      final int _cursorIndexOfParam = _cursor.getColumnIndexOrThrow("param");
      final int _cursorIndexOfGiftId = _cursor.getColumnIndexOrThrow("giftId");
      final int _cursorIndexOfDiamond = _cursor.getColumnIndexOrThrow("diamond");
      final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsCache = _cursor.getColumnIndexOrThrow("isCache");
      final int _cursorIndexOfIsCheck = _cursor.getColumnIndexOrThrow("isCheck");
      // The list is sized from the row count up front; an empty table yields an empty list, never
      // null.
      final List<GiftsEntity> _result = new ArrayList<GiftsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftsEntity _item;
        _item = new GiftsEntity();
        _item.param = _cursor.getString(_cursorIndexOfParam);
        _item.setGiftId(_cursor.getString(_cursorIndexOfGiftId));
        _item.setDiamond(_cursor.getInt(_cursorIndexOfDiamond));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setResUrl(_cursor.getString(_cursorIndexOfResUrl));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIsCache(_cursor.getInt(_cursorIndexOfIsCache));
        _item.setIsCheck(_cursor.getInt(_cursorIndexOfIsCheck));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and exception, so the cursor is always closed and the pooled
      // RoomSQLiteQuery is handed back for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
