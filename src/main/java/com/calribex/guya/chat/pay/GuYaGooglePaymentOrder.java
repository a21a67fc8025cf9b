/*
 * Room row for one purchase record waiting to be uploaded. The key joins the purchase state and
 * the order id, so a later state of the same purchase adds a new row instead of replacing the old
 * one.
 */
package com.calribex.guya.chat.pay;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity holding a Play purchase (original JSON and signature) until the server has the
 * report; reported turns 1 once it was posted. Uploaded as JSON as it is.
 */
@Entity
public class GuYaGooglePaymentOrder {

    /**
     * id is a public column but not the primary key; nothing here sets it, so it stays 0 unless
     * written directly.
     */
    public long id;

    /**
     * "STATUS.<purchase state>-<Play order id>", so each state of a purchase gets its own row.
     */
    @PrimaryKey
    @NonNull
    private String orderId;
    private String content;
    private String sign;
    /**
     * A new row has reported 0, meaning not yet posted.
     */
    private int reported;
    private long createdTime;

    @NonNull
    public String getOrderId() {
        return orderId;
    }

    /**
     * orderId must not be null; Room rejects a null primary key on insert.
     */
    public void setOrderId(@NonNull String orderId) {
        this.orderId = orderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getReported() {
        return reported;
    }

    public void setReported(int reported) {
        this.reported = reported;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
