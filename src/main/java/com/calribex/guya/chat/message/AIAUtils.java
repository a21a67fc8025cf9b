/*
 * Routes an incoming anchor message that carries an extra JSON payload. A robot video message
 * starts a virtual incoming call and refreshes the conversation list, then stops there. Any other
 * message gets a placeholder sender if it has none. Its anchor profile is then looked up, from the
 * network first and from the local Room cache as a fallback, and handed to the shared client
 * utility together with the message.
 */
package com.calribex.guya.chat.message;

import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.activity.CallCalledActivity;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.vm.MsgExtraBean;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 处理带 Extra（MsgExtraBean）的主播消息：机器人视频消息触发消息来源的虚拟来电；
 * 其余消息查询主播资料后交给 RongYunClientUtils.anchorCallBack 补全发送者并分发
 */
public class AIAUtils {

    public void setAIAMsg(BaseActivity activity, Message message, String extra) {
        RongYunClientUtils clientUtils = RongYunClientUtils.getInstance(activity);
        // uId is the target's uid as text; Long.parseLong on it below throws NumberFormatException
        // if it is not numeric.
        String uId = clientUtils.getUId(message.getTargetId());
        MsgExtraBean extraBean = JsonUtil.parseJsonToBean(extra, MsgExtraBean.class);
        // When extraBean is null, the virtual call is skipped but the conversation list is still
        // refreshed.
        if (message.getContent() instanceof RobotCallVideoMessage) {
            // 视频消息不进聊天页，只刷新会话列表
            if (extraBean != null) {
                CallCalledActivity.launchVirtualCalledGuYa(activity, Constant.CALL_SOURCE_TYPE_MSG, Long.parseLong(uId), extraBean.getSid(),
                        extraBean.getResUrl(), extraBean.getPlayVoice(), extraBean.getReplyItem1(), extraBean.getReplyItem2(), extraBean.getMsgId());
            }
            clientUtils.getMsgList();
            return;
        }
        if (message.getContent().getUserInfo() == null) {
            // Gives the content a sender built from the target id with an empty name, so code that
            // later reads getUserInfo does not get null.
            message.getContent().setUserInfo(new UserInfo(message.getTargetId(), "", null));
        }
        NetUpDateUtils.getInstance().searchAnchor(activity, anchorEntity -> {
            // 查询失败时用本地缓存的主播
            AnchorEntity anchor = anchorEntity != null ? anchorEntity : RoomDB.getInstance(activity).AnchorDao().queryAnchor(Long.parseLong(uId));
            // If there is neither a fetched nor a cached anchor, the message is dropped and never
            // dispatched.
            if (anchor == null) return;
            // aiaMessage is set right before anchorCallBack, so the message and its anchor are
            // handed over together.
            clientUtils.aiaMessage = message;
            clientUtils.anchorCallBack(anchor);
        }, uId);
    }
}
