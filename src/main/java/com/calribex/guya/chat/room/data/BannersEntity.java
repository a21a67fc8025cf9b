/*
 * Room row for one banner, keyed by its integer id; every value is a plain field with a getter and
 * setter and no checks.
 */
package com.calribex.guya.chat.room.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one home banner of basic-data: the image (resUrl) and the page a tap opens.
 */
@Entity
public class BannersEntity {
    @PrimaryKey
    private int id;
    private String title;
    private String resUrl;
    /**
     * pageUrl may be null or empty; this class does not check it.
     */
    private String pageUrl;
    private String content;
    /**
     * type is stored as given; nothing here interprets it.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
