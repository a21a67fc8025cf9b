/*
 * Implements storage for BasicEntity, a flat record of eighteen columns: seventeen nullable
 * strings and one boolean flag. insert binds every field into one INSERT OR REPLACE inside a
 * transaction. getAll reads each row back field by field into a new entity through its setters.
 * The boolean is the only field that changes form along the way: it is written as 1 or 0 and read
 * back as true when nonzero. Three things must stay in step: the column list in createQuery, the
 * bind indexes, and the column names looked up in getAll. Adding or reordering a field means
 * changing all three.
 */
package com.calribex.guya.chat.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calribex.guya.chat.room.data.BasicEntity;

import java.util.ArrayList;
import java.util.List;

public final class BasicDao_Impl implements BasicDao {
  /**
   * Database shared by insert and getAll; it supplies the transaction for writes and runs the read
   * query.
   */
  public final RoomDatabase __db;

  /**
   * Created once in the constructor. insert reuses it, so the INSERT text and its binding logic
   * are not rebuilt on each call.
   */
  public final EntityInsertionAdapter __insertionAdapterOfBasicEntity;

  public BasicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasicEntity = new EntityInsertionAdapter<BasicEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder number i matches the i-th column named here: bind index 1 is versionName and
        // index 18 is appReviewMode. Eighteen columns need exactly eighteen question marks, and
        // adding a column means adding a placeholder and a bind step at the same position.
        return "INSERT OR REPLACE INTO `BasicEntity`(`versionName`,`ossEndpoint`,`ossBucketName`,`imageDomain`,`agoraAppId`,`agoraRtmToken`,`rongCloudToken`,`adjustAppId`,`rongAppKey`,`dontDisturbMode`,`whatsAppId`,`whatsAppTr`,`whatsAppAr`,`whatsAppEs`,`whatsAppIn`,`whatsAppTh`,`whatsAppAll`,`appReviewMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicEntity value) {
        // Each string getter is checked for null first, so bindString is never handed null. A null
        // field is stored as SQL NULL and reads back as null through getString in getAll.
        if (value.getVersionName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVersionName());
        }
        // The same null-or-string pattern repeats in column order for every remaining string
        // field, through index 17. The index in each branch must equal the field's position in the
        // column list above.
        if (value.getOssEndpoint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOssEndpoint());
        }
        if (value.getOssBucketName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOssBucketName());
        }
        if (value.getImageDomain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageDomain());
        }
        if (value.getAgoraAppId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAgoraAppId());
        }
        if (value.getAgoraRtmToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAgoraRtmToken());
        }
        if (value.getRongCloudToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRongCloudToken());
        }
        if (value.getAdjustAppId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdjustAppId());
        }
        if (value.getRongAppKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRongAppKey());
        }
        // This field is stored as plain text like the fields around it. Only appReviewMode,
        // further down, is converted to a number.
        if (value.getDontDisturbMode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDontDisturbMode());
        }
        if (value.getWhatsAppId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWhatsAppId());
        }
        if (value.getWhatsAppTr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWhatsAppTr());
        }
        if (value.getWhatsAppAr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWhatsAppAr());
        }
        if (value.getWhatsAppEs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWhatsAppEs());
        }
        if (value.getWhatsAppIn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWhatsAppIn());
        }
        if (value.getWhatsAppTh() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWhatsAppTh());
        }
        if (value.getWhatsAppAll() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWhatsAppAll());
        }
        // SQLite has no boolean column type, so the flag is turned into an integer: true binds 1
        // and false binds 0.
        final int _tmp;
        _tmp = value.isAppReviewMode() ? 1 : 0;
        // Index 18 is the last placeholder of the statement, matching appReviewMode as the last
        // column listed.
        stmt.bindLong(18, _tmp);
      }
    };
    new EntityDeletionOrUpdateAdapter<BasicEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BasicEntity` SET `versionName` = ?,`ossEndpoint` = ?,`ossBucketName` = ?,`imageDomain` = ?,`agoraAppId` = ?,`agoraRtmToken` = ?,`rongCloudToken` = ?,`adjustAppId` = ?,`rongAppKey` = ?,`dontDisturbMode` = ?,`whatsAppId` = ?,`whatsAppTr` = ?,`whatsAppAr` = ?,`whatsAppEs` = ?,`whatsAppIn` = ?,`whatsAppTh` = ?,`whatsAppAll` = ?,`appReviewMode` = ? WHERE `versionName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicEntity value) {
        if (value.getVersionName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVersionName());
        }
        if (value.getOssEndpoint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOssEndpoint());
        }
        if (value.getOssBucketName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOssBucketName());
        }
        if (value.getImageDomain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageDomain());
        }
        if (value.getAgoraAppId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAgoraAppId());
        }
        if (value.getAgoraRtmToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAgoraRtmToken());
        }
        if (value.getRongCloudToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRongCloudToken());
        }
        if (value.getAdjustAppId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdjustAppId());
        }
        if (value.getRongAppKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRongAppKey());
        }
        if (value.getDontDisturbMode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDontDisturbMode());
        }
        if (value.getWhatsAppId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWhatsAppId());
        }
        if (value.getWhatsAppTr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWhatsAppTr());
        }
        if (value.getWhatsAppAr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWhatsAppAr());
        }
        if (value.getWhatsAppEs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWhatsAppEs());
        }
        if (value.getWhatsAppIn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWhatsAppIn());
        }
        if (value.getWhatsAppTh() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWhatsAppTh());
        }
        if (value.getWhatsAppAll() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWhatsAppAll());
        }
        final int _tmp;
        _tmp = value.isAppReviewMode() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        if (value.getVersionName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVersionName());
        }
      }
    };
  }

  @Override
  public void insert(final BasicEntity basicEntity) {
    // The transaction means a write that throws leaves the existing rows as they were. Any
    // replacement of a clashing row only takes effect when the transaction commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasicEntity.insert(basicEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BasicEntity> getAll() {
    final String _sql = "select * from BasicEntity";
    // The query has zero bind arguments. The pooled object is handed back by release in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All eighteen column indexes are resolved by name once, before the loop. A column missing
      // from the result throws IllegalArgumentException at this point, before any entity is built.
      final int _cursorIndexOfVersionName = _cursor.getColumnIndexOrThrow("versionName");
      final int _cursorIndexOfOssEndpoint = _cursor.getColumnIndexOrThrow("ossEndpoint");
      final int _cursorIndexOfOssBucketName = _cursor.getColumnIndexOrThrow("ossBucketName");
      final int _cursorIndexOfImageDomain = _cursor.getColumnIndexOrThrow("imageDomain");
      final int _cursorIndexOfAgoraAppId = _cursor.getColumnIndexOrThrow("agoraAppId");
      final int _cursorIndexOfAgoraRtmToken = _cursor.getColumnIndexOrThrow("agoraRtmToken");
      final int _cursorIndexOfRongCloudToken = _cursor.getColumnIndexOrThrow("rongCloudToken");
      final int _cursorIndexOfAdjustAppId = _cursor.getColumnIndexOrThrow("adjustAppId");
      final int _cursorIndexOfRongAppKey = _cursor.getColumnIndexOrThrow("rongAppKey");
      final int _cursorIndexOfDontDisturbMode = _cursor.getColumnIndexOrThrow("dontDisturbMode");
      final int _cursorIndexOfWhatsAppId = _cursor.getColumnIndexOrThrow("whatsAppId");
      final int _cursorIndexOfWhatsAppTr = _cursor.getColumnIndexOrThrow("whatsAppTr");
      final int _cursorIndexOfWhatsAppAr = _cursor.getColumnIndexOrThrow("whatsAppAr");
      final int _cursorIndexOfWhatsAppEs = _cursor.getColumnIndexOrThrow("whatsAppEs");
      final int _cursorIndexOfWhatsAppIn = _cursor.getColumnIndexOrThrow("whatsAppIn");
      final int _cursorIndexOfWhatsAppTh = _cursor.getColumnIndexOrThrow("whatsAppTh");
      final int _cursorIndexOfWhatsAppAll = _cursor.getColumnIndexOrThrow("whatsAppAll");
      final int _cursorIndexOfAppReviewMode = _cursor.getColumnIndexOrThrow("appReviewMode");
      // The list is presized from the cursor's row count; with no stored rows the result is an
      // empty list, not null.
      final List<BasicEntity> _result = new ArrayList<BasicEntity>(_cursor.getCount());
      // Builds one BasicEntity per row. The query has no ORDER BY, so the list follows whatever
      // order SQLite returns the rows in.
      while(_cursor.moveToNext()) {
        final BasicEntity _item;
        _item = new BasicEntity();
        final String _tmpVersionName;
        // getString gives null for a NULL column, so a string field inserted as null comes back as
        // null rather than as text.
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        _item.setVersionName(_tmpVersionName);
        final String _tmpOssEndpoint;
        _tmpOssEndpoint = _cursor.getString(_cursorIndexOfOssEndpoint);
        _item.setOssEndpoint(_tmpOssEndpoint);
        final String _tmpOssBucketName;
        _tmpOssBucketName = _cursor.getString(_cursorIndexOfOssBucketName);
        _item.setOssBucketName(_tmpOssBucketName);
        final String _tmpImageDomain;
        _tmpImageDomain = _cursor.getString(_cursorIndexOfImageDomain);
        _item.setImageDomain(_tmpImageDomain);
        final String _tmpAgoraAppId;
        _tmpAgoraAppId = _cursor.getString(_cursorIndexOfAgoraAppId);
        _item.setAgoraAppId(_tmpAgoraAppId);
        final String _tmpAgoraRtmToken;
        _tmpAgoraRtmToken = _cursor.getString(_cursorIndexOfAgoraRtmToken);
        _item.setAgoraRtmToken(_tmpAgoraRtmToken);
        final String _tmpRongCloudToken;
        _tmpRongCloudToken = _cursor.getString(_cursorIndexOfRongCloudToken);
        _item.setRongCloudToken(_tmpRongCloudToken);
        final String _tmpAdjustAppId;
        _tmpAdjustAppId = _cursor.getString(_cursorIndexOfAdjustAppId);
        _item.setAdjustAppId(_tmpAdjustAppId);
        final String _tmpRongAppKey;
        _tmpRongAppKey = _cursor.getString(_cursorIndexOfRongAppKey);
        _item.setRongAppKey(_tmpRongAppKey);
        final String _tmpDontDisturbMode;
        _tmpDontDisturbMode = _cursor.getString(_cursorIndexOfDontDisturbMode);
        _item.setDontDisturbMode(_tmpDontDisturbMode);
        final String _tmpWhatsAppId;
        _tmpWhatsAppId = _cursor.getString(_cursorIndexOfWhatsAppId);
        _item.setWhatsAppId(_tmpWhatsAppId);
        final String _tmpWhatsAppTr;
        _tmpWhatsAppTr = _cursor.getString(_cursorIndexOfWhatsAppTr);
        _item.setWhatsAppTr(_tmpWhatsAppTr);
        final String _tmpWhatsAppAr;
        _tmpWhatsAppAr = _cursor.getString(_cursorIndexOfWhatsAppAr);
        _item.setWhatsAppAr(_tmpWhatsAppAr);
        final String _tmpWhatsAppEs;
        _tmpWhatsAppEs = _cursor.getString(_cursorIndexOfWhatsAppEs);
        _item.setWhatsAppEs(_tmpWhatsAppEs);
        final String _tmpWhatsAppIn;
        _tmpWhatsAppIn = _cursor.getString(_cursorIndexOfWhatsAppIn);
        _item.setWhatsAppIn(_tmpWhatsAppIn);
        final String _tmpWhatsAppTh;
        _tmpWhatsAppTh = _cursor.getString(_cursorIndexOfWhatsAppTh);
        _item.setWhatsAppTh(_tmpWhatsAppTh);
        final String _tmpWhatsAppAll;
        _tmpWhatsAppAll = _cursor.getString(_cursorIndexOfWhatsAppAll);
        _item.setWhatsAppAll(_tmpWhatsAppAll);
        final boolean _tmpAppReviewMode;
        final int _tmp;
        // Reads the stored integer back into the flag. A true flag stored as 1 reads back as 1 and
        // gives true; 0 gives false. Any other nonzero value, such as 2, would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfAppReviewMode);
        _tmpAppReviewMode = _tmp != 0;
        _item.setAppReviewMode(_tmpAppReviewMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first and then the query returns to the pool, even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
