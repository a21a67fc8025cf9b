/*
 * Turns an instant-messaging MessageContent into a one-line preview string. Text messages yield
 * their own content. Each other recognised type yields a bracketed label read from string
 * resources through the application context, and Q&A uses a fixed literal. Any unrecognised type
 * gives an empty string.
 */
package com.calribex.guya.chat.utils;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.message.GiftMessage;
import com.calribex.guya.chat.message.QuestionAnswerMessage;
import com.calribex.guya.chat.message.RobotCallVideoMessage;
import com.calribex.guya.chat.message.SystemVoiceMessage;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.ui.MxApplication;

import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class MessageGuYaUtils {
    /**
     * The instanceof chain is tested in order, so the first matching type decides the text. The
     * two call types share one label and the two voice types share another. A null argument
     * matches no branch and returns "", as does any other message type.
     */
    public static String getMessageCountGuYa(MessageContent messageContent) {
        String showText = "";
        if (messageContent instanceof TextMessage) {   //文本消息
            showText = ((TextMessage) messageContent).getContent();
        } else if (messageContent instanceof ImageMessage) {  //图片消息
            showText = "[" + MxApplication.context.getString(R.string.g_) + "]";
        } else if (messageContent instanceof GiftMessage) {  //礼物消息
            showText = "[" + MxApplication.context.getResources().getString(R.string.a3) + "]";
        } else if (messageContent instanceof QuestionAnswerMessage){
            //Q&A消息
            showText = "[Q&A]";
        } else if (messageContent instanceof VideoCallStatusMessage) {
            showText = "[" + MxApplication.context.getString(R.string.ga) + "]";
        } else if (messageContent instanceof RobotCallVideoMessage) {
            showText = "[" + MxApplication.context.getString(R.string.ga) + "]";
        } else if (messageContent instanceof SystemVoiceMessage) {
            showText = "[" + MxApplication.context.getString(R.string.gb) + "]";
        } else if (messageContent instanceof VoiceMessage) {
            showText = "[" + MxApplication.context.getString(R.string.gb) + "]";
        }
        return showText;
    }
}
