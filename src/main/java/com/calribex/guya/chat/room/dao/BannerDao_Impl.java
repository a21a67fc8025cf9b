/*
 * Implements banner storage on a RoomDatabase. insertList binds each BannersEntity into a
 * six-column INSERT OR REPLACE inside one transaction. deleteBanner reuses a shared prepared
 * statement that empties the table, and getAll maps every row back to a new entity. Calling
 * deleteBanner and then insertList replaces the stored set, but the two calls run in separate
 * transactions, so a read made between them sees an empty table.
 */
package com.calribex.guya.chat.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calribex.guya.chat.room.data.BannersEntity;

import java.util.ArrayList;
import java.util.List;

public final class BannerDao_Impl implements BannerDao {
  public final RoomDatabase __db;

  /**
   * Reused for every insertList call; bind places id at the first placeholder.
   */
  public final EntityInsertionAdapter __insertionAdapterOfBannersEntity;

  /**
   * Compiled once and shared. acquire hands out the statement and release must give it back, which
   * deleteBanner does in its finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteBanner;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannersEntity = new EntityInsertionAdapter<BannersEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BannersEntity`(`id`,`title`,`resUrl`,`pageUrl`,`content`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannersEntity value) {
        // id and type are ints, so they are always bound. The four string fields become SQL NULL
        // when they are null.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResUrl());
        }
        if (value.getPageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPageUrl());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        stmt.bindLong(6, value.getType());
      }
    };
    this.__preparedStmtOfDeleteBanner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BannersEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<BannersEntity> gifts) {
    __db.beginTransaction();
    try {
      // Every element is written within the one transaction, so an exception leaves no partial
      // list stored.
      __insertionAdapterOfBannersEntity.insert(gifts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBanner() {
    // The statement is acquired before the transaction opens and released only after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBanner.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; deleting from an empty table succeeds with a count
      // of zero.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBanner.release(_stmt);
    }
  }

  @Override
  public List<BannersEntity> getAll() {
    final String _sql = "select * from BannersEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfResUrl = _cursor.getColumnIndexOrThrow("resUrl");
      final int _cursorIndexOfPageUrl = _cursor.getColumnIndexOrThrow("pageUrl");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // An empty table yields an empty list, never null.
      final List<BannersEntity> _result = new ArrayList<BannersEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannersEntity _item;
        _item = new BannersEntity();
        final int _tmpId;
        // Columns are read at the indexes resolved above, so the mapping does not depend on the
        // order of columns in the table.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        _item.setResUrl(_tmpResUrl);
        final String _tmpPageUrl;
        _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
        _item.setPageUrl(_tmpPageUrl);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
