/*
 * Custom chat message for a gift. It carries text, an image, a diamond amount, the gift name and
 * id, a send time and an extra string, plus the sender. encode writes these as UTF-8 JSON and the
 * byte-array constructor reads them back. The parcel creator goes through the same constructor, so
 * JSON is the only wire form. The message tag registers the type with the IM library as a counted
 * message.
 */
package com.calribex.guya.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物消息
 */
@MessageTag(value = "GY:GiftMsg", flag = MessageTag.ISCOUNTED)
public class GiftMessage extends MessageContent {
    private String content;
    private String imageUrl;
    private int diamond;
    private String giftName;
    private String giftId;
    private String sendTime;
    private String extra;

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            // Reads the parcel as one byte array and decodes it as JSON, the same form that encode
            // produces.
            return new GiftMessage(source.createByteArray());
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    public GiftMessage() {
    }

    /**
     * On malformed JSON the exception is only printed, and the object keeps its defaults: null
     * strings, diamond 0 and no sender set.
     */
    public GiftMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString with a null fallback keeps absent keys null instead of empty text, so
            // putOpt in encode leaves them out again.
            content = json.optString("content", null);
            imageUrl = json.optString("imageUrl", null);
            // optInt returns 0 when diamond is missing or not numeric.
            diamond = json.optInt("diamond");
            giftName = json.optString("giftName", null);
            giftId = json.optString("giftId", null);
            sendTime = json.optString("sendTime", null);
            extra = json.optString("extra", null);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unset fields are left out of the JSON rather than
            // written as null.
            json.putOpt("content", content);
            json.putOpt("imageUrl", imageUrl);
            // diamond is always written, including 0.
            json.put("diamond", diamond);
            json.putOpt("giftName", giftName);
            json.putOpt("giftId", giftId);
            json.putOpt("sendTime", sendTime);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON built so far is returned even when a put has thrown.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getExtra() {
        return extra;
    }
}
