/*
 * Custom chat message for a voice clip, given by a remote address and a duration, with an extra
 * string and the sender. It is only created from bytes. encode and the byte-array constructor form
 * a UTF-8 JSON round trip, and the parcel creator uses the same decoding.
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
 * 语音消息（远程地址 + 时长，单位秒）
 */
@MessageTag(value = "GY:SystemVoiceMsg", flag = MessageTag.ISCOUNTED)
public class SystemVoiceMessage extends MessageContent {
    private int duration;
    private String remoteUrl;
    private String extra;

    public static final Parcelable.Creator<SystemVoiceMessage> CREATOR = new Parcelable.Creator<SystemVoiceMessage>() {
        @Override
        public SystemVoiceMessage createFromParcel(Parcel source) {
            return new SystemVoiceMessage(source.createByteArray());
        }

        @Override
        public SystemVoiceMessage[] newArray(int size) {
            return new SystemVoiceMessage[size];
        }
    };

    /**
     * If the bytes are not valid JSON, every field keeps its default and the error is only
     * printed.
     */
    public SystemVoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing duration decodes as 0 seconds.
            duration = json.optInt("duration");
            // Absent strings stay null, and putOpt in encode leaves them out again.
            remoteUrl = json.optString("remoteUrl", null);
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
            // duration is always written, even when it is 0.
            json.put("duration", duration);
            json.putOpt("remoteUrl", remoteUrl);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public int getDuration() {
        return duration;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getExtra() {
        return extra;
    }
}
