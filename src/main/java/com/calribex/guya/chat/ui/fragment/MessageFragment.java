/*
 * Builds the message list from chat conversations. initData registers the host activity with
 * EventBus and asks RongYunClientUtils for the conversation list. addLocalMsgList rebuilds the
 * rows from the conversations it is given: two fixed rows (system at index 0, customer service at
 * index 1), then one row per qualifying user conversation. Previews come from the latest message's
 * type, and purchase notices in the system conversation are turned into tip text. Tapping a row
 * opens the chat and clears its unread count. Long-pressing a row past the fixed two opens a
 * delete dialog and stores that position for deleteConversationDataItem.
 */
package com.calribex.guya.chat.ui.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.message.GiftMessage;
import com.calribex.guya.chat.message.QuestionAnswerMessage;
import com.calribex.guya.chat.message.RobotCallVideoMessage;
import com.calribex.guya.chat.message.SystemMessage;
import com.calribex.guya.chat.message.SystemVoiceMessage;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseFragment;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.adapter.MessageAdapter;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.utils.StatusBarUtil;
import com.calribex.guya.chat.vm.ChatMsgBean;
import com.calribex.guya.chat.vm.MessageListBean;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.ProductInfoBean;
import com.calribex.guya.databinding.FragmentMessageBinding;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment implements IOnClickListener,
        View.OnClickListener {

    /**
     * List passed to the adapter when it is constructed.
     */
    public ArrayList<MessageListBean> mAdapterData = new ArrayList<>();
    /**
     * Rebuilt on every addLocalMsgList call. Indices 0 and 1 always hold the system and service
     * rows, which setSDataMsg updates by index.
     */
    public ArrayList<MessageListBean> centreListBeans = new ArrayList<>();
    public FragmentMessageBinding binding;
    public MessageAdapter msgAdapter;
    /**
     * Position of the last long-pressed deletable row, read later by deleteConversationDataItem.
     */
    public int position;
    public int showCount = 1;

    @Override
    public int setLayoutResId() {
        return R.layout.bw;
    }

    @Override
    public void initView() {

        binding = (FragmentMessageBinding) mViewBinding;
        //初始化状态栏高度
        initStatusBar();
        //消息列表
        msgAdapter = new MessageAdapter(mActivity, mAdapterData, this);
        binding.rlMsg.setAdapter(msgAdapter);
        binding.rlMsg.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ivAllMsg.setOnClickListener(this);

        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(1000);
        defaultItemAnimator.setRemoveDuration(1000);
        binding.rlMsg.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);//Fragment中的HIde与Show发生变化时调用
        // Becoming visible again through show/hide triggers a fresh fetch of the conversation
        // list.
        if (!hidden) {
            //切换到Message时刷新消息列表
            showCount++;
            RongYunClientUtils.getInstance(mContext).getMsgList();
        }
    }

    public final void initStatusBar() {
        int height = StatusBarUtil.getStatusBarHeight(mActivity);
        LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams)
                binding.viewReStatusBar.getLayoutParams();
        rlParams.height = height;
        binding.viewReStatusBar.setLayoutParams(rlParams);
    }

    @Override
    public void initData() {

        // Registers the activity, not this fragment. The check avoids EventBus throwing when a
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(getActivity())) {
            EventBus.getDefault().register(getActivity());
        }
        RongYunClientUtils.getInstance(getContext()).getMsgList();
    }

    /**
     * Rebuilds every row from scratch. The fixed rows start with zero unread, the g2 placeholder
     * text and id -1 until a matching conversation updates them.
     */
    public void addLocalMsgList(List<Conversation> conversationList) {

        /** 重新刷新列表清空下  重新获取*/
        centreListBeans.clear();
        //系统消息
        centreListBeans.add(new MessageListBean(addHeadId(Constant.ID_SYSTEM),
                getString(R.string.k3), R.mipmap.es, 0,
                getString(R.string.g2), -1, 0));
        //Customer消息
        centreListBeans.add(new MessageListBean(getServiceId(),
                getString(R.string.k2), R.mipmap.er, 0,
                getString(R.string.g2), -1, 0));

        // Conversations without a latest message are skipped, because getConversationUser and
        // getLastMsg both dereference it.
        for (int i = 0; i < conversationList.size(); i++) {
            Conversation conversation = conversationList.get(i);
            String uId = getUId(conversation.getTargetId());
            // 会话的最后一条消息内容。
            if (conversation.getLatestMessage() == null) {
                continue;
            }

            UserInfo userInfo = getConversationUser(uId, conversation);
            // 正式用户
            if (conversation.getTargetId().contains(Constant.CHAT_HEAD_ID) && (TextUtils.equals("100001", uId) || userInfo.getPortraitUri() != null || !TextUtils.isEmpty(userInfo.getName()))) {
                String content = getLastMsg(conversation);
                // The system conversation fills row 0. Any uid found as a substring of the
                // colon-joined id string gets no row of its own, and of those only ID_SERVICE
                // updates row 1.
                if (conversation.getTargetId().contains(Constant.ID_SYSTEM)) {
                    setSDataMsg(conversation, content, 0);
                } else if ("100002:100005:100006:100007:100008:100010:100012".contains(uId)) {
                    if (Constant.ID_SERVICE.equals(uId)) {
                        setSDataMsg(conversation, content, 1);
                    }
                } else {
                    // Any other conversation becomes its own row; a missing portrait becomes "".
                    centreListBeans.add(new MessageListBean(conversation.getTargetId(), userInfo.getName(),
                            userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "",
                            conversation.getUnreadMessageCount(), content,
                            conversation.getLatestMessageId(), conversation.getSentTime()));
                }
            }
        }
        msgAdapter.setDataList(centreListBeans);
    }

    /**
     * Uses the sender info of the latest message, or an empty-named UserInfo for uId if there is
     * none. Local anchor data may then overwrite it.
     */
    public final UserInfo getConversationUser(String uId, Conversation conversation) {
        UserInfo userInfo = conversation.getLatestMessage().getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo(uId, "", null);
        }
        //获取主播本地缓存
        queryAnchorInfo(uId, userInfo);
        return userInfo;
    }

    /**
     * 查询主播本地数据库
     */
    public final UserInfo queryAnchorInfo(String uId, UserInfo userInfo) {
        LogUtils.d("queryAnchor-查询主播信息",
                "用户:" + ((MainActivity) getActivity()).getUserInfo().getUid() + "/主播:" + getUId(userInfo.getUserId()));
        // The lookup happens only when the latest message's sender is the logged-in user. Example:
        // current user 5, conversation with 42, last message sent by 5, so anchor 42's cached id,
        // name and portrait replace user 5's. The host must be MainActivity and uId must be
        // numeric.
        if (TextUtils.equals(getUId(userInfo.getUserId()), ((MainActivity) getActivity()).getUserInfo().getUid() + "")) {
            AnchorEntity anchorEntity = RoomDB.getInstance(mActivity).AnchorDao().queryAnchor(Long.parseLong(uId));
            if (anchorEntity != null) {
                userInfo.setUserId(anchorEntity.getId());
                userInfo.setName(anchorEntity.getName());
                userInfo.setPortraitUri(Uri.parse(anchorEntity.getPortrait()));
            }
        }
        return userInfo;
    }

    /**
     * index is 0 (system) or 1 (service). Empty content falls back to the same g2 placeholder the
     * fixed rows start with.
     */
    public final void setSDataMsg(Conversation conversation, String content, int index) {
        centreListBeans.get(index).setUnreadMessageCount(conversation.getUnreadMessageCount());
        centreListBeans.get(index).setLatestMessageId(conversation.getLatestMessageId());
        centreListBeans.get(index).setSendTime(conversation.getSentTime());
        if (TextUtils.isEmpty(content)) {
            centreListBeans.get(index).setLatestMessage(getString(R.string.g2));
        } else {
            centreListBeans.get(index).setLatestMessage(content);
        }
    }

    public final String getLastMsg(Conversation conversation) {
        // Text messages show their content; in the system conversation the text is parsed as
        // SystemMessage JSON and turned into a purchase tip. Other known types show a bracketed
        // label, and unknown types show "".
        return conversation.getLatestMessage() instanceof TextMessage ? conversation.getTargetId().contains(Constant.ID_SYSTEM) ? doPaySuccessfulTips(JsonUtil.parseJsonToBean(((TextMessage) conversation.getLatestMessage()).getContent(), SystemMessage.class)) : ((TextMessage) conversation.getLatestMessage()).getContent() :
                /**图片消息*/
                conversation.getLatestMessage() instanceof ImageMessage ? "[" + mActivity.getString(R.string.g_) + "]" :
                        /**礼物消息*/
                        conversation.getLatestMessage() instanceof GiftMessage ? "[" + getResources().getString(R.string.a3) + "]" :
                                /**问答消息*/
                                conversation.getLatestMessage() instanceof QuestionAnswerMessage ? "[Q&A]" :
                                        /**视频呼叫消息*/
                                        conversation.getLatestMessage() instanceof VideoCallStatusMessage ? "[" + mActivity.getString(R.string.ga) + "]" :
                                                /**机器人呼叫*/
                                                conversation.getLatestMessage() instanceof RobotCallVideoMessage ? "[" + mActivity.getString(R.string.ga) + "]" :
                                                        /**语音消息*/
                                                        conversation.getLatestMessage() instanceof SystemVoiceMessage ? "[" + mActivity.getString(R.string.gb) + "]" :
                                                                conversation.getLatestMessage() instanceof VoiceMessage ? "[" + mActivity.getString(R.string.gb) + "]" :
                                                                        "";
    }

    /**
     * Types 0 and 1 look up productId among the diamond or VIP products and format hh with the
     * matching title, or with "" if there is none. Type 200 returns the message content, and any
     * other type returns "".
     */
    public String doPaySuccessfulTips(SystemMessage message) {
        ProductInfoBean productInfo = mActivity.getProductInfo();
        String tips = "";
        String productId = message.getProductId();
        int type = message.getType();

        switch (type) {
            case 0:
                List<GuYaProductInfo> diamonds = productInfo.getDiamonds();
                int size = diamonds.size();
                for (int i = 0; i < size; i++) {
                    GuYaProductInfo info = diamonds.get(i);
                    if (productId.equals(info.getProductId())) {
                        tips = mActivity.getString(R.string.hh, info.getTitle());
                        return tips;
                    }
                }

                tips = mActivity.getString(R.string.hh, "");
                break;
            case 1:
                List<GuYaProductInfo> vipMembers = productInfo.getVipMembers();
                int vipSize = vipMembers.size();
                for (int i = 0; i < vipSize; i++) {
                    GuYaProductInfo info = vipMembers.get(i);
                    if (productId.equals(info.getProductId())) {
                        tips = mActivity.getString(R.string.hh, info.getTitle());
                        return tips;
                    }
                }
                tips = mActivity.getString(R.string.hh, "");
                break;
            case 200:
                tips = message.getContent();
                break;
            default:
                break;
        }

        return tips;
    }

    @Override
    public void IOnClickListener(View.OnClickListener onClickListener, OnClickBean onClickBean) {
        // The click position indexes the adapter data directly, so the two fixed rows open a chat
        // too.
        MessageListBean msgListBean = msgAdapter.getData().get(onClickBean.getPosition());
        ChatMsgBean message = new ChatMsgBean(msgListBean.getTargetId(), msgListBean.getSenderUserName(),
                msgListBean.getPortraitUrl(), 0);
        message.setTime(msgListBean.getSendTime());

        PageStartInstance.getInstance().showChatIntent(mContext, message);
        // The unread count for the target is cleared after the chat screen is started.
        RongYunClientUtils.getInstance(getContext()).clearMsgCount(msgListBean.getTargetId());
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener longClickListener, OnClickBean clickBean) {
        // Positions 0 and 1 are the fixed rows and cannot be deleted. The upper bound keeps the
        // index inside the adapter data.
        if (clickBean != null && clickBean.getPosition() > 1 && clickBean.getPosition() < msgAdapter.getData().size()) {
            new HintDialogUtils(mActivity).deleteConversationDialog(msgAdapter.getData().get(clickBean.getPosition()).getTargetId());

            // Saved for deleteConversationDataItem, which removes the row later when the deletion
            // goes through.
            position = clickBean.getPosition();
        }
    }

    public void deleteConversationDataItem() {
        // Repeats the fixed-row guard, because position keeps its default 0 until a long press
        // sets it.
        if (position < 2) {
            return;
        }
        msgAdapter.removeItem(position);
        LogUtils.d("hhhh" + position + "/" + msgAdapter.getData().size() + "/" + mAdapterData.size());
    }

    @Override
    public void onClick(View view) {
        // The bottom sheet gets every row currently in the adapter.
        QMUIUtils.showMessageBottomSheet(mContext, msgAdapter.getData());
    }

    // 补全会话ID前缀
    public String addHeadId(String id) {
        // Adds the chat prefix only when the id does not already contain it, so the call can be
        // repeated without doubling the prefix.
        return !id.contains(Constant.CHAT_HEAD_ID) ? Constant.CHAT_HEAD_ID + id : id;
    }

    // 去掉会话ID前缀，得到用户ID
    public String getUId(String targetId) {
        // replaceAll treats CHAT_HEAD_ID as a regular expression and removes every occurrence, not
        // just a leading one.
        return targetId.contains(Constant.CHAT_HEAD_ID) ? targetId.replaceAll(Constant.CHAT_HEAD_ID, "") : targetId;
    }

}
