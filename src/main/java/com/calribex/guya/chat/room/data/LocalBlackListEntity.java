/*
 * Room row for each blocked user, keyed by uid. uid and source are fixed when the row is built;
 * only userName can change.
 */
package com.calribex.guya.chat.room.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for a user blocked on this device; source tells where the block was made.
 */
@Entity
public class LocalBlackListEntity {
    @PrimaryKey
    private long uId;
    private int source;
    private String userName;

    /**
     * This is the only constructor, so Room builds rows through it as well, matching its
     * parameters to the uId and source columns by name.
     */
    public LocalBlackListEntity(long uId, int source) {
        this.uId = uId;
        this.source = source;
    }

    public long getUId() {
        return uId;
    }

    public int getSource() {
        return source;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
