/*
 * Implements ProductDao on a Room database, storing ProductEntity rows and reading them back. The
 * constructor prepares an INSERT OR REPLACE adapter and a reusable delete-all statement, both
 * bound to __db. insert and deleteProduct each run their write in a transaction that commits only
 * if the statement finishes without throwing. getAll runs a pooled select, maps each row into a
 * new ProductEntity, and always closes the cursor and releases the query.
 */
package com.calribex.guya.chat.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calribex.guya.chat.room.data.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public final class ProductDao_Impl implements ProductDao {
  /**
   * Database shared by the insert adapter, the delete statement and the select query.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter used by insert(); it binds one ProductEntity per call into the REPLACE
    // statement.
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity whose id is 0 does not overwrite a
        // row keyed 0; when id is an integer primary key, SQLite then assigns the key itself.
        return "INSERT OR REPLACE INTO `ProductEntity`(`id`,`product`,`country`,`diamonds`,`vipMembers`,`recmdProductId`,`region`,`whatsId`,`serviceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // Nine placeholders in column order, filled at indexes 1 to 9; the id is the only value
        // that is not a string.
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so each string field that is null is bound with bindNull
        // instead.
        if (value.getProduct() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getDiamonds() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiamonds());
        }
        if (value.getVipMembers() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVipMembers());
        }
        if (value.getRecmdProductId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecmdProductId());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegion());
        }
        if (value.getWhatsId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWhatsId());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServiceId());
        }
      }
    };
    // The update adapter is created but never kept.
    new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ProductEntity` SET `id` = ?,`product` = ?,`country` = ?,`diamonds` = ?,`vipMembers` = ?,`recmdProductId` = ?,`region` = ?,`whatsId` = ?,`serviceId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getProduct() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduct());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getDiamonds() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiamonds());
        }
        if (value.getVipMembers() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVipMembers());
        }
        if (value.getRecmdProductId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecmdProductId());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegion());
        }
        if (value.getWhatsId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWhatsId());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServiceId());
        }
        stmt.bindLong(10, value.getId());
      }
    };
    // Reusable delete-all statement; each use must acquire it first and release it afterwards.
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so executing this removes every product row.
        String _query = "delete from ProductEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(ProductEntity productEntity) {
    // If insert() throws, setTransactionSuccessful is skipped and endTransaction rolls the row
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(productEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProduct() {
    // The shared statement is acquired outside the transaction and released only after
    // endTransaction, in finally, so it returns to the pool on failure too.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  @Override
  public List<ProductEntity> getAll() {
    final String _sql = "select * from ProductEntity";
    // No bound arguments; the pooled query is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once; a column missing from the table throws rather than
      // reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfDiamonds = _cursor.getColumnIndexOrThrow("diamonds");
      final int _cursorIndexOfVipMembers = _cursor.getColumnIndexOrThrow("vipMembers");
      final int _cursorIndexOfRecmdProductId = _cursor.getColumnIndexOrThrow("recmdProductId");
      final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
      final int _cursorIndexOfWhatsId = _cursor.getColumnIndexOrThrow("whatsId");
      final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
      // Presized from getCount; an empty table returns an empty list.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpId;
        // id is read with getInt to match the int setter.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new ProductEntity();
        _item.setId(_tmpId);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item.setProduct(_tmpProduct);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpDiamonds;
        _tmpDiamonds = _cursor.getString(_cursorIndexOfDiamonds);
        _item.setDiamonds(_tmpDiamonds);
        final String _tmpVipMembers;
        _tmpVipMembers = _cursor.getString(_cursorIndexOfVipMembers);
        _item.setVipMembers(_tmpVipMembers);
        final String _tmpRecmdProductId;
        _tmpRecmdProductId = _cursor.getString(_cursorIndexOfRecmdProductId);
        _item.setRecmdProductId(_tmpRecmdProductId);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final String _tmpWhatsId;
        _tmpWhatsId = _cursor.getString(_cursorIndexOfWhatsId);
        _item.setWhatsId(_tmpWhatsId);
        final String _tmpServiceId;
        _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        _item.setServiceId(_tmpServiceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are freed on both the normal path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
