/*
 * Plain holder for one call invitation, passed between caller and callee. Every field starts at
 * null or 0 and keeps whatever a setter stores; nothing here checks the values. A field the sender
 * never sets therefore stays at its default.
 */
package com.calribex.guya.chat.call;

/**
 * The call invitation sent as JSON in the signalling content: who calls (nickName, avatar, age,
 * gender), the call type and both media tokens. callId is the other party's uid, channelId the
 * signalling channel; both are filled in on the phone.
 */
public class CallInvitationInfo {

    private String callId;
    private String channelId;
    private String callerToken;
    private String calleeToken;
    /**
     * callType and gender are stored as given, with no range check, so the meaning of their
     * numbers rests with the code that builds the invitation.
     */
    private int callType;
    private int gender;
    private int age;
    private String avatar;
    private String nickName;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCallerToken() {
        return callerToken;
    }

    public void setCallerToken(String callerToken) {
        this.callerToken = callerToken;
    }

    public String getCalleeToken() {
        return calleeToken;
    }

    public void setCalleeToken(String calleeToken) {
        this.calleeToken = calleeToken;
    }

    /**
     * callType and gender can be written here, but this class has no getters for them, so only
     * code that reads the fields directly sees their values.
     */
    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    /**
     * age stays 0 when it is never set, and that cannot be told apart from a real 0.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
