/*
 * Defines the SQLite schema for eleven entity tables and hands out one data-access object per
 * table group, on top of the Room persistence library. Room calls createOpenHelper once; the
 * RoomOpenHelper built there creates the tables on a fresh file, checks an existing file's schema
 * against the expected column layout, and runs the registered callbacks on create and open. The
 * invalidation tracker is given the same eleven table names, so observers are told when those
 * tables change. clearAllTables empties every table inside one transaction. The DAO getters lazily
 * build each *_Impl bound to this database and reuse it afterwards.
 */
package com.calribex.guya.chat.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calribex.guya.chat.room.dao.AnchorDao;
import com.calribex.guya.chat.room.dao.AnchorDao_Impl;
import com.calribex.guya.chat.room.dao.BannerDao;
import com.calribex.guya.chat.room.dao.BannerDao_Impl;
import com.calribex.guya.chat.room.dao.BasicDao;
import com.calribex.guya.chat.room.dao.BasicDao_Impl;
import com.calribex.guya.chat.room.dao.GiftsDao;
import com.calribex.guya.chat.room.dao.GiftsDao_Impl;
import com.calribex.guya.chat.room.dao.LocalBlackListDao;
import com.calribex.guya.chat.room.dao.LocalBlackListDao_Impl;
import com.calribex.guya.chat.room.dao.LocalCacheDao;
import com.calribex.guya.chat.room.dao.LocalCacheDao_Impl;
import com.calribex.guya.chat.room.dao.PayDao;
import com.calribex.guya.chat.room.dao.PayDao_Impl;
import com.calribex.guya.chat.room.dao.ProductDao;
import com.calribex.guya.chat.room.dao.ProductDao_Impl;
import com.calribex.guya.chat.room.dao.UserDao;
import com.calribex.guya.chat.room.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database whose DAO getters share one lock (this) and whose schema logic lives in the
 * anonymous delegate built in createOpenHelper.
 */
@SuppressWarnings("unchecked")
public final class RoomDB_Impl extends RoomDB {
  /**
   * Each of the nine DAO fields starts null and is filled at most once by its getter below;
   * volatile lets the unlocked first check in the getter see a fully built instance published by
   * another thread.
   */
  public volatile UserDao _userDao;

  public volatile GiftsDao _giftsDao;

  public volatile BasicDao _basicDao;

  public volatile BannerDao _bannerDao;

  public volatile AnchorDao _anchorDao;

  public volatile ProductDao _productDao;

  public volatile PayDao _payDao;

  public volatile LocalCacheDao _localCacheDao;

  public volatile LocalBlackListDao _localBlackListDao;

  /**
   * Builds the open helper that Room uses for every connection; the schema callbacks defined here
   * decide whether tables are created, validated or dropped when the file is opened.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument is the schema version, and the two strings passed after the delegate
    // are the identity hashes that RoomOpenHelper compares with the value stored in
    // room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs only when the database file has no schema yet, or right after dropAllTables; IF NOT
      // EXISTS keeps a repeat run from failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the only primary key column and is NOT NULL, while most other columns may hold
        // NULL; validateMigration below expects exactly these twelve columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`uid` INTEGER NOT NULL, `nickName` TEXT, `avatar` TEXT, `gender` INTEGER, `age` INTEGER, `role` INTEGER, `online` INTEGER, `balance` INTEGER, `totalCost` INTEGER, `vipMember` INTEGER NOT NULL, `vipStrExpiredDate` TEXT, `country` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GiftsEntity` (`param` TEXT, `giftId` TEXT NOT NULL, `diamond` INTEGER NOT NULL, `iconUrl` TEXT, `resUrl` TEXT, `name` TEXT, `isCache` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL, PRIMARY KEY(`giftId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BasicEntity` (`versionName` TEXT NOT NULL, `ossEndpoint` TEXT, `ossBucketName` TEXT, `imageDomain` TEXT, `agoraAppId` TEXT, `agoraRtmToken` TEXT, `rongCloudToken` TEXT, `adjustAppId` TEXT, `rongAppKey` TEXT, `dontDisturbMode` TEXT, `whatsAppId` TEXT, `whatsAppTr` TEXT, `whatsAppAr` TEXT, `whatsAppEs` TEXT, `whatsAppIn` TEXT, `whatsAppTh` TEXT, `whatsAppAll` TEXT, `appReviewMode` INTEGER NOT NULL, PRIMARY KEY(`versionName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BannersEntity` (`id` INTEGER NOT NULL, `title` TEXT, `resUrl` TEXT, `pageUrl` TEXT, `content` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnchorEntity` (`id` TEXT NOT NULL, `name` TEXT, `portrait` TEXT, `age` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite keep this table's highest id in sqlite_sequence, so ids are
        // not reused even after rows are deleted, including by clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product` TEXT, `country` TEXT, `diamonds` TEXT, `vipMembers` TEXT, `recmdProductId` TEXT, `region` TEXT, `whatsId` TEXT, `serviceId` TEXT)");
        // The primary key uid carries no NOT NULL here, so the matching check in validateMigration
        // marks it nullable (false) with primary key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VirtualEntity` (`uid` INTEGER, `sid` INTEGER, `source` INTEGER, `videoUrl` TEXT, `answerNeeded` INTEGER, `answerItem1` TEXT, `answerItem2` TEXT, `replyItem1` TEXT, `replyItem2` TEXT, `msgId` TEXT, `fileName` TEXT, PRIMARY KEY(`uid`))");
        // Here the key is orderId, not id; id is still NOT NULL, so every insert must supply it
        // while orderId is assigned by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GuYaGlReceiptParams` (`id` INTEGER NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tradeOrderNo` TEXT, `receipt` TEXT, `sign` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GuYaGooglePaymentOrder` (`id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `content` TEXT, `sign` TEXT, `reported` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalCacheEntity` (`uid` INTEGER NOT NULL, `token` TEXT, `parameter1` TEXT, `parameter2` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalBlackListEntity` (`uId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `userName` TEXT, PRIMARY KEY(`uId`))");
        // Room's bookkeeping table, holding a single row with the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row even when this method runs again after a drop. The hash
        // written here matches the first hash passed to RoomOpenHelper below, so a later open of
        // this file finds the same identity and proceeds.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6abb26c0c02e7f59f40a9f57ceb0940d\")");
      }

      // Drops the eleven entity tables but not room_master_table; Room calls this during
      // destructive recreation and then calls createAllTables, which replaces the stored hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GiftsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BasicEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BannersEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AnchorEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VirtualEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GuYaGlReceiptParams`");
        _db.execSQL("DROP TABLE IF EXISTS `GuYaGooglePaymentOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalCacheEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalBlackListEntity`");
      }

      // Runs after createAllTables on a new file; mCallbacks stays null when the builder
      // registered no callbacks, so the null check skips the loop.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or any migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database field is set and the invalidation tracker is set up before user callbacks
        // run, so a callback that queries or observes tables finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After a migration, checks each table against its expected TableInfo, one by one in
      // creation order, and throws on the first table whose columns, foreign keys or indices
      // differ.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count (12). Each Column takes name, declared type,
        // notNull flag and primary key position: "uid", "INTEGER", true, 1 reads as NOT NULL and
        // first key column, while 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsUserEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsUserEntity.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsUserEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsUserEntity.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0));
        _columnsUserEntity.put("age", new TableInfo.Column("age", "INTEGER", false, 0));
        _columnsUserEntity.put("role", new TableInfo.Column("role", "INTEGER", false, 0));
        _columnsUserEntity.put("online", new TableInfo.Column("online", "INTEGER", false, 0));
        _columnsUserEntity.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0));
        _columnsUserEntity.put("totalCost", new TableInfo.Column("totalCost", "INTEGER", false, 0));
        // vipMember is NOT NULL in the CREATE statement, so its flag is true; a migration that
        // leaves it nullable fails this check.
        _columnsUserEntity.put("vipMember", new TableInfo.Column("vipMember", "INTEGER", true, 0));
        _columnsUserEntity.put("vipStrExpiredDate", new TableInfo.Column("vipStrExpiredDate", "TEXT", false, 0));
        _columnsUserEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        // These tables declare no foreign keys and no indices, so both sets are empty and a
        // migration must not add any.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        // Reads the live layout of the table from the open database for comparison.
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        // A difference in any column's type, nullability or key position makes the two infos
        // unequal.
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          // The message prints the expected and the found layout side by side, which shows which
          // column the migration got wrong.
          throw new IllegalStateException("Migration didn't properly handle UserEntity(com.calribex.guya.chat.room.data.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // giftId is a TEXT primary key, so gifts are looked up by string id; diamond, isCache and
        // isCheck must be non-null.
        final HashMap<String, TableInfo.Column> _columnsGiftsEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsGiftsEntity.put("param", new TableInfo.Column("param", "TEXT", false, 0));
        _columnsGiftsEntity.put("giftId", new TableInfo.Column("giftId", "TEXT", true, 1));
        _columnsGiftsEntity.put("diamond", new TableInfo.Column("diamond", "INTEGER", true, 0));
        _columnsGiftsEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
        _columnsGiftsEntity.put("resUrl", new TableInfo.Column("resUrl", "TEXT", false, 0));
        _columnsGiftsEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGiftsEntity.put("isCache", new TableInfo.Column("isCache", "INTEGER", true, 0));
        _columnsGiftsEntity.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftsEntity = new TableInfo("GiftsEntity", _columnsGiftsEntity, _foreignKeysGiftsEntity, _indicesGiftsEntity);
        final TableInfo _existingGiftsEntity = TableInfo.read(_db, "GiftsEntity");
        if (!_infoGiftsEntity.equals(_existingGiftsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle GiftsEntity(com.calribex.guya.chat.room.data.GiftsEntity).\n"
                  + " Expected:\n" + _infoGiftsEntity + "\n"
                  + " Found:\n" + _existingGiftsEntity);
        }
        // BasicEntity is keyed by versionName, a TEXT column, with eighteen columns in all; only
        // the key and appReviewMode are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBasicEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsBasicEntity.put("versionName", new TableInfo.Column("versionName", "TEXT", true, 1));
        _columnsBasicEntity.put("ossEndpoint", new TableInfo.Column("ossEndpoint", "TEXT", false, 0));
        _columnsBasicEntity.put("ossBucketName", new TableInfo.Column("ossBucketName", "TEXT", false, 0));
        _columnsBasicEntity.put("imageDomain", new TableInfo.Column("imageDomain", "TEXT", false, 0));
        _columnsBasicEntity.put("agoraAppId", new TableInfo.Column("agoraAppId", "TEXT", false, 0));
        _columnsBasicEntity.put("agoraRtmToken", new TableInfo.Column("agoraRtmToken", "TEXT", false, 0));
        _columnsBasicEntity.put("rongCloudToken", new TableInfo.Column("rongCloudToken", "TEXT", false, 0));
        _columnsBasicEntity.put("adjustAppId", new TableInfo.Column("adjustAppId", "TEXT", false, 0));
        _columnsBasicEntity.put("rongAppKey", new TableInfo.Column("rongAppKey", "TEXT", false, 0));
        _columnsBasicEntity.put("dontDisturbMode", new TableInfo.Column("dontDisturbMode", "TEXT", false, 0));
        _columnsBasicEntity.put("whatsAppId", new TableInfo.Column("whatsAppId", "TEXT", false, 0));
        _columnsBasicEntity.put("whatsAppTr", new TableInfo.Column("whatsAppTr", "TEXT", false, 0));
        _columnsBasicEntity.put("whatsAppAr", new TableInfo.Column("whatsAppAr", "TEXT", false, 0));
        _columnsBasicEntity.put("whatsAppEs", new TableInfo.Column("whatsAppEs", "TEXT", false, 0));
        _columnsBasicEntity.put("whatsAppIn", new TableInfo.Column("whatsAppIn", "TEXT", false, 0));
        _columnsBasicEntity.put("whatsAppTh", new TableInfo.Column("whatsAppTh", "TEXT", false, 0));
        _columnsBasicEntity.put("whatsAppAll", new TableInfo.Column("whatsAppAll", "TEXT", false, 0));
        _columnsBasicEntity.put("appReviewMode", new TableInfo.Column("appReviewMode", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasicEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasicEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasicEntity = new TableInfo("BasicEntity", _columnsBasicEntity, _foreignKeysBasicEntity, _indicesBasicEntity);
        final TableInfo _existingBasicEntity = TableInfo.read(_db, "BasicEntity");
        if (!_infoBasicEntity.equals(_existingBasicEntity)) {
          throw new IllegalStateException("Migration didn't properly handle BasicEntity(com.calribex.guya.chat.room.data.BasicEntity).\n"
                  + " Expected:\n" + _infoBasicEntity + "\n"
                  + " Found:\n" + _existingBasicEntity);
        }
        // Banners are keyed by an INTEGER id, and type is the only other NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsBannersEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsBannersEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBannersEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsBannersEntity.put("resUrl", new TableInfo.Column("resUrl", "TEXT", false, 0));
        _columnsBannersEntity.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", false, 0));
        _columnsBannersEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsBannersEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannersEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannersEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannersEntity = new TableInfo("BannersEntity", _columnsBannersEntity, _foreignKeysBannersEntity, _indicesBannersEntity);
        final TableInfo _existingBannersEntity = TableInfo.read(_db, "BannersEntity");
        if (!_infoBannersEntity.equals(_existingBannersEntity)) {
          throw new IllegalStateException("Migration didn't properly handle BannersEntity(com.calribex.guya.chat.room.data.BannersEntity).\n"
                  + " Expected:\n" + _infoBannersEntity + "\n"
                  + " Found:\n" + _existingBannersEntity);
        }
        // AnchorEntity uses a TEXT id as its key; age is NOT NULL, so rows must carry a value for
        // it.
        final HashMap<String, TableInfo.Column> _columnsAnchorEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAnchorEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAnchorEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAnchorEntity.put("portrait", new TableInfo.Column("portrait", "TEXT", false, 0));
        _columnsAnchorEntity.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnchorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnchorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnchorEntity = new TableInfo("AnchorEntity", _columnsAnchorEntity, _foreignKeysAnchorEntity, _indicesAnchorEntity);
        final TableInfo _existingAnchorEntity = TableInfo.read(_db, "AnchorEntity");
        if (!_infoAnchorEntity.equals(_existingAnchorEntity)) {
          throw new IllegalStateException("Migration didn't properly handle AnchorEntity(com.calribex.guya.chat.room.data.AnchorEntity).\n"
                  + " Expected:\n" + _infoAnchorEntity + "\n"
                  + " Found:\n" + _existingAnchorEntity);
        }
        // AUTOINCREMENT is not part of TableInfo, so the id column here is checked only as a NOT
        // NULL INTEGER at key position 1.
        final HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsProductEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductEntity.put("product", new TableInfo.Column("product", "TEXT", false, 0));
        _columnsProductEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsProductEntity.put("diamonds", new TableInfo.Column("diamonds", "TEXT", false, 0));
        _columnsProductEntity.put("vipMembers", new TableInfo.Column("vipMembers", "TEXT", false, 0));
        _columnsProductEntity.put("recmdProductId", new TableInfo.Column("recmdProductId", "TEXT", false, 0));
        _columnsProductEntity.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsProductEntity.put("whatsId", new TableInfo.Column("whatsId", "TEXT", false, 0));
        _columnsProductEntity.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductEntity = new TableInfo("ProductEntity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        final TableInfo _existingProductEntity = TableInfo.read(_db, "ProductEntity");
        if (!_infoProductEntity.equals(_existingProductEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProductEntity(com.calribex.guya.chat.room.data.ProductEntity).\n"
                  + " Expected:\n" + _infoProductEntity + "\n"
                  + " Found:\n" + _existingProductEntity);
        }
        // Unlike the other tables, the key column uid is expected to be nullable, which matches
        // the CREATE statement without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVirtualEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsVirtualEntity.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1));
        _columnsVirtualEntity.put("sid", new TableInfo.Column("sid", "INTEGER", false, 0));
        _columnsVirtualEntity.put("source", new TableInfo.Column("source", "INTEGER", false, 0));
        _columnsVirtualEntity.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsVirtualEntity.put("answerNeeded", new TableInfo.Column("answerNeeded", "INTEGER", false, 0));
        _columnsVirtualEntity.put("answerItem1", new TableInfo.Column("answerItem1", "TEXT", false, 0));
        _columnsVirtualEntity.put("answerItem2", new TableInfo.Column("answerItem2", "TEXT", false, 0));
        _columnsVirtualEntity.put("replyItem1", new TableInfo.Column("replyItem1", "TEXT", false, 0));
        _columnsVirtualEntity.put("replyItem2", new TableInfo.Column("replyItem2", "TEXT", false, 0));
        _columnsVirtualEntity.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0));
        _columnsVirtualEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVirtualEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVirtualEntity = new TableInfo("VirtualEntity", _columnsVirtualEntity, _foreignKeysVirtualEntity, _indicesVirtualEntity);
        final TableInfo _existingVirtualEntity = TableInfo.read(_db, "VirtualEntity");
        if (!_infoVirtualEntity.equals(_existingVirtualEntity)) {
          throw new IllegalStateException("Migration didn't properly handle VirtualEntity(com.calribex.guya.chat.room.data.VirtualEntity).\n"
                  + " Expected:\n" + _infoVirtualEntity + "\n"
                  + " Found:\n" + _existingVirtualEntity);
        }
        // id is expected NOT NULL with key position 0, and orderId is the key at position 1;
        // swapping them in a migration fails this check.
        final HashMap<String, TableInfo.Column> _columnsGuYaGlReceiptParams = new HashMap<String, TableInfo.Column>(5);
        _columnsGuYaGlReceiptParams.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsGuYaGlReceiptParams.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1));
        _columnsGuYaGlReceiptParams.put("tradeOrderNo", new TableInfo.Column("tradeOrderNo", "TEXT", false, 0));
        _columnsGuYaGlReceiptParams.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0));
        _columnsGuYaGlReceiptParams.put("sign", new TableInfo.Column("sign", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuYaGlReceiptParams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuYaGlReceiptParams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuYaGlReceiptParams = new TableInfo("GuYaGlReceiptParams", _columnsGuYaGlReceiptParams, _foreignKeysGuYaGlReceiptParams, _indicesGuYaGlReceiptParams);
        final TableInfo _existingGuYaGlReceiptParams = TableInfo.read(_db, "GuYaGlReceiptParams");
        if (!_infoGuYaGlReceiptParams.equals(_existingGuYaGlReceiptParams)) {
          throw new IllegalStateException("Migration didn't properly handle GuYaGlReceiptParams(com.calribex.guya.chat.pay.GuYaGlReceiptParams).\n"
                  + " Expected:\n" + _infoGuYaGlReceiptParams + "\n"
                  + " Found:\n" + _existingGuYaGlReceiptParams);
        }
        // This table is keyed by a TEXT orderId; reported and createdTime are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsGuYaGooglePaymentOrder = new HashMap<String, TableInfo.Column>(6);
        _columnsGuYaGooglePaymentOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsGuYaGooglePaymentOrder.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1));
        _columnsGuYaGooglePaymentOrder.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsGuYaGooglePaymentOrder.put("sign", new TableInfo.Column("sign", "TEXT", false, 0));
        _columnsGuYaGooglePaymentOrder.put("reported", new TableInfo.Column("reported", "INTEGER", true, 0));
        _columnsGuYaGooglePaymentOrder.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuYaGooglePaymentOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuYaGooglePaymentOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuYaGooglePaymentOrder = new TableInfo("GuYaGooglePaymentOrder", _columnsGuYaGooglePaymentOrder, _foreignKeysGuYaGooglePaymentOrder, _indicesGuYaGooglePaymentOrder);
        final TableInfo _existingGuYaGooglePaymentOrder = TableInfo.read(_db, "GuYaGooglePaymentOrder");
        if (!_infoGuYaGooglePaymentOrder.equals(_existingGuYaGooglePaymentOrder)) {
          throw new IllegalStateException("Migration didn't properly handle GuYaGooglePaymentOrder(com.calribex.guya.chat.pay.GuYaGooglePaymentOrder).\n"
                  + " Expected:\n" + _infoGuYaGooglePaymentOrder + "\n"
                  + " Found:\n" + _existingGuYaGooglePaymentOrder);
        }
        // Four columns keyed by uid; only uid is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLocalCacheEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsLocalCacheEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsLocalCacheEntity.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsLocalCacheEntity.put("parameter1", new TableInfo.Column("parameter1", "TEXT", false, 0));
        _columnsLocalCacheEntity.put("parameter2", new TableInfo.Column("parameter2", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalCacheEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalCacheEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalCacheEntity = new TableInfo("LocalCacheEntity", _columnsLocalCacheEntity, _foreignKeysLocalCacheEntity, _indicesLocalCacheEntity);
        final TableInfo _existingLocalCacheEntity = TableInfo.read(_db, "LocalCacheEntity");
        if (!_infoLocalCacheEntity.equals(_existingLocalCacheEntity)) {
          throw new IllegalStateException("Migration didn't properly handle LocalCacheEntity(com.calribex.guya.chat.room.data.LocalCacheEntity).\n"
                  + " Expected:\n" + _infoLocalCacheEntity + "\n"
                  + " Found:\n" + _existingLocalCacheEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalBlackListEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalBlackListEntity.put("uId", new TableInfo.Column("uId", "INTEGER", true, 1));
        _columnsLocalBlackListEntity.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
        _columnsLocalBlackListEntity.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalBlackListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalBlackListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalBlackListEntity = new TableInfo("LocalBlackListEntity", _columnsLocalBlackListEntity, _foreignKeysLocalBlackListEntity, _indicesLocalBlackListEntity);
        final TableInfo _existingLocalBlackListEntity = TableInfo.read(_db, "LocalBlackListEntity");
        if (!_infoLocalBlackListEntity.equals(_existingLocalBlackListEntity)) {
          throw new IllegalStateException("Migration didn't properly handle LocalBlackListEntity(com.calribex.guya.chat.room.data.LocalBlackListEntity).\n"
                  + " Expected:\n" + _infoLocalBlackListEntity + "\n"
                  + " Found:\n" + _existingLocalBlackListEntity);
        }
      }
    }, "6abb26c0c02e7f59f40a9f57ceb0940d", "1fe79c0a760080891096c44f45b8c271");
    // Passes the context and file name from the Room builder's configuration, together with the
    // callback above, which holds all schema handling.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper; no connection is opened here,
    // so the callbacks run later on first database access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the same eleven tables as createAllTables; observers can only watch tables named here,
   * so a new table must be added to this list too.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "UserEntity","GiftsEntity","BasicEntity","BannersEntity","AnchorEntity","ProductEntity","VirtualEntity","GuYaGlReceiptParams","GuYaGooglePaymentOrder","LocalCacheEntity","LocalBlackListEntity");
  }

  /**
   * Deletes all rows from every entity table but keeps the schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes run in one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `GiftsEntity`");
      _db.execSQL("DELETE FROM `BasicEntity`");
      _db.execSQL("DELETE FROM `BannersEntity`");
      _db.execSQL("DELETE FROM `AnchorEntity`");
      _db.execSQL("DELETE FROM `ProductEntity`");
      _db.execSQL("DELETE FROM `VirtualEntity`");
      _db.execSQL("DELETE FROM `GuYaGlReceiptParams`");
      _db.execSQL("DELETE FROM `GuYaGooglePaymentOrder`");
      _db.execSQL("DELETE FROM `LocalCacheEntity`");
      _db.execSQL("DELETE FROM `LocalBlackListEntity`");
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when a delete throws.
      super.endTransaction();
      // A full WAL checkpoint writes pending log pages back into the main file, so the following
      // VACUUM can shrink the file; the cursor is closed right away because only the side effect
      // is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction; when the caller already held an outer
      // transaction, this stays true and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single UserDao_Impl for this database, building it on the first call.
   */
  @Override
  public UserDao UserDao() {
    // Fast path without locking once the DAO exists; the volatile read makes this safe to repeat.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on the database instance, the same lock every DAO getter uses.
      synchronized(this) {
        // The check is repeated inside the lock because another thread may have built the DAO
        // between the first check and taking the lock; without it two instances could be made.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy, locked construction as UserDao(); the GiftsDao_Impl built here is bound to this
   * database and reused afterwards.
   */
  @Override
  public GiftsDao GiftsDao() {
    if (_giftsDao != null) {
      return _giftsDao;
    } else {
      synchronized(this) {
        if(_giftsDao == null) {
          _giftsDao = new GiftsDao_Impl(this);
        }
        return _giftsDao;
      }
    }
  }

  /**
   * Builds the BasicDao_Impl on first call and returns the stored one on later calls.
   */
  @Override
  public BasicDao BasicDao() {
    if (_basicDao != null) {
      return _basicDao;
    } else {
      synchronized(this) {
        if(_basicDao == null) {
          _basicDao = new BasicDao_Impl(this);
        }
        return _basicDao;
      }
    }
  }

  /**
   * Returns the lazily built BannerDao_Impl, guarded by the same double check.
   */
  @Override
  public BannerDao BannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  /**
   * Returns the lazily built AnchorDao_Impl; concurrent first calls still yield one instance.
   */
  @Override
  public AnchorDao AnchorDao() {
    if (_anchorDao != null) {
      return _anchorDao;
    } else {
      synchronized(this) {
        if(_anchorDao == null) {
          _anchorDao = new AnchorDao_Impl(this);
        }
        return _anchorDao;
      }
    }
  }

  /**
   * Returns the lazily built ProductDao_Impl for this database.
   */
  @Override
  public ProductDao ProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * Returns the lazily built PayDao_Impl, created once under the shared lock.
   */
  @Override
  public PayDao PayDao() {
    if (_payDao != null) {
      return _payDao;
    } else {
      synchronized(this) {
        if(_payDao == null) {
          _payDao = new PayDao_Impl(this);
        }
        return _payDao;
      }
    }
  }

  /**
   * Returns the lazily built LocalCacheDao_Impl for this database.
   */
  @Override
  public LocalCacheDao LocalCacheDao() {
    if (_localCacheDao != null) {
      return _localCacheDao;
    } else {
      synchronized(this) {
        if(_localCacheDao == null) {
          _localCacheDao = new LocalCacheDao_Impl(this);
        }
        return _localCacheDao;
      }
    }
  }

  /**
   * Returns the lazily built LocalBlackListDao_Impl; like the other getters, it never returns null
   * because the locked branch fills the field before returning it.
   */
  @Override
  public LocalBlackListDao LocalBlackListDao() {
    if (_localBlackListDao != null) {
      return _localBlackListDao;
    } else {
      synchronized(this) {
        if(_localBlackListDao == null) {
          _localBlackListDao = new LocalBlackListDao_Impl(this);
        }
        return _localBlackListDao;
      }
    }
  }
}
