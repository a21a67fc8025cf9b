/*
 * Drops locally blacklisted users from user lists. The blacklist is loaded from the Room DAO on
 * first use and cached in a static list. Adding an entry appends it to the cache and inserts it in
 * the database. Deleting removes it from the database and then reloads the cache. The three filter
 * methods have identical bodies. Each removes, in place, every entry whose uid string equals a
 * blacklisted UId and returns the same list.
 */
package com.calribex.guya.chat.utils;

import android.text.TextUtils;

import com.calribex.guya.chat.room.data.LocalBlackListEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.vm.RecommendBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FiltrationBlackListDataGuYaUtil {

    /**
     * Holder-class singleton: INSTANCE is created when SingletonHolder is first initialised.
     */
    public static FiltrationBlackListDataGuYaUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public static class SingletonHolder {
        public static final FiltrationBlackListDataGuYaUtil INSTANCE = new FiltrationBlackListDataGuYaUtil();
    }

    /**
     * Shared static cache of the blacklist; null means it has not been loaded yet.
     */
    public static List<LocalBlackListEntity> localBlackListEntities;

    public static List<LocalBlackListEntity> getLocalBlackGuYa(){
        // The DAO query runs on the caller's thread, and only on the first call.
        if (localBlackListEntities==null){
            localBlackListEntities = RoomDB.getInstance(MxApplication.context).LocalBlackListDao().getAllBlankListAnchorGuYa();
        }
        return localBlackListEntities;
    }

    public static void addLocalBlackGuYa(LocalBlackListEntity anchorEntity){
        // Loads the cache first, so the new entry is added on top of the stored rows rather than a
        // reload hiding it. The database insert follows.
        getLocalBlackGuYa().add(anchorEntity);
        RoomDB.getInstance(MxApplication.context).LocalBlackListDao().insert(anchorEntity);
    }
    public static void deleteLocalBlackGuYa(long uid){
        // Deletes from the database, then replaces the cache with a fresh query instead of editing
        // it, so the cache matches the stored rows.
        RoomDB.getInstance(MxApplication.context).LocalBlackListDao().deleteLocalBlackListEntity(uid);
        localBlackListEntities = RoomDB.getInstance(MxApplication.context).LocalBlackListDao().getAllBlankListAnchorGuYa();
    }

    public List<RecommendBean.DataDTO.UserShowsDTO> getFiltrationRecommendUserShowGuYa(List<RecommendBean.DataDTO.UserShowsDTO> anchorEntityList) {
        // A null input yields a new empty list, never null.
        if (anchorEntityList==null) return new ArrayList<>();
        List<LocalBlackListEntity> localBlackListEntities = getLocalBlackGuYa();
        Iterator<RecommendBean.DataDTO.UserShowsDTO> anchorEntityIterator = anchorEntityList.iterator();
        while (anchorEntityIterator.hasNext()) {
            RecommendBean.DataDTO.UserShowsDTO next = anchorEntityIterator.next();
            for (int i = 0; i < localBlackListEntities.size(); i++) {
                // Matches as strings: UId 1024 matches uid "1024" but not "01024".
                // TextUtils.equals returns false for a null uid rather than throwing.
                if (TextUtils.equals(next.getUid(), String.valueOf(localBlackListEntities.get(i).getUId()))) {
                    // Removes from the caller's own list, which must support iterator removal. The
                    // break stops at the first match.
                    anchorEntityIterator.remove();
                    break;
                }
            }
        }
        return anchorEntityList;
    }

    /**
     * Same filtering as getFiltrationRecommendUserShowGuYa.
     */
    public List<RecommendBean.DataDTO.UserShowsDTO> getFiltrationFollowGuYa(List<RecommendBean.DataDTO.UserShowsDTO> anchorEntityList) {
        if (anchorEntityList==null) return new ArrayList<>();
        List<LocalBlackListEntity> localBlackListEntities = getLocalBlackGuYa();
        Iterator<RecommendBean.DataDTO.UserShowsDTO> anchorEntityIterator = anchorEntityList.iterator();
        while (anchorEntityIterator.hasNext()) {
            RecommendBean.DataDTO.UserShowsDTO next = anchorEntityIterator.next();
            for (int i = 0; i < localBlackListEntities.size(); i++) {
                LocalBlackListEntity localBlackListEntity = localBlackListEntities.get(i);
                if (TextUtils.equals(next.getUid(), String.valueOf(localBlackListEntity.getUId()))) {
                    anchorEntityIterator.remove();
                    break;
                }
            }
        }
        return anchorEntityList;
    }

    /**
     * Same filtering as getFiltrationRecommendUserShowGuYa.
     */
    public List<RecommendBean.DataDTO.UserShowsDTO> getFiltrationDiscoverCardGuYa(List<RecommendBean.DataDTO.UserShowsDTO> anchorEntityList) {
        if (anchorEntityList==null) return new ArrayList<>();
        List<LocalBlackListEntity> localBlackListEntities = getLocalBlackGuYa();
        Iterator<RecommendBean.DataDTO.UserShowsDTO> anchorEntityIterator = anchorEntityList.iterator();
        while (anchorEntityIterator.hasNext()) {
            RecommendBean.DataDTO.UserShowsDTO next = anchorEntityIterator.next();
            for (int i = 0; i < localBlackListEntities.size(); i++) {
                LocalBlackListEntity localBlackListEntity = localBlackListEntities.get(i);
                if (TextUtils.equals(next.getUid(), String.valueOf(localBlackListEntity.getUId()))) {
                    anchorEntityIterator.remove();
                    break;
                }
            }
        }
        return anchorEntityList;
    }


}
