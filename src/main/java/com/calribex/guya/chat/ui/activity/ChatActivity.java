/*
 * Shows one conversation screen: it loads stored history a page at a time, renders it through
 * ChatAdapter, and appends messages as they are sent, received or inserted. Message pages, send
 * results, incoming messages, emoji edits, question-and-answer picks and pay-channel beans reach
 * it as EventBus events on the main thread; send results and incoming messages are checked against
 * this conversation's targetId first. getMsgInfo turns one IM message into the shared scratch
 * fields msgContent, msgExtra, msgType, isVoice and voiceUrl, which the caller reads straight
 * after to build a ChatMsgBean. System and service conversations hide parts of the input area.
 * Outside the service conversation, sending text needs VIP, and picking an image always needs VIP.
 */
package com.calribex.guya.chat.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.message.GiftMessage;
import com.calribex.guya.chat.message.QuestionAnswerMessage;
import com.calribex.guya.chat.message.SystemMessage;
import com.calribex.guya.chat.message.SystemVoiceMessage;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.data.LocalBlackListEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.adapter.ChatAdapter;
import com.calribex.guya.chat.ui.adapter.GiftAdapter;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.EditTextUtils;
import com.calribex.guya.chat.utils.EmotionUtils;
import com.calribex.guya.chat.utils.FeedBackHelpDialogUtils;
import com.calribex.guya.chat.utils.GiftDialogUtils;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.ChatMsgBean;
import com.calribex.guya.chat.vm.MsgExtraBean;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.PayChannelCallBean;
import com.calribex.guya.chat.vm.ProductInfoBean;
import com.calribex.guya.chat.vm.QuestionAnswersBean;
import com.calribex.guya.chat.vm.ResultBean;
import com.calribex.guya.chat.voice.GuYaAudioPlayerMgr;
import com.calribex.guya.databinding.ActivityChatBinding;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own send-button click listener, input text watcher and adapter item listener, so
 * onClick, onTextChanged and IOnClickListener below are all wired to views in initListener and
 * initAdapter.
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding> implements View.OnClickListener, TextWatcher, IOnClickListener {

    public ActivityChatBinding binding;

    public ChatAdapter mChatAdapter;
    /**
     * Backing list handed to ChatAdapter at construction; later changes go through adapter calls
     * such as addItem, removeItem and setDataList.
     */
    public List<ChatMsgBean> mMsgAdapterData = new ArrayList<>();

    /**
     * Conversation summary passed in the launching intent under "msgBean"; it supplies the raw
     * target id, the peer's name and avatar, and the time used by setServiceQuestionAnswer.
     */
    public ChatMsgBean pageDataMsg;

    public RxPermissions rxPermissions;
    /**
     * Scratch value written by getMsgInfo for the message being converted; showEssay parses it as
     * a MsgExtraBean.
     */
    public String msgExtra;

    /**
     * Number of stored messages requested per history page, on first load and on each
     * pull-to-refresh.
     */
    public int pageSize = 30;
    /**
     * Paging cursor for getLocalHistoryMsg. It starts at -1 for the first request and is then set
     * from each loaded page in loadMsgList.
     */
    public long lastMessageId = -1;

    /**
     * Scratch values set by getMsgInfo. msgType is the adapter item code, for example 1 for own
     * text, 2 for received text and 7 for voice.
     */
    public int msgType = 1;
    public String msgContent = "";

    /**
     * True only until the first history page has been handled. It gates the service
     * question-and-answer check and the jump to the bottom in getChatMsgList.
     */
    public boolean isLoadData = true;
    public boolean isService = false;
    public boolean isSystem = false;
    /**
     * Set by getMsgInfo for voice content and cleared by the caller once voiceUrl is copied onto
     * the bean, so the next message does not inherit the URL.
     */
    public boolean isVoice = false;
    /**
     * Becomes true once any message with direction value 2 is converted; setGiftHintMsg then stops
     * adding the gift hint.
     */
    public boolean isReplyMsg = false;
    /**
     * Guards setGiftHintMsg so the gift hint item is added once per activity.
     */
    public boolean addGiftGuide = false;
    public boolean isVip = false;
    public String voiceUrl;
    public OnClickBean gifInfo;
    public List<GiftAdapter> adapters = new ArrayList<>();
    /**
     * Maps an item position to the text of a message still awaiting a successful send. It is
     * created lazily, filled by onClick and loadMsgList, and entries are removed in
     * sendMsgCallBack only on success.
     */
    public Map<Integer, String> positionMap;
    public RongYunClientUtils clientUtils;
    public PayChannelCallBean payChannelCallBean;
    /**
     * Conversation id after addHeadId; every id comparison and every send in this class uses this
     * form.
     */
    public String targetId;

    public UserEntity userEntity;

    @Override
    public int getLayoutId() {
        return R.layout.ac;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mViewBinding;
        // The extra must be present. The next line dereferences it, and later methods read its
        // time, name and avatar.
        pageDataMsg = (ChatMsgBean) getIntent().getSerializableExtra("msgBean");
        // targetId has to be set before initView and initData, which both read it.
        targetId = addHeadId(pageDataMsg.getTargetId());
        initView();
        initData();
        // initListener comes last because its listeners use mChatAdapter, which initData creates
        // through initAdapter.
        initListener();
    }

    public final void initView() {
        LoadWebP.loadWebPImage(this, binding.ivGiftChat, R.mipmap.br);
        // A system conversation hides the gift, bottom input and report views. A service
        // conversation hides a different bottom bar and opens a help dialog. Any other id keeps
        // the full layout.
        boolean isContains = targetId.contains(Constant.ID_SYSTEM);
        if (isContains) {
            binding.ivGiftChat.setVisibility(View.GONE);
            binding.clBottom.setVisibility(View.GONE);
            binding.ivReportChat.setVisibility(View.GONE);
            isSystem = true;
        } else if (targetId.contains(Constant.ID_SERVICE)) {
            binding.ivGiftChat.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.ivReportChat.setVisibility(View.GONE);
            isService = true;
            FeedBackHelpDialogUtils.showHelpDialogAskim(this);
        }
        rxPermissions = new RxPermissions(this);
    }

    public final void initRefresh() {
        binding.refreshLayoutChat.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh asks for the next older page using the cursor left by the previous page.
        // The page arrives later through getChatMsgList, so the header is closed on a fixed 800 ms
        // delay rather than when data lands.
        binding.refreshLayoutChat.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                clientUtils.getLocalHistoryMsg(targetId, lastMessageId, pageSize);
                refreshLayout.finishRefresh(800);
            }
        });
    }

    public final void initData() {
        // isVip is read here and again in onClick, so a VIP bought at this chat's own subscribe
        // dialog counts at the next send.
        userEntity = getUserInfo();
        clientUtils = RongYunClientUtils.getInstance(this);
        // Only requests the first page, starting from lastMessageId -1; the messages are delivered
        // later to getChatMsgList.
        clientUtils.getLocalHistoryMsg(targetId, lastMessageId, pageSize);
        binding.setChat(pageDataMsg);
        binding.setUser(userEntity);
        isVip = userEntity.isVipMember();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the blacklist dialog reappears each time the user returns while
        // a local blacklist entry exists for this peer. The target id is passed through getUId and
        // parsed as a long for the lookup.
        LocalBlackListEntity entity = RoomDB.getInstance(MxApplication.context).LocalBlackListDao().queryLocalBlack(Long.parseLong(getUId(targetId)));
        boolean isBlack = entity != null;
        if (isBlack) {
            new HintDialogUtils(this).addBlackListDialog(getUId(targetId), 2, entity.getSource());
        }
    }

    public final void initAdapter() {
        // The AnchorEntity gives the adapter the peer's name, numeric id taken from targetId, and
        // avatar.
        mChatAdapter = new ChatAdapter(mMsgAdapterData,
                this, pageDataMsg, new AnchorEntity(pageDataMsg.getName(), "" + GuYaCommonUtil.getUId(targetId), pageDataMsg.getAvatar()));
        binding.rlChat.setAdapter(mChatAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rlChat.setLayoutManager(mLayoutManager);
        mChatAdapter.setItemOnClick(this);
        initRefresh();

    }

    public final void initListener() {
        binding.btnSendChat.setOnClickListener(this);
        binding.etChat.addTextChangedListener(this);
        // A smaller bottom edge means the list was shrunk, for example by the soft keyboard
        // opening. The scroll is posted so it runs after the new layout, keeping the last message
        // in view.
        binding.rlChat.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom) {
                binding.rlChat.post(() -> {
                    int itemCount = mChatAdapter.getItemCount();
                    if (itemCount > 0) {
                        binding.rlChat.smoothScrollToPosition(itemCount - 1);
                    }
                });
            }
        });
        // Gaining focus or being tapped closes the emoji panel and its delete key, so the keyboard
        // and the panel are not shown together.
        binding.etChat.setOnFocusChangeListener((view, b) -> {
            if (b && binding.rlEmotion.getVisibility() == View.VISIBLE) {
                binding.rlEmotion.setVisibility(View.GONE);
                binding.ivDeleteChat.setVisibility(View.GONE);
            }
        });
        binding.etChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.rlEmotion.getVisibility() == View.VISIBLE) {
                    binding.rlEmotion.setVisibility(View.GONE);
                    binding.ivDeleteChat.setVisibility(View.GONE);
                }
            }
        });

        // On finger lift over the list, the keyboard and the emoji panel are hidden. Returning
        // false leaves the event to the list, so scrolling and item taps still work.
        binding.rlChat.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.etChat.getWindowToken(), 0);
                        if (binding.rlEmotion.getVisibility() == View.VISIBLE) {
                            binding.rlEmotion.setVisibility(View.GONE);
                            binding.ivDeleteChat.setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        // An empty input box does nothing, so a tap on the send button with no text sends no
        // request and opens no dialog.
        String content = getViewString(binding.etChat);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        isVip = getUserInfo().isVipMember();
        // Only the service conversation lets non-VIP users send text. Others get the subscribe
        // dialog, and their text stays in the box because the clear comes after the send.
        if (!isService && !isVip) {
            HintDialogUtils.getInstance(this).quickSub(3);
            return;
        }
        // Runs before every outgoing text so a pending report-stop flag on the last message is
        // sent to the server first.
        examineWordsMsg();
        // The adapter size is passed as the new message's position so sendMsgCallBack can match
        // the result. The same position is recorded in positionMap below.
        clientUtils.sendTextMsg(targetId, content, mChatAdapter.getData().size(), 1, false, null);
        binding.etChat.setText("");
        if (positionMap == null) {
            positionMap = new HashMap<>();
        }
        // Recorded after sendTextMsg with the same size value. The list is not changed in between,
        // so the key equals the position passed to the send call.
        positionMap.put(mChatAdapter.getData().size(), content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatMsgList(Message[] page) {
        List<Message> list = new ArrayList<>(Arrays.asList(page));
        // An empty page while the list already has items means there is no older history, so
        // nothing changes. An empty page on an empty list still goes on, so the service
        // question-and-answer, VIP and gift items can still appear.
        if (list.size() == 0 && mChatAdapter.getData().size() > 0) {
            return;
        }
        List<ChatMsgBean> msgBeans = new ArrayList<>();
        if (isLoadData) {
            // Runs before the reverse, so list.size() reflects the page as delivered.
            setServiceQuestionAnswer(list);
        }
        // The order is reversed before conversion, so the adapter gets the page in the opposite
        // order to the delivered array, and index 0 of the reversed list becomes the next paging
        // cursor.
        Collections.reverse(list);
        loadMsgList(list, msgBeans);

        // Item type 12 is the VIP purchase item that setVipBuyMsg places at position 0. It is
        // removed before the page is applied.
        if (mChatAdapter.getData().size() > 0 && mChatAdapter.getData().get(0).getType() == 12) {
            mChatAdapter.removeItem(0);
        }

        mChatAdapter.setDataList(msgBeans);

        // The VIP flag was read in initData or updated in onClick. VIP users may get the gift hint
        // at the end of the list, while others may get the purchase item at the top.
        if (isVip) {
            setGiftHintMsg();
        } else {
            setVipBuyMsg();
        }
        if (isLoadData) {
            // Jumps to the newest item only after the first page. Later pages from pull-to-refresh
            // keep the current position.
            binding.rlChat.scrollToPosition(mChatAdapter.getData().size() - 1);
        }
        isLoadData = false;
    }

    public final void loadMsgList(List<Message> list, List<ChatMsgBean> msgBeans) {
        // Each message is converted inside its own try, so one bad message is logged and skipped
        // while the rest of the page still loads.
        for (int i = 0; i < list.size(); i++) {
            try {
                Message mEntity = list.get(i);
                // Fills the scratch fields for this message. Content classes that getMsgInfo does
                // not handle leave msgContent, msgExtra and msgType as the previous message set
                // them.
                getMsgInfo(mEntity, i == list.size());
                UserInfo info = mEntity.getContent().getUserInfo();
                if (isSystem) {
                    // In the system conversation every message is shown as coming from one fixed
                    // "System" sender, whatever the sender info says.
                    info = new UserInfo(addHeadId(Constant.ID_SYSTEM), "System", Uri.parse("uri"));
                }
                ChatMsgBean chatMsgBean = new ChatMsgBean(targetId, mEntity.getMessageId(), msgContent,
                        info.getName(), info.getPortraitUri().toString(), msgType, mEntity.getSentTime(), msgExtra);
                if (isVoice) {
                    chatMsgBean.setUrl(voiceUrl);
                    isVoice = false;
                }
                if (isSystem) {
                    chatMsgBean.setAvatarId(R.mipmap.es);
                }
                if (isService) {
                    chatMsgBean.setAvatarId(R.mipmap.er);
                }
                // Messages not in SENT status are shown as failed, and their page index is stored
                // in positionMap with their text, the same map that onClick and sendMsgCallBack
                // use.
                if (mEntity.getSentStatus().getValue() != Message.SentStatus.SENT.getValue()) {
                    chatMsgBean.setSendStatue(false);
                    if (positionMap == null) {
                        positionMap = new HashMap<>();
                    }
                    positionMap.put(i, chatMsgBean.getMsg());
                }
                msgBeans.add(chatMsgBean);
                // The first message of the reversed page becomes the cursor the next
                // pull-to-refresh passes. For example, a page reversed to ids 90..61 sets
                // lastMessageId to 90.
                if (i == 0) {
                    lastMessageId = mEntity.getMessageId();
                }
                // msgExtra still holds the last converted message's extra here, so only the final
                // message of the page can open the essay panel.
                if (i == list.size() - 1) {
                    if (!TextUtils.isEmpty(msgExtra)) {
                        showEssay();
                    }
                }
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }
        }
    }

    /**
     * 添加购买VIP消息
     */
    public final void setVipBuyMsg() {
        if (!isService && !isSystem) {
            // MxApplication.anchorIds is shared app-wide, so the purchase item is added for a
            // given target only once while that entry stays in the map, not once per screen visit.
            if (MxApplication.anchorIds.get(targetId) == null) {
                mChatAdapter.addItem(0, new ChatMsgBean(targetId, 0, "", "", "", 12, 0, ""));
                MxApplication.anchorIds.put(targetId, targetId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptRemoteMsg(Message message) {
        // An exact id match is used here. Messages for other conversations are ignored and left to
        // other subscribers.
        if (TextUtils.equals(targetId, message.getTargetId())) {
            UserInfo info = message.getContent().getUserInfo();
            // Conversion must come before the bean is built, since the bean takes the scratch
            // fields that this call fills.
            getMsgInfo(message, true);
            try {
                int size = mChatAdapter.getData().size();
                ChatMsgBean chatMsgBean = new ChatMsgBean(targetId, message.getMessageId(),
                        msgContent, info.getName(), info.getPortraitUri().toString(), msgType, message.getSentTime(), msgExtra);
                if (isVoice) {
                    chatMsgBean.setUrl(voiceUrl);
                    isVoice = false;
                }
                mChatAdapter.addItem(size, chatMsgBean);
                binding.rlChat.scrollToPosition(mChatAdapter.getData().size() - 1);
                // Each incoming message decides the panel: extra data opens the essay choices, and
                // no extra closes them, so a plain reply hides an earlier unanswered prompt.
                if (!TextUtils.isEmpty(msgExtra)) {
                    showEssay();
                } else {
                    closeEssay();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 添加发送礼物的提示
     */
    public final void setGiftHintMsg() {
        // Only in a normal conversation where no message with direction value 2 has been
        // converted, and only once per activity. The hint is item type 10 appended at the end.
        if (!isSystem && !isService && !isReplyMsg) {
            if (!addGiftGuide) {
                addGiftGuide = true;
                mChatAdapter.addItem(mChatAdapter.getData().size(), new ChatMsgBean(targetId, 0, "", "", "", 10, 0, ""));
            }
        }
    }

    public void addVideoMsg(ChatMsgBean msg) {
        // A contains check rather than equality, so it matches when the bean's id is contained in
        // targetId. It is used the same way in sendMsgCallBack.
        if (targetId.contains(msg.getTargetId())) {
            mChatAdapter.addItem(mChatAdapter.getData().size(), msg);
            binding.rlChat.scrollToPosition(mChatAdapter.getData().size() - 1);
        }
    }

    /**
     * 设置客服默认消息
     */
    public final void setServiceQuestionAnswer(List<Message> list) {
        Long sysMsgTime = pageDataMsg.time;
        // Default answers are fetched only for the service conversation, and only when the first
        // page is empty or the conversation time is over 30 minutes old. For example, a time 31
        // minutes ago gives 1,860,000 ms, above the limit of 1,800,000 ms.
        if (isService && (list.size() < 1 || System.currentTimeMillis() - sysMsgTime > 30 * 60 * 1000)) {
            getQuestionAnswer();
        }
    }

    /**
     * 发送消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMsgCallBack(ChatMsgBean bean) {
        if (!targetId.contains(bean.getTargetId())) {
            return;
        }
        // Type 1 is own text and also updates its pending position. Types 2 and 6 are only
        // appended. Type 3, own image, first sends the report-stop check. Other types are ignored.
        switch (bean.type) {
            case 1:
                mChatAdapter.addItem(mChatAdapter.getData().size(), bean);
                binding.rlChat.scrollToPosition(mChatAdapter.getData().size() - 1);
                // The result carries the position given at send time. A matching entry gets its
                // send status shown, and only a success clears the entry, so a failed one can
                // still be matched when it is resent.
                if (positionMap != null && positionMap.containsKey(bean.getPosition())) {
                    mChatAdapter.upItemStatue(bean.getPosition(), bean.isSendStatue());
                    if (bean.isSendStatue()) {
                        positionMap.remove(bean.getPosition());
                    }
                }
                if (isService) {
                    // In the service conversation every sent text is also stored as a user
                    // preference under "user_complaint", replacing the previous value.
                    setUserPreference("user_complaint", bean.getMsg());
                }
                break;
            case 2:
            case 6:
                mChatAdapter.addItem(mChatAdapter.getData().size(), bean);
                binding.rlChat.scrollToPosition(mChatAdapter.getData().size() - 1);
                break;
            case 3:
                examineWordsMsg();
                mChatAdapter.addItem(mChatAdapter.getData().size(), bean);
                binding.rlChat.scrollToPosition(mChatAdapter.getData().size() - 1);
                break;
        }
    }

    /**
     * 接收客服问答
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertionRemoteMsg(QuestionAnswersBean.DataDTO.QuestionAnswersDTO questionAnswersDTO) {
        // A picked question is written to local storage as an outgoing message and its answer as
        // an incoming type-2 message. Both are appended in that order so the answer shows below
        // the question.
        ChatMsgBean outMessage = RongYunClientUtils.getInstance(this).insertOutgoingMessage(targetId, questionAnswersDTO.getQuestion());
        ChatMsgBean inMessage = RongYunClientUtils.getInstance(this).insertIncomingMessage(targetId, questionAnswersDTO.getAnswer(), 2);
        try {
            mChatAdapter.addItem(mChatAdapter.getData().size(), outMessage);
            mChatAdapter.addItem(mChatAdapter.getData().size(), inMessage);
            binding.rlChat.scrollToPosition(mChatAdapter.getData().size() - 1);
        } catch (Exception e) {

        }
    }

    /**
     * 往输入框添加表情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addEmotionMsg(Integer code) {
        // Inserts the emoji at the cursor rather than the end, so editing in the middle of the
        // text keeps its place.
        binding.etChat.getText().insert(EditTextUtils.getEditTextCursorIndex(binding.etChat), EmotionUtils.getEmojiByUnicode(code));
    }

    /**
     * 删除表情文字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEmotionMsg(ResultBean bean) {
        EditTextUtils.deleteText(binding.etChat);
    }

    public void openGiftLiftView() {
        // Storage permission is asked before the gift view is used. If the gift panel is already
        // visible, this hides it; otherwise it opens the gift dialog. A refusal opens the settings
        // prompt.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (binding.clGift.getVisibility() == View.VISIBLE) {
                            binding.clGift.setVisibility(View.GONE);
                        } else {
                            GiftDialogUtils dialogUtils = new GiftDialogUtils(this, getUserInfo(), targetId);
                            dialogUtils.showGift("", 2);
                        }
                    } else {
                        AppUtils.startSettingDialog(this, getString(R.string.eu));
                    }
                });
    }

    public void openImgSelectView() {
        // Image sending is VIP only. Non-VIP users get the subscribe dialog with argument 1,
        // whereas text uses 3.
        if (getUserInfo().isVipMember()) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(this, SelectPictureActivity.class);
                            intent.putExtra("type", "message_image");
                            // Request code 999 is what onActivityResult checks to pick up the
                            // chosen image.
                            startActivityForResult(intent, 999);
                        } else {
                            AppUtils.startSettingDialog(this, getString(R.string.eu));
                        }
                    });
        } else {
            HintDialogUtils.getInstance(this).quickSub(1);
        }
    }

    public final void sendImgMsg(String serverUrl, String localPath) {
        // Unlike text, the bean is returned at once and appended immediately, not through
        // sendMsgCallBack.
        ChatMsgBean sendPhotoBean = RongYunClientUtils.getInstance(this).sendImgMsg(targetId, serverUrl, localPath);
        mChatAdapter.addItem(mChatAdapter.getData().size(), sendPhotoBean);
        binding.rlChat.scrollToPosition(mChatAdapter.getData().size() - 1);
    }

    public void setAdapters(List<GiftAdapter> adapters) {
        this.adapters = adapters;
    }

    public List<GiftAdapter> getAdapters() {
        return adapters;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's result with data is handled. The server URL and local path come
        // from the "imagePath" and "localPath" extras, and the report-stop check runs before
        // sending, as it does for text.
        if (requestCode == 999 && data != null) {
            Bundle bundle = data.getExtras();
            String serverUrl = bundle.getString("imagePath");
            String localPath = bundle.getString("localPath");
            examineWordsMsg();
            sendImgMsg(serverUrl, localPath);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on every touch down before any view sees it. The keyboard is hidden only when the
        // decor-view check passes, and the event is always passed on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (getWindow().peekDecorView() instanceof RecyclerView) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Swaps the send button image between its empty and non-empty look on every text change.
        if (TextUtils.isEmpty(s.toString())) {
            binding.btnSendChat.setImageResource(R.mipmap.ah);
        } else {
            binding.btnSendChat.setImageResource(R.mipmap.ai);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void IOnClickListener(View.OnClickListener v, OnClickBean onClickBean) {
        // Type 1 resends a tapped message with that item's own position, so sendMsgCallBack can
        // update that row. Type 10 is a tap on the gift hint item and sends the gift through
        // GiftDialogUtils. Other types are ignored.
        switch (onClickBean.getType()) {
            case 1:
                clientUtils.sendTextMsg(targetId, onClickBean.getMsg(), onClickBean.getPosition(),
                        onClickBean.getType(), false, null);
                break;
            case 10:
                gifInfo = onClickBean;
                GiftDialogUtils giftDialogUtils = new GiftDialogUtils(this, getUserInfo(), targetId);
                giftDialogUtils.sendNetGift(gifInfo, "", 2);
                break;
        }
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener v, OnClickBean onClickBean) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void examineWordsMsg() {
        // If the newest item carries a report-stop flag, the server is told to stop using that
        // item's extra session and message ids.
        ChatMsgBean lastMsg = mChatAdapter.getLastMsg();
        if (lastMsg != null && lastMsg.isReportStop()) {
            NetUpDateUtils.getInstance().stopWordsMsgGuya(lastMsg.getExtraSId(), lastMsg.getExtraMsgId());
        }
    }

    public void getQuestionAnswer() {
        // Fetches the default question-and-answer set. A failure is only printed, so the service
        // chat then shows no default answers.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/question-answer/load")).build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String s, int i) {
                QuestionAnswersBean bean = parseData(s, QuestionAnswersBean.class, false);
                if (bean != null && bean.getData() != null) {
                    ChatMsgBean inMessage = RongYunClientUtils.getInstance(ChatActivity.this)
                            .insertIncomingMessage(targetId, s, 11);
                    mChatAdapter.addItem(mChatAdapter.getData().size(), inMessage);
                }
            }
        });
    }

    /**
     * 展示随笔方法
     */
    public void showEssay() {
        // Resets to the normal input first, so a missing or unparsable extra, or answerNeeded of
        // 0, leaves the essay panel closed.
        setChatViewDefault(true);
        MsgExtraBean extraBean = JsonUtil.parseJsonToBean(msgExtra, MsgExtraBean.class);
        if (extraBean != null) {
            if (extraBean.getAnswerNeeded() != 0) {
                setChatViewDefault(false);
                Button btnEssayOne = (Button) binding.ilEssay.findViewById(R.id.cm);
                Button btnEssayTwo = (Button) binding.ilEssay.findViewById(R.id.cn);
                btnEssayOne.setText(extraBean.getAnswerItem1());
                btnEssayTwo.setText(extraBean.getAnswerItem2());
                // Each choice sends its text as own text with position 0 and schedules the
                // matching canned reply. It then reports the question answered with its sid and
                // msgId and closes the panel. The listeners are set again on every call, so the
                // latest prompt's items are used.
                btnEssayOne.setOnClickListener(view -> {
                    clientUtils.sendTextMsg(targetId, extraBean.getAnswerItem1(), 0, 1, false, null);
                    clientUtils.sendDelayedMsg(targetId, pageDataMsg.getName(), pageDataMsg.getAvatar(), extraBean.getReplyItem1());
                    NetUpDateUtils.getInstance().answeredMsg(String.valueOf(extraBean.getSid()), extraBean.getMsgId());
                    closeEssay();
                });
                btnEssayTwo.setOnClickListener(view -> {
                    clientUtils.sendTextMsg(targetId, extraBean.getAnswerItem2(), 0, 1, false, null);
                    clientUtils.sendDelayedMsg(targetId, pageDataMsg.getName(), pageDataMsg.getAvatar(), extraBean.getReplyItem2());
                    NetUpDateUtils.getInstance().answeredMsg(String.valueOf(extraBean.getSid()), extraBean.getMsgId());
                    closeEssay();
                });
            }
        }
    }

    public final void closeEssay() {
        setChatViewDefault(true);
    }

    public final void setChatViewDefault(boolean isDefault) {
        // Each branch acts only when the essay panel is in the opposite state, so repeated calls
        // with the same argument change nothing. The essay panel and the bottom input are always
        // swapped together.
        if (isDefault) {
            if (binding.flEssay.getVisibility() == View.VISIBLE) {
                binding.flEssay.setVisibility(View.GONE);
                binding.clBottom.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.flEssay.getVisibility() == View.GONE) {
                binding.flEssay.setVisibility(View.VISIBLE);
                binding.clBottom.setVisibility(View.GONE);
            }
        }
    }

    public final void getMsgInfo(Message message, boolean childCount) {
        // Direction value 1 maps text, image, gift and call status to types 1, 3, 9 and 5.
        // Direction value 2 maps them to 2, 4, 11, 6 and 7. Any other direction leaves all scratch
        // fields unchanged.
        if (message.getMessageDirection().getValue() == 1) {
            if (message.getContent() instanceof TextMessage) {
                TextMessage msg = (TextMessage) message.getContent();
                msgContent = msg.getContent();
                msgExtra = msg.getExtra();
                msgType = 1;
            } else if (message.getContent() instanceof ImageMessage) {
                ImageMessage msg = (ImageMessage) message.getContent();
                msgContent = msg.getRemoteUri().toString();
                msgExtra = msg.getExtra();
                msgType = 3;
            } else if (message.getContent() instanceof GiftMessage) {
                GiftMessage msg = (GiftMessage) message.getContent();
                msgContent = msg.getGiftId();
                msgExtra = msg.getExtra();
                msgType = 9;
            } else if (message.getContent() instanceof VideoCallStatusMessage) {
                VideoCallStatusMessage msg = (VideoCallStatusMessage) message.getContent();
                msgContent = GuYaCommonUtil.getCallMsg(this, msg.getCallStatus(), msg.getDuration(), true);
                msgExtra = msg.getExtra();
                msgType = 5;
            }
        } else if (message.getMessageDirection().getValue() == 2) {
            isReplyMsg = true;
            if (message.getContent() instanceof TextMessage) {
                TextMessage msg = (TextMessage) message.getContent();
                // In the system conversation a text body is JSON for a SystemMessage and is
                // replaced by the payment tip built by doPaySuccessfulTips.
                if (targetId.contains(Constant.ID_SYSTEM)) {
                    SystemMessage systemMessage = JsonUtil.parseJsonToBean(msg.getContent(), SystemMessage.class);
                    msgContent = doPaySuccessfulTips(systemMessage);
                } else {
                    msgContent = msg.getContent();
                }
                msgExtra = msg.getExtra();
                msgType = 2;
            } else if (message.getContent() instanceof ImageMessage) {
                ImageMessage msg = (ImageMessage) message.getContent();
                msgContent = msg.getRemoteUri().toString();
                msgExtra = msg.getExtra();
                msgType = 4;
            } else if (message.getContent() instanceof QuestionAnswerMessage) {
                QuestionAnswerMessage msg = (QuestionAnswerMessage) message.getContent();
                msgContent = msg.getContent();
                msgType = 11;
            } else if (message.getContent() instanceof VideoCallStatusMessage) {
                VideoCallStatusMessage msg = (VideoCallStatusMessage) message.getContent();
                msgContent = GuYaCommonUtil.getCallMsg(this, msg.getCallStatus(), msg.getDuration(), false);
                msgExtra = msg.getExtra();
                msgType = 6;
            } else if (message.getContent() instanceof SystemVoiceMessage) {
                SystemVoiceMessage msg = (SystemVoiceMessage) message.getContent();
                msgContent = String.valueOf(msg.getDuration());
                try {
                    msgContent = String.valueOf(msg.getDuration());
                } catch (Exception e) {
                    msgContent = msg.getDuration() + "";
                }
                // Both voice classes set type 7 and pass the audio location through voiceUrl. The
                // caller copies it onto the bean and clears isVoice.
                isVoice = true;
                voiceUrl = msg.getRemoteUrl();
                msgExtra = msg.getExtra();
                msgType = 7;
            } else if (message.getContent() instanceof VoiceMessage) {
                VoiceMessage msg = (VoiceMessage) message.getContent();
                try {
                    msgContent = String.valueOf(msg.getDuration());
                } catch (Exception e) {
                    msgContent = msg.getDuration() + "";
                }
                msgExtra = msg.getExtra();
                isVoice = true;
                voiceUrl = msg.getUri().toString();
                msgType = 7;
            }
        }

    }


    public String doPaySuccessfulTips(SystemMessage systemMessage) {
        ProductInfoBean productInfoBean = getProductInfo();
        String productId = systemMessage.getProductId();
        String code = "";
        // Type 0 looks up diamond products and type 1 VIP products. The first product whose id
        // matches returns the hh string with that product's title; with no match, the hh string is
        // built with an empty title. Type 200 shows the message content as is, and any other type
        // gives an empty string.
        switch (systemMessage.getType()) {
            case 0:
                List<GuYaProductInfo> diamonds = productInfoBean.getDiamonds();
                int size = diamonds.size();
                for (int i = 0; i < size; i++) {
                    GuYaProductInfo guYaProductInfo = diamonds.get(i);
                    if (productId.equals(guYaProductInfo.getProductId())) {
                        return getString(R.string.hh, guYaProductInfo.getTitle());
                    }
                }
                code = getString(R.string.hh, "");
                break;
            case 1:
                List<GuYaProductInfo> vipMembers = productInfoBean.getVipMembers();
                int size1 = vipMembers.size();
                for (int i = 0; i < size1; i++) {
                    GuYaProductInfo guYaProductInfo = vipMembers.get(i);
                    if (productId.equals(guYaProductInfo.getProductId())) {
                        return getString(R.string.hh, guYaProductInfo.getTitle());
                    }
                }
                code = getString(R.string.hh, "");
                break;
            case 200:
                code = systemMessage.getContent();
                break;
        }
        return code;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops voice playback, clears this conversation's unread count and
        // resets the app-wide callBalance to 0.
        GuYaAudioPlayerMgr.getInstance().stopPlay();
        RongYunClientUtils.getInstance(this).clearMsgCount(targetId);//清除会话的消息数量
        MxApplication.callBalance = 0;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createOrder(PayChannelCallBean channelCallBean) {
        // Keeps only the latest pay-channel bean from the event bus, which getPayChannelCallBean
        // then returns.
        this.payChannelCallBean = channelCallBean;
    }

    @Override
    public PayChannelCallBean getPayChannelCallBean() {
        return payChannelCallBean;
    }
}
