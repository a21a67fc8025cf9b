/*
 * Room row for each gift, keyed by gift id. It holds a diamond amount, icon and resource
 * addresses, a name and two integer flags. The flags are plain ints that start at 0, so a new row
 * counts as not cached and not picked.
 */
package com.calribex.guya.chat.room.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one gift of basic-data's gift list; isCache is 1 once its animation file is
 * downloaded, isCheck marks the gift picked in the gift panel.
 */
@Entity
public class GiftsEntity {
    /**
     * param is a public column with no accessor and no part in the key; it is null unless set
     * directly.
     */
    public String param;
    @PrimaryKey
    @NonNull
    private String giftId;
    /**
     * diamond defaults to 0 when it is not set.
     */
    private int diamond;
    private String iconUrl;
    private String resUrl;
    private String name;
    /**
     * isCache and isCheck are stored as ints rather than booleans; 1 means set and 0 means unset.
     */
    private int isCache;
    private int isCheck;

    @NonNull
    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(@NonNull String giftId) {
        this.giftId = giftId;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsCache() {
        return isCache;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
