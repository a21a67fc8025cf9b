/*
 * Holds one chat message or chat partner and handles clicks on the chat screen's views. The
 * constructors each fill a different subset of fields. The display getters work values out on each
 * call: getTime formats time, getLayoutId picks a layout from type, and getAvatarId picks a
 * resource from avatarId. The optional extra JSON string is parsed again by getMsgExtraBean on
 * each call to getExtraMsgId and getExtraSId. click needs the view's context to be a ChatActivity,
 * and it uses targetId, name, age and avatar to start a call or open a report sheet.
 */
package com.calribex.guya.chat.vm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.adapter.EmotionAdapter;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.EmotionUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.databinding.ActivityChatBinding;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class ChatMsgBean extends BaseBean implements Serializable {

    public String name;

    private String avatar;
    
    /**
     * Also chooses the row layout in getLayoutId: 0 picks R.layout.ch and any other value picks
     * R.layout.cm.
     */
    public int type;
    
    public int layoutId;

    public String msg;

    /**
     * isVisibility compares this value in milliseconds, so it must use the same unit as the
     * previous message's time.
     */
    public long time; //时间戳
    
    private int msgId;

    private String url;

    public int position;

    private String targetId;

    /**
     * Starts as true, and only the eight-argument constructor and setSendStatue change it.
     */
    public boolean sendStatue = true;

    private int age;

    /**
     * 0 means unset, and getAvatarId then falls back to R.mipmap.du.
     */
    private int avatarId;

    /**
     * JSON text that is parsed into a MsgExtraBean only when needed; isReportStop checks only
     * whether it is present.
     */
    private String extra;

    public ChatMsgBean() {
    }

    public ChatMsgBean(String name) {
        this.name = name;
    }

    public ChatMsgBean(String targetId, String msg, String name, String avatar, int type, long time, int position, boolean sendStatue) {
        this.targetId = targetId;
        this.msg = msg;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
        this.time = time;
        this.position = position;
        this.sendStatue = sendStatue;
    }

    public ChatMsgBean(String targetId, String name, String avatar, int age) {
        this.targetId = targetId;
        this.name = name;
        this.avatar = avatar;
        this.age = age;
    }

    /**
     * Used when the avatar is a local resource id rather than a URL string; avatar stays null
     * here.
     */
    public ChatMsgBean(String targetId, int msgId, String msg, String name,  int avatarId, int type, long time) {
        this.targetId = targetId;
        this.msgId = msgId;
        this.msg = msg;
        this.name = name;
        this.avatarId = avatarId;
        this.type = type;
        this.time = time;
    }

    /**
     * The only constructor that sets extra; setExtra is the other way to supply it.
     */
    public ChatMsgBean(String targetId, int msgId, String msg, String name, String avatar, int type, long time, String extra) {
        this.targetId = targetId;
        this.msgId = msgId;
        this.msg = msg;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
        this.time = time;
        this.extra = extra;
    }

    /**
     * 拓展信息
     */
    private MsgExtraBean getMsgExtraBean() {
        // Parsed again on every call, so getExtraMsgId and getExtraSId each parse the string
        // separately; a null parse result is replaced with an empty bean, so callers never receive
        // null.
        MsgExtraBean msgExtraBean = JsonUtil.parseJsonToBean(extra, MsgExtraBean.class);
        if (msgExtraBean == null) {
            msgExtraBean = new MsgExtraBean();
        }
        return msgExtraBean;
    }

    public boolean isReportStop() {
        // True whenever extra is non-null and non-empty, without parsing it, so text that fails to
        // parse still counts as present.
        return !TextUtils.isEmpty(extra);
    }

    public String getExtraMsgId() {
        return getMsgExtraBean().getMsgId();
    }

    public String getExtraSId() {
        // getSid returns a boxed Long, so this call resolves to String.valueOf(Object) and yields
        // the text "null" when sid is not set.
        return String.valueOf(getMsgExtraBean().getSid());
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return TimeUtils.getMsgTimeString(time);
    }
    
    
    /**
     * 超过3分钟显示时间
     * @param preTime 上条消息时间
     * @return 是否显示时间
     */
    public boolean isVisibility(long preTime) {
        // Example: time 1,000,000 and preTime 800,000 differ by 200,000 ms, which is over the
        // 180,000 ms limit, so the time is shown; a gap of exactly 180,000 gives false.
        return (time - preTime) > 180000L;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSendStatue() {
        return sendStatue;
    }

    public void setSendStatue(boolean sendStatue) {
        this.sendStatue = sendStatue;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getMsg() {
        return msg;
    }

    public int getAvatarId() {
        return avatarId == 0 ? R.mipmap.du : avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getLayoutId() {
        // Derived from type alone, so a value passed to setLayoutId does not change what this
        // returns.
        return type == 0 ? R.layout.ch : R.layout.cm;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void click(View view) {
        Context ctx = view.getContext();
        // The cast runs before the switch, so every click needs the view's context to be a
        // ChatActivity, even for ids whose branch does not use it.
        ChatActivity cap = (ChatActivity)ctx;
        switch (view.getId()) {
            case R.id.jq: // 开始视频
                // The call target id comes from getUId, which strips Constant.CHAT_HEAD_ID from
                // targetId.
                PageStartInstance.getInstance()
                        .getCallPermissions(view.getContext(),
                                new AnchorwomanBean.DataDTO(getUId(targetId), name, Integer.valueOf(age), avatar));
                break;
            case R.id.h0: //表情
                ActivityChatBinding viewBinding = (ActivityChatBinding) cap.mViewBinding;
                // Works as a toggle: when the emotion grid is visible, it and the delete button
                // are hidden; otherwise both are shown.
                if (viewBinding.rlEmotion.getVisibility() == View.VISIBLE) {
                    viewBinding.rlEmotion.setVisibility(View.GONE);
                    viewBinding.ivDeleteChat.setVisibility(View.GONE);
                } else {
                    // 展开表情键盘
                    viewBinding.rlEmotion.setVisibility(View.VISIBLE);
                    // A new adapter and a new 7-column grid layout manager are installed every
                    // time the panel opens.
                    viewBinding.rlEmotion.setAdapter(new EmotionAdapter(ctx, EmotionUtils.getEmojiList()));
                    viewBinding.rlEmotion.setLayoutManager(new GridLayoutManager(ctx, 7));
                    viewBinding.ivDeleteChat.setVisibility(View.VISIBLE);
                    // 隐藏输入法
                    AppUtils appUtils = new AppUtils(cap);
                    appUtils.hideInput();
                }
                break;
            case R.id.lt:
                // Posts a new ResultBean on the default EventBus; the subscribers decide what
                // happens next.
                EventBus.getDefault().post(new ResultBean());
                break;
            case R.id.m6: //礼物
                cap.openGiftLiftView();
                break;
            case R.id.jr:
            case R.id.js:
                cap.openImgSelectView();
                break;
            case R.id.ku:
                ((Activity)ctx).finish();
                break;
            case R.id.n8: //举报
                // Unlike the video branch, this one gets the id from GuYaCommonUtil.getUId and
                // converts it to a string.
                QMUIUtils.showReportAnchorBottomSheet(ctx, false, String.valueOf(GuYaCommonUtil.getUId(targetId)),2);
                break;
        }
    }

    public String getUId(String targetId) {
        // Removes every occurrence of Constant.CHAT_HEAD_ID; replaceAll treats the constant as a
        // regular expression, and a null targetId throws at contains.
        if (targetId.contains(Constant.CHAT_HEAD_ID)) {
            return targetId.replaceAll(Constant.CHAT_HEAD_ID, "");
        }
        return targetId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
