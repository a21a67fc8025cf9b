/*
 * Custom chat message with a text body and a send time, plus the sender. obtain is the only way to
 * make an empty one, because the no-argument constructor is private. The byte-array constructor
 * decodes the UTF-8 JSON that encode writes, and the parcel creator reuses that constructor.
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
 * 客服问答消息
 */
@MessageTag(value = "GY:QuestionAnswerMsg", flag = MessageTag.ISCOUNTED)
public class QuestionAnswerMessage extends MessageContent {
    private String content;
    private String sendTime;

    public static final Parcelable.Creator<QuestionAnswerMessage> CREATOR = new Parcelable.Creator<QuestionAnswerMessage>() {
        @Override
        public QuestionAnswerMessage createFromParcel(Parcel source) {
            return new QuestionAnswerMessage(source.createByteArray());
        }

        @Override
        public QuestionAnswerMessage[] newArray(int size) {
            return new QuestionAnswerMessage[size];
        }
    };

    private QuestionAnswerMessage() {
    }

    /**
     * Bytes that are not valid JSON leave content and sendTime null; the exception is only
     * printed.
     */
    public QuestionAnswerMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Missing keys stay null instead of becoming empty strings.
            content = json.optString("content", null);
            sendTime = json.optString("sendTime", null);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new, empty message on each call; content and sendTime stay null until their
     * setters run.
     */
    public static QuestionAnswerMessage obtain() {
        return new QuestionAnswerMessage();
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Null fields are left out by putOpt, so decoding the result gives null again.
            json.putOpt("content", content);
            json.putOpt("sendTime", sendTime);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
