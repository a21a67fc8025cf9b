/*
 * Groups the four string values of a gift request: channelId, giftId, recvId and sign. The
 * constructor sets all four together and the setters can change them later. There is no
 * no-argument constructor, so every instance starts with all four values supplied by the caller.
 */
package com.calribex.guya.chat.vm;

public class GiftParams {
    private String channelId;
    private String giftId;
    private String recvId;
    private String sign;

    public GiftParams(String channelId, String giftId, String recvId, String sign) {
        this.channelId = channelId;
        this.giftId = giftId;
        this.recvId = recvId;
        this.sign = sign;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getRecvId() {
        return recvId;
    }

    public void setRecvId(String recvId) {
        this.recvId = recvId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
