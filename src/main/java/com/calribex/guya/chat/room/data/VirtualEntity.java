/*
 * Room row made only of public fields with boxed numbers, so each column stays null until
 * assigned; uid is the key.
 */
package com.calribex.guya.chat.room.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for a virtual call's material (video, answer and reply choices); its table is only
 * created and cleared, no DAO reads it.
 */
@Entity
public class VirtualEntity {
    @PrimaryKey
    public Long uid;
    public Long sid;
    public Integer source;
    public String videoUrl;
    public Integer answerNeeded;
    public String answerItem1;
    public String answerItem2;
    public String replyItem1;
    public String replyItem2;
    public String msgId;
    public String fileName;
}
