/*
 * Custom chat message whose only own field is an extra JSON string, plus the sender. It can only
 * be built from bytes, either directly or through the parcel creator, and encode writes the same
 * two keys back as UTF-8 JSON. There is no setter, so extra is fixed when the message is decoded.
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
 * 机器人视频来电消息，内容在 Extra (MsgExtraBean JSON) 里
 */
@MessageTag(value = "GY:RobotCallVideoMsg", flag = MessageTag.ISCOUNTED)
public class RobotCallVideoMessage extends MessageContent {
    private String extra;

    public static final Parcelable.Creator<RobotCallVideoMessage> CREATOR = new Parcelable.Creator<RobotCallVideoMessage>() {
        @Override
        public RobotCallVideoMessage createFromParcel(Parcel source) {
            return new RobotCallVideoMessage(source.createByteArray());
        }

        @Override
        public RobotCallVideoMessage[] newArray(int size) {
            return new RobotCallVideoMessage[size];
        }
    };

    /**
     * Invalid JSON leaves extra and the sender unset, and the error is only printed.
     */
    public RobotCallVideoMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing extra stays null; the message router then skips the virtual call and only
            // refreshes the list.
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
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getExtra() {
        return extra;
    }
}
