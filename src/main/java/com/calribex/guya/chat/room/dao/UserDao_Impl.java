/*
 * Stores and reads UserEntity rows through a RoomDatabase. The constructor builds three reusable
 * statement helpers bound to that database, and each DAO method either drives one of them inside a
 * transaction or runs a plain query. Writes bind the entity's twelve properties to SQL
 * placeholders in the same order as the columns in each statement. Null boxed values become SQL
 * NULL and the boolean vipMember becomes 1 or 0. getAll reverses that mapping and turns each
 * cursor row back into a UserEntity. All state lives in final fields set once in the constructor,
 * so one instance serves every call.
 */
package com.calribex.guya.chat.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calribex.guya.chat.room.data.UserEntity;

import java.util.ArrayList;
import java.util.List;

public final class UserDao_Impl implements UserDao {
  /**
   * Database that every statement and transaction runs against; the adapters below are created
   * with it as well.
   */
  public final RoomDatabase __db;

  /**
   * Helper that compiles the INSERT statement once and binds a UserEntity to it on each insert
   * call.
   */
  public final EntityInsertionAdapter __insertionAdapterOfUserEntity;

  /**
   * Helper for the UPDATE statement; unlike insertion, it binds the uid a second time for the
   * WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfUserEntity;

  /**
   * Shared statement for deleting all user rows; it is acquired and released around each
   * deleteUser call so the compiled statement can be reused.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when an insert clashes with an existing row on a unique or primary
        // key, that row is deleted and the new one is written instead of the insert failing.
        return "INSERT OR REPLACE INTO `UserEntity`(`uid`,`nickName`,`avatar`,`gender`,`age`,`role`,`online`,`balance`,`totalCost`,`vipMember`,`vipStrExpiredDate`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Placeholder indexes are 1-based and follow the column list in the query, so any
        // reordering of columns there needs the same change here.
        stmt.bindLong(1, value.getUid());
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGender());
        }
        if (value.getAge() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAge());
        }
        if (value.getRole() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRole());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOnline());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBalance());
        }
        if (value.getTotalCost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTotalCost());
        }
        // vipMember is a primitive boolean, so it is never null; it is stored as 1 for true and 0
        // for false.
        final int _tmp;
        _tmp = value.isVipMember() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getVipStrExpiredDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVipStrExpiredDate());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo its changes; a uid
        // with no matching row updates nothing.
        return "UPDATE OR ABORT `UserEntity` SET `uid` = ?,`nickName` = ?,`avatar` = ?,`gender` = ?,`age` = ?,`role` = ?,`online` = ?,`balance` = ?,`totalCost` = ?,`vipMember` = ?,`vipStrExpiredDate` = ?,`country` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getUid());
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGender());
        }
        if (value.getAge() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAge());
        }
        if (value.getRole() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRole());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOnline());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBalance());
        }
        if (value.getTotalCost() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTotalCost());
        }
        final int _tmp;
        _tmp = value.isVipMember() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getVipStrExpiredDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVipStrExpiredDate());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        // The thirteenth placeholder feeds the WHERE clause, so the row chosen is the one whose
        // uid equals the entity's current uid.
        stmt.bindLong(13, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from UserEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserEntity entity) {
    // Any exception from the insert skips setTransactionSuccessful, so endTransaction rolls the
    // write back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final UserEntity entity) {
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update; the count of changed rows it yields is not
      // used, so callers cannot tell whether any row matched.
      __updateAdapterOfUserEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    // The statement is acquired before the transaction starts and released only after it ends, in
    // finally, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so every row in UserEntity is removed in one step.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public List<UserEntity> getAll() {
    final String _sql = "select * from UserEntity";
    // The 0 means the query has no bind arguments; the acquired query object is released in
    // finally once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop; a missing column throws here rather
      // than yielding a wrong index.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfTotalCost = _cursor.getColumnIndexOrThrow("totalCost");
      final int _cursorIndexOfVipMember = _cursor.getColumnIndexOrThrow("vipMember");
      final int _cursorIndexOfVipStrExpiredDate = _cursor.getColumnIndexOrThrow("vipStrExpiredDate");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      // The list is sized to the row count up front; an empty table gives an empty list, not null.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserEntity _item;
        _item = new UserEntity();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final Integer _tmpGender;
        // isNull is checked first for each boxed column so that a NULL stays null in the entity
        // instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final Integer _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
        _item.setAge(_tmpAge);
        final Integer _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        }
        _item.setRole(_tmpRole);
        final Integer _tmpOnline;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        }
        _item.setOnline(_tmpOnline);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        _item.setBalance(_tmpBalance);
        final Long _tmpTotalCost;
        if (_cursor.isNull(_cursorIndexOfTotalCost)) {
          _tmpTotalCost = null;
        } else {
          _tmpTotalCost = _cursor.getLong(_cursorIndexOfTotalCost);
        }
        _item.setTotalCost(_tmpTotalCost);
        final boolean _tmpVipMember;
        final int _tmp;
        // There is no null check here: the column is read as an int and any value other than 0
        // becomes true, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfVipMember);
        _tmpVipMember = _tmp != 0;
        _item.setVipMember(_tmpVipMember);
        final String _tmpVipStrExpiredDate;
        _tmpVipStrExpiredDate = _cursor.getString(_cursorIndexOfVipStrExpiredDate);
        _item.setVipStrExpiredDate(_tmpVipStrExpiredDate);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
