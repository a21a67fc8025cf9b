/*
 * Describes the fields carried in a chat message's extra JSON string; ChatMsgBean parses that
 * string into this class and uses an empty instance when parsing yields null. Besides the message
 * id and sid, it records the message type and whether an interactive questionnaire must be queried
 * or answered. It also holds two answer options, each with hidden and shown text, plus a time
 * limit and time range, a voice flag, a user id and a resource URL.
 */
package com.calribex.guya.chat.vm;

/**
 * 会话消息扩展字段
 */
public class MsgExtraBean {
    /**
     * 会话ID
     */
    private String msgId;

    /**
     * A boxed Long, so it is null until set, unlike the primitive fields, which default to 0;
     * ChatMsgBean.getExtraSId turns that null into the text "null".
     */
    private Long sid;

    private int msgType; //记录消息类型
    private int queryNeeded; //记录是否需要查询互动问卷
    private int answerNeeded; //记录是否需要回答互动问卷
    private String answerItem1; //记录回答问卷选项1的隐藏文本

    public int getPlayVoice() {
        return playVoice;
    }

    public void setPlayVoice(int playVoice) {
        this.playVoice = playVoice;
    }

    private int playVoice;

    /**
     * Primitive, so it reads 0 when not set; its accessors are named getuId and setuId.
     */
    private long uId;

    private String replyItem1; //记录回答问卷选项1的显示文本
    private String answerItem2; //记录回答问卷选项2的隐藏文本
    private String replyItem2; //记录回答问卷选项2的显示文本
    private int timeLimit; //从请求到回答的时间限制
    private String timeRange; //问卷的时间范围

    public long getuId() {
        return uId;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }

    private String resUrl;

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getQueryNeeded() {
        return queryNeeded;
    }

    public void setQueryNeeded(int queryNeeded) {
        this.queryNeeded = queryNeeded;
    }

    public int getAnswerNeeded() {
        return answerNeeded;
    }

    public void setAnswerNeeded(int answerNeeded) {
        this.answerNeeded = answerNeeded;
    }

    public String getAnswerItem1() {
        return answerItem1;
    }

    public void setAnswerItem1(String answerItem1) {
        this.answerItem1 = answerItem1;
    }

    public String getReplyItem1() {
        return replyItem1;
    }

    public void setReplyItem1(String replyItem1) {
        this.replyItem1 = replyItem1;
    }

    public String getAnswerItem2() {
        return answerItem2;
    }

    public void setAnswerItem2(String answerItem2) {
        this.answerItem2 = answerItem2;
    }

    public String getReplyItem2() {
        return replyItem2;
    }

    public void setReplyItem2(String replyItem2) {
        this.replyItem2 = replyItem2;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }
}
