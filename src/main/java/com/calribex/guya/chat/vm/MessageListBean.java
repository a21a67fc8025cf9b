/*
 * Represents one row of the conversation list: the chat target, an avatar given as either a URL or
 * a resource id, the unread count, and the latest message with its id and send time. The two
 * constructors differ only in the avatar: one sets portraitUrl and the other sets mip, leaving the
 * other field at its default. getTime and isV turn sendTime into display text and a visibility
 * flag. The TextMessage and ImageMessage fields are filled only through their setters.
 */
package com.calribex.guya.chat.vm;

import android.view.View;

import com.calribex.guya.chat.utils.TimeUtils;

import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class MessageListBean extends BaseBean{

    private String targetId; //聊天ID

    private String portraitUrl; // 头像

    private String senderUserName; //昵称

    private int unreadMessageCount; //未读消息数

    private String latestMessage; //最新消息

    private TextMessage textMessage;

    private int latestMessageId;

    private int mip;    //默认头像

    /**
     * 发送时间
     */
    private long sendTime;

    private ImageMessage imageMessage;

    public MessageListBean() {
    }

    public MessageListBean(String targetId, String senderUserName, String portraitUrl, int unreadMessageCount, String latestMessage, int latestMessageId, long sendTime) {
        this.targetId = targetId;
        this.senderUserName = senderUserName;
        this.portraitUrl = portraitUrl;
        this.unreadMessageCount = unreadMessageCount;
        this.latestMessage = latestMessage;
        this.latestMessageId = latestMessageId;
        this.sendTime = sendTime;
    }

    /**
     * Used when the avatar is a local resource id; portraitUrl stays null here.
     */
    public MessageListBean(String targetId, String senderUserName, int mip, int unreadMessageCount, String latestMessage, int latestMessageId, long sendTime) {
        this.targetId = targetId;
        this.senderUserName = senderUserName;
        this.mip = mip;
        this.unreadMessageCount = unreadMessageCount;
        this.latestMessage = latestMessage;
        this.latestMessageId = latestMessageId;
        this.sendTime = sendTime;
    }

    public TextMessage getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(TextMessage textMessage) {
        this.textMessage = textMessage;
    }

    public ImageMessage getImageMessage() {
        return imageMessage;
    }

    public void setImageMessage(ImageMessage imageMessage) {
        this.imageMessage = imageMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getLatestMessage() {
        return latestMessage;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getTime() {
        // Formats through the same TimeUtils helper that ChatMsgBean.getTime uses.
        return TimeUtils.getMsgTimeString(sendTime);
    }
    
    public int isV() {
        // Returns a View visibility constant: View.GONE when sendTime is 0, and View.VISIBLE for
        // any other value, including negative ones.
        return 0L == sendTime?View.GONE:View.VISIBLE;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }


    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMip() {
        return mip;
    }

    public void setMip(int mip) {
        this.mip = mip;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }
}
