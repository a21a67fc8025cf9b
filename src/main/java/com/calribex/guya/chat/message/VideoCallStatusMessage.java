/*
 * Custom chat message recording the outcome of a video call: a numeric status, a duration text and
 * an extra string, plus the sender. The status numbers come from the nested enum, whose values
 * split into caller-side and callee-side results. encode and the byte-array constructor form a
 * UTF-8 JSON round trip. The public no-argument constructor and the setters are used to build a
 * message to send.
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
 * 视频通话状态消息，callStatus 为 {@link Status#getStatus()}，文案见 GuYaCommonUtil.getCallMsg
 */
@MessageTag(value = "GY:VideoCallStatusMsg", flag = MessageTag.ISCOUNTED)
public class VideoCallStatusMessage extends MessageContent {
    private int callStatus;
    private String duration;
    private String extra;

    public static final Parcelable.Creator<VideoCallStatusMessage> CREATOR = new Parcelable.Creator<VideoCallStatusMessage>() {
        @Override
        public VideoCallStatusMessage createFromParcel(Parcel source) {
            return new VideoCallStatusMessage(source.createByteArray());
        }

        @Override
        public VideoCallStatusMessage[] newArray(int size) {
            return new VideoCallStatusMessage[size];
        }
    };

    public VideoCallStatusMessage() {
    }

    public VideoCallStatusMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing callStatus decodes as 0, which matches no Status value.
            callStatus = json.optInt("callStatus");
            // duration is kept as text, not a number, and stays null when absent.
            duration = json.optString("duration", null);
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
            // callStatus is always written, so a status that was never set goes out as 0.
            json.put("callStatus", callStatus);
            json.putOpt("duration", duration);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * 主叫：1 未接通、2 对方拒接、3 我方取消；4 已接通（duration 为时长）；被叫：6 拒接、7 对方取消
     */
    public enum Status {
        /**
         * The constants are not declared in code order (1, 4, 3, 2, 7, 6), so ordinal() differs
         * from the status code; store getStatus(), never ordinal().
         */
        CIT_NOT_PICK_UP(1), CIT_PICK_UP(4), MY_HANG_UP(3), OTHER_HANG_UP(2), REMOTE_CANCEL(7), REMOTE_HANG_UP(6);

        private final int status;

        Status(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
