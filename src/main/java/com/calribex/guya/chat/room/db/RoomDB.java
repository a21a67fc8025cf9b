/*
 * Declares the Room database at schema version 7 and hands out one shared instance of it. The
 * tables cover users, gifts, basic settings, banners, anchors, products, virtual entries, payment
 * receipts and orders, a local cache and a local blacklist. Callers reach each table through the
 * abstract DAO accessors, which Room implements in the class it generates. getInstance builds the
 * database on its first call and stores it in a static field, which later calls return.
 */
package com.calribex.guya.chat.room.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.pay.GuYaGlReceiptParams;
import com.calribex.guya.chat.pay.GuYaGooglePaymentOrder;
import com.calribex.guya.chat.room.dao.AnchorDao;
import com.calribex.guya.chat.room.dao.BannerDao;
import com.calribex.guya.chat.room.dao.BasicDao;
import com.calribex.guya.chat.room.dao.GiftsDao;
import com.calribex.guya.chat.room.dao.LocalBlackListDao;
import com.calribex.guya.chat.room.dao.LocalCacheDao;
import com.calribex.guya.chat.room.dao.PayDao;
import com.calribex.guya.chat.room.dao.ProductDao;
import com.calribex.guya.chat.room.dao.UserDao;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.data.BannersEntity;
import com.calribex.guya.chat.room.data.BasicEntity;
import com.calribex.guya.chat.room.data.GiftsEntity;
import com.calribex.guya.chat.room.data.LocalBlackListEntity;
import com.calribex.guya.chat.room.data.LocalCacheEntity;
import com.calribex.guya.chat.room.data.ProductEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.data.VirtualEntity;

/**
 * Raise the version whenever an entity's columns change. Because the builder enables destructive
 * fallback, a version change that has no migration path drops and recreates the tables, and their
 * stored rows are lost.
 */
@Database(entities = {UserEntity.class, GiftsEntity.class,
        BasicEntity.class, BannersEntity.class,
        AnchorEntity.class, ProductEntity.class,
        VirtualEntity.class, GuYaGlReceiptParams.class,
        GuYaGooglePaymentOrder.class, LocalCacheEntity.class, LocalBlackListEntity.class},
        version = 7)
public abstract class RoomDB extends RoomDatabase {
    // Null until getInstance first runs, then holds the built database for the rest of the
    // process.
    public static RoomDB instance;

    static {
        new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE LocalBlackListEntity (uId LONG,userName TEXT, PRIMARY KEY(uId))");
            }
        };
    }

    // Room implements these accessors, and each one is named after the DAO type it returns, so
    // calls read as RoomDB.getInstance(ctx).UserDao().
    public abstract UserDao UserDao();
    public abstract GiftsDao GiftsDao();
    public abstract BasicDao BasicDao();
    public abstract BannerDao BannerDao();
    public abstract AnchorDao AnchorDao();
    public abstract ProductDao ProductDao();
    public abstract PayDao PayDao();
    public abstract LocalCacheDao LocalCacheDao();
    public abstract LocalBlackListDao LocalBlackListDao();

    // Builds the database under the class lock the first time it is called, using the given
    // context, and returns the cached object on every later call.
    public static RoomDB getInstance(Context context) {
        if (instance == null) {
            synchronized (RoomDB.class) {
                // allowMainThreadQueries lets DAO calls run on the UI thread, which is where the
                // activity helpers call them from their lifecycle and click code.
                RoomDatabase.Builder<RoomDB> builder = Room.databaseBuilder(context,
                        RoomDB.class, Constant.DATA_BASE_NAME).allowMainThreadQueries();
                if (builder != null){
                    // When Room finds no migration path for a version change, it wipes and
                    // rebuilds the tables instead of throwing at open time.
                    builder.fallbackToDestructiveMigration();
                }
                RoomDB bb = builder.build();
                instance = bb;
            }
        }
        return instance;
    }


}
