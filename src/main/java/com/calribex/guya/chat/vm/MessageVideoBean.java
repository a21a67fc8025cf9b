/*
 * Parsed content of a virtual-call message, exposing its fields only through getters.
 */
package com.calribex.guya.chat.vm;

/**
 * Content of a system message of type 2239: the anchor who starts a virtual call, the call's sid
 * and video (resUrl), and whether its voice plays. age comes as text.
 */
public class MessageVideoBean {

    private long uid;
    private String nickName;
    private String avatar;
    private String age;
    /**
     * sid is a boxed Long, so it is null when the message has none, and unboxing it into a long
     * then throws NullPointerException.
     */
    private Long sid;
    private String resUrl;
    private int playVoice;

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public Long getSid() {
        return sid;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getPlayVoice() {
        return playVoice;
    }
}
