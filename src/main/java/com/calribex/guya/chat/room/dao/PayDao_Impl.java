/*
 * Persists and reads payment records in two tables through Room: orders in GuYaGooglePaymentOrder
 * and receipt parameters in GuYaGlReceiptParams. The constructor builds insert adapters and
 * reusable delete statements against the one RoomDatabase held in __db. Each public write method
 * then runs its single statement inside its own transaction on that database. Writes use INSERT OR
 * REPLACE, so a row that collides on a unique key is overwritten rather than rejected. Reads open
 * a pooled query, map every cursor row field by field into a new entity, and close the cursor and
 * return the query to the pool whatever happens.
 */
package com.calribex.guya.chat.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calribex.guya.chat.pay.GuYaGlReceiptParams;
import com.calribex.guya.chat.pay.GuYaGooglePaymentOrder;

import java.util.ArrayList;
import java.util.List;

public final class PayDao_Impl implements PayDao {
  /**
   * Database that every adapter, statement and query in this class runs against; the transactions
   * begun below are all on this instance.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for orders and fills its six parameters from one entity
   * on each insert call.
   */
  public final EntityInsertionAdapter<GuYaGooglePaymentOrder> __insertionAdapterOfGuYaGooglePaymentOrder;

  public final EntityInsertionAdapter<GuYaGlReceiptParams> __insertionAdapterOfGuYaGlReceiptParams;

  /**
   * Reusable delete statements filtered by orderId; each is acquired before use and released
   * afterwards, as the delete methods do.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteGoogleOrder;

  public final SharedSQLiteStatement __preparedStmtOfDeleteGlReceiptParams;

  public PayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuYaGooglePaymentOrder = new EntityInsertionAdapter<GuYaGooglePaymentOrder>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders in column order; bind() must fill them at the same indexes, 1 to 6.
        return "INSERT OR REPLACE INTO `GuYaGooglePaymentOrder`(`id`,`orderId`,`content`,`sign`,`reported`,`createdTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuYaGooglePaymentOrder value) {
        stmt.bindLong(1, value.id);
        // bindString rejects null, so an absent string goes through bindNull and is stored as SQL
        // NULL.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getSign() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSign());
        }
        // reported and createdTime are primitives, so they are always bound as numbers and never
        // as NULL.
        stmt.bindLong(5, value.getReported());
        stmt.bindLong(6, value.getCreatedTime());
      }
    };
    this.__insertionAdapterOfGuYaGlReceiptParams = new EntityInsertionAdapter<GuYaGlReceiptParams>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound orderId of 0 into NULL, so a receipt with orderId 0 is stored
        // with no order id; id itself is bound as given.
        return "INSERT OR REPLACE INTO `GuYaGlReceiptParams`(`id`,`orderId`,`tradeOrderNo`,`receipt`,`sign`) VALUES (?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuYaGlReceiptParams value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getOrderId());
        if (value.getTradeOrderNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTradeOrderNo());
        }
        if (value.getReceipt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceipt());
        }
        if (value.getSign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSign());
        }
      }
    };
    // The update adapter is created but never kept.
    new EntityDeletionOrUpdateAdapter<GuYaGooglePaymentOrder>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `GuYaGooglePaymentOrder` SET `id` = ?,`orderId` = ?,`content` = ?,`sign` = ?,`reported` = ?,`createdTime` = ? WHERE `orderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuYaGooglePaymentOrder value) {
        stmt.bindLong(1, value.id);
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getSign() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSign());
        }
        stmt.bindLong(5, value.getReported());
        stmt.bindLong(6, value.getCreatedTime());
        if (value.getOrderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderId());
        }
      }
    };
    this.__preparedStmtOfDeleteGoogleOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every order row whose orderId equals the bound value, not just the first.
        final String _query = "delete from GuYaGooglePaymentOrder  where orderId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGlReceiptParams = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches orderId as stored; a receipt inserted with orderId 0 holds NULL after the
        // nullif, and NULL never equals a bound value, so deleting by 0 removes none of those
        // rows.
        final String _query = "delete from GuYaGlReceiptParams  where orderId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertGoogleOrder(GuYaGooglePaymentOrder order) {
    // Because the insert runs inside a transaction, a throw from insert() skips
    // setTransactionSuccessful, and endTransaction then rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuYaGooglePaymentOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReceipt(GuYaGlReceiptParams params) {
    // Same commit-or-roll-back pattern as insertGoogleOrder.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuYaGlReceiptParams.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGoogleOrder(String orderId) {
    // The shared statement is taken before the transaction starts and handed back in finally after
    // it ends, so a later call can reuse it even when this one throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoogleOrder.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null orderId binds NULL, and orderId=NULL is never true in SQL, so the call then deletes
      // nothing.
      if (orderId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, orderId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGoogleOrder.release(_stmt);
    }
  }

  @Override
  public void deleteGlReceiptParams(long orderId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGlReceiptParams.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, orderId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGlReceiptParams.release(_stmt);
    }
  }

  @Override
  public List<GuYaGooglePaymentOrder> getAllPaymentOrder() {
    final String _sql = "select * from GuYaGooglePaymentOrder";
    // No arguments; the pooled query must be released after the cursor is closed, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("sign");
      final int _cursorIndexOfReported = _cursor.getColumnIndexOrThrow("reported");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      // getCount presizes the list; an empty table yields an empty list, never null.
      final List<GuYaGooglePaymentOrder> _result = new ArrayList<GuYaGooglePaymentOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuYaGooglePaymentOrder _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new GuYaGooglePaymentOrder();
        _item.id = _tmpId;
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        _item.setSign(_tmpSign);
        final int _tmpReported;
        // reported is read back with getInt although the insert binds it through bindLong.
        _tmpReported = _cursor.getInt(_cursorIndexOfReported);
        _item.setReported(_tmpReported);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query returns to the pool, on both the normal path and the
      // exception path.
      _statement.release();
    }
  }

  @Override
  public List<GuYaGlReceiptParams> getAllGlReceiptParams() {
    final String _sql = "select * from GuYaGlReceiptParams";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfTradeOrderNo = _cursor.getColumnIndexOrThrow("tradeOrderNo");
      final int _cursorIndexOfReceipt = _cursor.getColumnIndexOrThrow("receipt");
      final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("sign");
      final List<GuYaGlReceiptParams> _result = new ArrayList<GuYaGlReceiptParams>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuYaGlReceiptParams _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new GuYaGlReceiptParams();
        _item.id = _tmpId;
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpTradeOrderNo;
        _tmpTradeOrderNo = _cursor.getString(_cursorIndexOfTradeOrderNo);
        _item.setTradeOrderNo(_tmpTradeOrderNo);
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        _item.setReceipt(_tmpReceipt);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        _item.setSign(_tmpSign);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GuYaGooglePaymentOrder queryGoogleOrder(String orderId) {
    final String _sql = "select * from GuYaGooglePaymentOrder where orderId=?";
    // One placeholder, filled just below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the WHERE clause match nothing, so a null orderId returns null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("sign");
      final int _cursorIndexOfReported = _cursor.getColumnIndexOrThrow("reported");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("createdTime");
      final GuYaGooglePaymentOrder _result;
      // Only the first matching row is mapped and any further rows with the same orderId are
      // ignored; when no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new GuYaGooglePaymentOrder();
        _result.id = _tmpId;
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        _result.setSign(_tmpSign);
        final int _tmpReported;
        _tmpReported = _cursor.getInt(_cursorIndexOfReported);
        _result.setReported(_tmpReported);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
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
