/*
 * Room row for each uid, holding a token and two spare text parameters. Because uid is the key,
 * saving again for the same uid targets the same row.
 */
package com.calribex.guya.chat.room.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity keeping the login token of a uid, read when SharedPreferences hold none.
 */
@Entity
public class LocalCacheEntity {
    @PrimaryKey
    private long uid;
    private String token;
    /**
     * parameter1 and parameter2 have no meaning set in this class; both stay null unless their
     * setters are called.
     */
    private String parameter1;
    private String parameter2;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getParameter1() {
        return parameter1;
    }

    public void setParameter1(String parameter1) {
        this.parameter1 = parameter1;
    }

    public String getParameter2() {
        return parameter2;
    }

    public void setParameter2(String parameter2) {
        this.parameter2 = parameter2;
    }
}
