/*
 * Lazily loads the current user and the basic config into the Constant fields, which then serve
 * every later call; only the first row of each Room table is used.
 */
package com.calribex.guya.chat.utils;

import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.room.data.BasicEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;

import java.util.List;

/**
 * 不依赖页面取得当前用户与基础配置：先取 Constant 缓存，没有再查 Room
 */
public class BaseUserGuYaUtil {

    public static class SingletonHolder {
        public static final BaseUserGuYaUtil INSTANCE = new BaseUserGuYaUtil();
    }

    public static BaseUserGuYaUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public UserEntity getUserInfo() {
        // Queries only while the cache is empty; once it is set, database changes go unseen until
        // Constant.mUserEntity is replaced.
        if (null == Constant.mUserEntity) {
            List<UserEntity> all = RoomDB.getInstance(MxApplication.context).UserDao().getAll();
            UserEntity userEntity;
            if (all != null && all.size() > 0) {
                userEntity = all.get(0);
            } else {
                // With no stored user, a blank entity with balance 0 is cached, so balance checks
                // see 0 instead of null.
                userEntity = new UserEntity();
                userEntity.setBalance(0L);
            }
            Constant.mUserEntity = userEntity;
        }
        return Constant.mUserEntity;
    }

    public BasicEntity getBasicInfo() {
        if (null == Constant.mBasicEntity) {
            List<BasicEntity> all = RoomDB.getInstance(MxApplication.context).BasicDao().getAll();
            Constant.mBasicEntity = (all != null && all.size() > 0) ? all.get(0) : new BasicEntity();
        }
        return Constant.mBasicEntity;
    }
}
