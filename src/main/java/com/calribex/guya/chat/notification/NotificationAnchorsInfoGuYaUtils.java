/*
 * Saves a batch of recommended users into the Room anchor table and hands them out one at a time
 * for local notifications. Users that were already handed out are skipped. The two static fields
 * link the calls: putNotificationAnchors records how many rows the latest batch had.
 * getNotificationAnchors then looks only at that many rows at the end of the table and marks each
 * one it returns in showingUserMap.
 */
package com.calribex.guya.chat.notification;

import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.vm.RecommendBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationAnchorsInfoGuYaUtils {

    /**
     * Size of the last batch passed to putNotificationAnchors. It stays 0 until that first call,
     * so before then getNotificationAnchors has no rows to pick from.
     */
    public static int saveAnchorCount = 0;

    /**
     * Ids already returned by getNotificationAnchors. Nothing here removes entries, so each id is
     * returned at most once while the process lives.
     */
    public static final Map<String, Boolean> showingUserMap = new HashMap<>();

    public static void putNotificationAnchors(List<RecommendBean.DataDTO.UserShowsDTO> userShows) {
        List<AnchorEntity> list_anchors = new ArrayList<>();
        saveAnchorCount = userShows.size();
        for (int i = 0; i < userShows.size(); i++) {

            RecommendBean.DataDTO.UserShowsDTO anchor = userShows.get(i);
            String name = anchor.getNickName();
            String portrait = anchor.getAvatar();
            int age = anchor.getAge();
            String id = anchor.getUid();
            AnchorEntity anchorEntity = new AnchorEntity(name, id, portrait, age);
            list_anchors.add(anchorEntity);
        }
        RoomDB.getInstance(MxApplication.context).AnchorDao().insertList(list_anchors);
    }


    public static AnchorEntity getNotificationAnchors() {
        List<AnchorEntity> list_anchors = RoomDB.getInstance(MxApplication.context).AnchorDao().getAll();
        AnchorEntity anchorEntity = null;
        if (list_anchors.size() > 0) {
            // Takes the last saveAnchorCount rows of getAll(). For example, with 10 rows and a
            // last batch of 4 this is subList(6, 10), and the first of those four whose id is not
            // in showingUserMap is returned.
            for (AnchorEntity anchor : list_anchors.subList(list_anchors.size() - saveAnchorCount, list_anchors.size())) {
                if (!showingUserMap.containsKey(anchor.getId())) {
                    anchorEntity = anchor;
                    showingUserMap.put(anchorEntity.getId(), true);
                    return anchorEntity;
                }
            }
        }
        // Null when the table is empty or every candidate in the window has already been shown.
        return anchorEntity;
    }
}
