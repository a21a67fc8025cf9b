package com.calribex.guya.chat.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.commion.GuYaReportEvent;
import com.calribex.guya.chat.commion.ISendMessage;
import com.calribex.guya.chat.message.AIAUtils;
import com.calribex.guya.chat.message.GiftMessage;
import com.calribex.guya.chat.message.QuestionAnswerMessage;
import com.calribex.guya.chat.message.RobotCallVideoMessage;
import com.calribex.guya.chat.message.SystemMessage;
import com.calribex.guya.chat.message.SystemVoiceMessage;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.notification.NotificationLocalGuYaUtils;
import com.calribex.guya.chat.room.dao.AnchorDao;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.ui.activity.CallCalledActivity;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.vm.ChatMsgBean;
import com.calribex.guya.chat.vm.MessageVideoBean;
import com.calribex.guya.chat.vm.OnClickBean;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single app-wide bridge to the RongIMClient SDK. It sends, inserts and deletes private-chat
 * messages, routes incoming messages, and reports results to the UI through EventBus and
 * LiveEventBus.
 */
public class RongYunClientUtils implements NetUpDateUtils.IAnchorCallBack {

    public static RongYunClientUtils utils;
    public Context context;
    public BaseActivity mainActivity;
    public Message aiaMessage;
    public static boolean isConnect;
    public ISendMessage iSendMessage;

    /**
     * The context must be a BaseActivity, because it is cast to one here and the cast throws
     * otherwise. The same object is kept both as context and as mainActivity.
     */
    public RongYunClientUtils(Context context) {
        this.context = context;
        mainActivity = (BaseActivity) context;
    }

    /**
     * Only the first caller's context is kept. Later calls return the existing instance and ignore
     * their argument, so the first context must be a BaseActivity that stays valid for as long as
     * this instance is used.
     */
    public static RongYunClientUtils getInstance(Context context) {
        if (utils == null) {
            utils = new RongYunClientUtils(context);
        }
        return utils;
    }

    /*连接状态回调*/
    public static void rCallbackStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        switch (status) {
            case CONNECTED:
                break;
            case CONNECTING:
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                break;
            case NETWORK_UNAVAILABLE:
                break;
            case UNCONNECTED:
                break;
            case TOKEN_INCORRECT:
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null appKey skips SDK init entirely, so every later RongIMClient call runs
     * against an uninitialised client.
     */
    public static void initRongyun(Context context, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        RongIMClient.init(context, appKey);
        RongIMClient.setConnectionStatusListener(RongYunClientUtils::rCallbackStatus);
    }


    /**
     * Does nothing without a stored token. isConnect stays false in that case and also when the
     * connection fails.
     */
    public void connectRY() {
        if (TextUtils.isEmpty(Constant.getRongCloudToken())) {
            return;
        }
        RongIMClient.connect(Constant.getRongCloudToken(), new RongIMClient.ConnectCallback() {

            @Override
            public void onSuccess(String s) {
                // Custom message types are registered before the receive listener is attached, so
                // incoming custom messages can be decoded as soon as it is.
                RongIMClient.registerMessageType(QuestionAnswerMessage.class);
                RongIMClient.registerMessageType(GiftMessage.class);
                RongIMClient.registerMessageType(VideoCallStatusMessage.class);
                RongIMClient.registerMessageType(RobotCallVideoMessage.class);
                RongIMClient.registerMessageType(SystemVoiceMessage.class);
                setOnReceiveMessageListener();
                setTotalUnreadCount();
                getMsgList();
                // isConnect is set only after registration, the listener and the first list fetch
                // have been started.
                isConnect = true;
                LogUtils.d("okmijnuhb--connect--onSuccess");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    LogUtils.d("hpy-onError");
                }
                LogUtils.d("okmijnuhb--connect--onError", connectionErrorCode.getValue());
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }

        });
    }

    public void getMsgList() {
        //获取会话列表
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                // A null result is replaced with an empty list, so subscribers always receive a
                // List and can clear their view.
                if (conversationList == null) {
                    conversationList = new ArrayList<>();
                }
                LogUtils.d("rongyun--getMsgList-获取会话列表", conversationList.size());
                EventBus.getDefault().post(conversationList);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                LogUtils.d("okmijn--getMsgList--onError", code.getMessage() + "/" + code.getValue());
            }
        });
    }

    public void sendDelayedMsg(String uId, String name, String avatar, String msg) {
        // Math.random() * 5 + 5 lies in [5, 10), and the int cast gives a whole number of seconds
        // from 5 to 9. For example, 7 gives a delay of 7000 ms.
        int index = (int) (Math.random() * 5 + 5);
        Timer timer = new Timer();
        // Each call creates its own Timer thread. The insert is moved to the UI thread because
        // TimerTask runs off it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //定时发送
                mainActivity.runOnUiThread(() -> {
                    insertRemoteMessage(uId, name, avatar, msg);
                });
            }
        }, 1000 * index);
    }

    /**
     * The callback is stored on the instance, so a later call to the five-argument overload still
     * reports to the last callback set here.
     */
    public void sendTextMsg(String targetId, String text, int position, int sendTextType, boolean isDeleteMessage, ISendMessage iSendMessage) {
        this.iSendMessage = iSendMessage;
        sendTextMsg(targetId, text, position, sendTextType, isDeleteMessage);
    }

    //发送文本消息
    public void sendTextMsg(String targetId, String text, int activityNumb, int sendTextType, boolean isDeleteMessage) {
        // The bean is built before sending. It is the same object whose id and send status are
        // filled in by the callbacks below.
        ChatMsgBean msgBean = new ChatMsgBean(addHeadId(targetId), text, getUserInfo().getName(),
                getUserInfo().getPortraitUri().toString(), sendTextType, System.currentTimeMillis(), activityNumb, true);
        RongIMClient.getInstance().sendMessage(getMessage(addHeadId(targetId), text, sendTextType), null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // With isDeleteMessage set, the local copy is deleted as soon as the SDK stores
                // it. The message is still sent, but it never appears in local history.
                if (isDeleteMessage) {
                    int[] messageIds = new int[1];
                    messageIds[0] = message.getMessageId();
                    deleteMessage(messageIds);
                }
            }

            @Override
            public void onSuccess(Message message) {
                // A deleted send is not posted to the UI, and the ISendMessage callback is not
                // called for it.
                if (isDeleteMessage) {
                    return;
                }
                if (message.getContent() instanceof TextMessage) {
                    msgBean.setMsgId(message.getMessageId());
                    postChatMsg(msgBean);
                } else {
                    msgBean.setMsgId(message.getMessageId());
                    postChatMsg(msgBean);
                }
                if (iSendMessage != null) {
                    iSendMessage.onSendSuccess();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // A failed send is still posted, with its status set to false, so the UI can show
                // it as unsent.
                msgBean.setSendStatue(false);
                msgBean.setMsgId(message.getMessageId());
                postChatMsg(msgBean);
            }
        });
    }

    /*不同状态，发送聊天消息封装*/
    public final Message getMessage(final String targetId, final String msg, int type) {
        Message message;
        switch (type) {
            case 1:
                TextMessage myTextMessage = TextMessage.obtain(msg);
                myTextMessage.setUserInfo(getUserInfo());
                message = Message.obtain(addHeadId(targetId), Conversation.ConversationType.PRIVATE, myTextMessage);
                break;
            case 2:
                MessageContent content = TextMessage.obtain(msg);
                content.setUserInfo(new UserInfo(addHeadId(Constant.ID_SERVICE), "Service", null));
                message = Message.obtain(addHeadId(targetId), Conversation.ConversationType.PRIVATE, content);
                break;
            case 11:
                QuestionAnswerMessage myImageMessage = QuestionAnswerMessage.obtain();
                myImageMessage.setSendTime(System.currentTimeMillis() + "");
                myImageMessage.setContent(msg);
                myImageMessage.setUserInfo(getUserInfo());
                // Unlike types 1 and 2, type 11 uses targetId exactly as given, without adding the
                // head prefix.
                message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, myImageMessage);
                message.setMessageDirection(Message.MessageDirection.RECEIVE);

                break;
            default:
                message = new Message();
                break;
        }

        return message;
    }


    public void setOnReceiveMessageListener() {
        RongIMClient.getInstance().setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                // In app review mode, every incoming message is deleted locally before any other
                // processing, and nothing is posted or notified.
                if (mainActivity.getBasicInfo().isAppReviewMode()) {
                    int[] messageIds = new int[1];
                    messageIds[0] = message.getMessageId();
                    deleteMessage(messageIds);
                    return false;
                }
                //检查本地有没有 Anchor
                upLocalAnchorData(message.getContent().getUserInfo());
                setTotalUnreadCount();
                String aiaContent = getMsgExtra(message);
                // Messages without an Extra go to the normal pipeline. Messages with an Extra are
                // handed to AIAUtils instead and are not posted here.
                if (TextUtils.isEmpty(aiaContent)) {
                    if (isSystemTarget(message.getTargetId())) {
                        setSystemMessage(message);
                    }
                    EventBus.getDefault().post(message);
                    getMsgList();
                } else {
                    //带 Extra 的消息交给 AIAUtils 处理
                    aiaMessage = message;
                    AIAUtils aiaUtils = new AIAUtils();
                    aiaUtils.setAIAMsg(mainActivity, aiaMessage, aiaContent);
                }

                // The notification is shown for both branches, including system messages that were
                // deleted above.
                NotificationLocalGuYaUtils.showMessageNotification(MxApplication.context, message);


                return false;
            }
        });
    }


    /**
     * Matches the system id both with and without the head prefix. An empty id or an unset
     * ID_SYSTEM never matches.
     */
    private boolean isSystemTarget(String targetId) {
        if (TextUtils.isEmpty(targetId) || TextUtils.isEmpty(Constant.ID_SYSTEM)) {
            return false;
        }
        return TextUtils.equals(targetId, Constant.ID_SYSTEM)
                || TextUtils.equals(targetId, addHeadId(Constant.ID_SYSTEM));
    }

    public final void parseMessageVideo(SystemMessage content) {
        // The anchor age is read with Integer.parseInt, so a missing or non-numeric age throws
        // before the call screen is launched.
        MessageVideoBean bean = JsonUtil.parseJsonToBean(content.getContent(), MessageVideoBean.class);
        //把系统推送的主播数据存到本地数据库
        RoomDB.getInstance(mainActivity).AnchorDao().insert(new AnchorEntity(bean.getNickName(), String.valueOf(bean.getUid()), bean.getAvatar(), Integer.parseInt(bean.getAge())));
        CallCalledActivity.launchVirtualCalledGuYa(mainActivity, Constant.CALL_SOURCE_TYPE_SYSTEM, bean.getUid(), bean.getSid(), bean.getResUrl(), bean.getPlayVoice(), "", "", "");
    }

    public final void setSystemMessage(Message message) {
        // System messages are expected to be TextMessages whose text is a SystemMessage JSON
        // object. Any other content type throws on this cast.
        TextMessage textMessage = (TextMessage) message.getContent();
        SystemMessage systemMessage = JsonUtil.parseJsonToBean(textMessage.getContent(), SystemMessage.class);
        // Types 0 and 1 are purchase results, with 0 meaning diamond and 1 meaning vip. Any value
        // at or below 1 takes this branch, and every value other than 0 is reported as "vip".
        if (systemMessage.getType() <= 1) {
            NetUpDateUtils.upDateUserInfo(mainActivity, null);
            String order_source = systemMessage.getType() == 0 ? "diamond" : "vip";
            String currency = systemMessage.getCurrency();
            Long orderId = systemMessage.getTradeId();
            if (systemMessage.getType() == 0) {
                // The diamond success dialog is shown only for type 0. The report below is sent
                // for both purchase types.
                HintDialogUtils.getInstance(mainActivity).showBugDiamondSuccess(systemMessage.getProductId(), systemMessage.getBonus());
            }
            GuYaReportEvent.report(orderId, systemMessage.getAmount(), currency, systemMessage.getChannelName(), systemMessage.getProductId(), order_source, systemMessage.getFbAmount());
        } else if (systemMessage.getType() == 6102) {
            try {
                JSONObject jsonObject = new JSONObject(systemMessage.getContent());
                String channelId = jsonObject.getString("channelId");
                CallBusyActivity callActivity = (CallBusyActivity) AppActivityStack.create().findActivity(CallBusyActivity.class);
                if (callActivity != null) {
                    if (TextUtils.equals(channelId, callActivity.channelId)) {
                        callActivity.showWaringDialog();
                        deleteMessage(new int[]{message.getMessageId()});
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (systemMessage.getType() == 2239) {
            deleteMessage(new int[]{message.getMessageId()});
            parseMessageVideo(systemMessage);
        }
    }

    /**
     * This relies on aiaMessage having been set by an earlier Extra message, and on that message
     * carrying UserInfo. The anchor's stored name and portrait overwrite that UserInfo before it
     * is posted.
     */
    @Override
    public void anchorCallBack(AnchorEntity anchorEntity) {
        aiaMessage.getContent().getUserInfo().setPortraitUri(Uri.parse(anchorEntity.getPortrait()));
        aiaMessage.getContent().getUserInfo().setName(anchorEntity.getName());
        EventBus.getDefault().post(aiaMessage);
        getMsgList();
    }

    /*
     *
     * 拿出Extra
     * @param message
     * @return
     * */

    public final String getMsgExtra(Message message) {
        String aiial = "";
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            aiial = textMessage.getExtra();
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            aiial = imageMessage.getExtra();
        } else if (message.getContent() instanceof GiftMessage) {
            GiftMessage giftMessage = (GiftMessage) message.getContent();
            aiial = giftMessage.getExtra();
        } else if (message.getContent() instanceof RobotCallVideoMessage) {
            RobotCallVideoMessage robotCallVideoMessage = (RobotCallVideoMessage) message.getContent();
            aiial = robotCallVideoMessage.getExtra();
        } else if (message.getContent() instanceof SystemVoiceMessage) {
            SystemVoiceMessage systemVoiceMessage = (SystemVoiceMessage) message.getContent();
            aiial = systemVoiceMessage.getExtra();
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            aiial = voiceMessage.getExtra();
        } else if (message.getContent() instanceof VideoCallStatusMessage) {

        }
        return aiial;
    }


    /*
     * 接收到Anchor消息时，检查本地有没有该Anchor
     * */
    public final void upLocalAnchorData(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        AnchorDao anchorDao = RoomDB.getInstance(context).AnchorDao();
        try {
            AnchorEntity usAnchorEntity = anchorDao.queryAnchor(Long.parseLong(getUId(userInfo.getUserId())));
            if (usAnchorEntity == null) {
                anchorDao.insert(new AnchorEntity(userInfo.getName(), getUId(userInfo.getUserId()), userInfo.getPortraitUri().toString()));
            }
        } catch (Exception e) {

        }


    }

    /**
     * If the avatar cannot be parsed, the portrait Uri is left null. The user id always carries
     * the head prefix.
     */
    public UserInfo getUserInfo() {
        UserEntity userInfo = mainActivity.getUserInfo();
        Uri userUrl = null;
        try {
            userUrl = Uri.parse(userInfo.getAvatar());
        } catch (Exception e) {

        }
        return new UserInfo(addHeadId(String.valueOf(userInfo.getUid())), userInfo.getNickName(), userUrl);
    }

    /*** 设置消息未读总数*/
    public void setTotalUnreadCount() {

        // The total unread count is pushed to "unread_count" subscribers. On error nothing is
        // posted, so the last count stays shown.
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {

            @Override
            public void onSuccess(Integer integer) {
                LiveEventBus.get("unread_count").post(integer);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });


    }

    /*** 获取本地历史消息*/
    public void getLocalHistoryMsg(String targetId, long timeStamp, int count) {
        RongIMClient.getInstance().getHistoryMessages(
                Conversation.ConversationType.PRIVATE, addHeadId(targetId), (int) timeStamp, count, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> callback) {
                        if (callback != null) {
                            EventBus.getDefault().post(callback.toArray(new Message[0]));
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                }
        );
    }

    /*** 未读消息 数据清零*/
    public void clearMsgCount(String targetId) {
        // The UI refresh runs only when the held context is MainActivity and its messageFragment
        // exists. Otherwise the unread status is cleared silently.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, System.currentTimeMillis(), new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                try {
                    if (context instanceof MainActivity) {
                        if (((MainActivity) context).messageFragment == null) {
                            return;
                        }
                        // IS_ALL_READ forces a count of 0 and a list reload instead of
                        // re-querying. It is reset afterwards, so the next clear queries normally.
                        if (!Constant.IS_ALL_READ) {
                            setTotalUnreadCount();
                        } else {
                            LiveEventBus.get("unread_count").post(0);
                            getMsgList();
                            Constant.IS_ALL_READ = false;
                        }

                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 向本地插入一条发出的文本消息
     */
    public ChatMsgBean insertOutgoingMessage(String targetId, String content) {
        // The returned bean is built right away and does not depend on whether the insert
        // succeeds.
        UserInfo userInfo = getUserInfo();
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, addHeadId(targetId), Message.SentStatus.SENT, getMessage(targetId, content, 1).getContent(), System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        return new ChatMsgBean(targetId, 0, content, userInfo.getName(), userInfo.getPortraitUri().toString(), 1, System.currentTimeMillis(), "");
    }

    /**
     * 模拟接受消息  向本地插入一条收到的消息
     */
    public ChatMsgBean insertIncomingMessage(String senderId, String content, int type) {
        UserInfo userInfo = getUserInfo();
        // ReceivedStatus(1) is passed as the raw flag value. The returned bean uses a fixed local
        // mipmap, not the sender's avatar.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, senderId, addHeadId(senderId), new Message.ReceivedStatus(1), getMessage(addHeadId(senderId), content, type).getContent(), System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        return new ChatMsgBean(senderId, 0, content, userInfo.getName(), R.mipmap.er, type, System.currentTimeMillis());
    }

    public ChatMsgBean insertRemoteMessage(String uId, String name, String avatar, String msg) {
        UserInfo infoUser = new UserInfo(uId, name, Uri.parse(avatar));
        ChatMsgBean chatMsgBean = new ChatMsgBean(uId, 0, msg, name, avatar, 2, System.currentTimeMillis(), "");
        MessageContent messageContent = TextMessage.obtain(msg);
        messageContent.setUserInfo(infoUser);
        Message message = Message.obtain(addHeadId(uId), Conversation.ConversationType.PRIVATE, messageContent);
        // The UI is told only after a successful insert. The returned bean is a separate copy with
        // its own timestamp.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, addHeadId(uId), uId, new Message.ReceivedStatus(1), message.getContent(), System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                postChatMsg(chatMsgBean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        return new ChatMsgBean(uId, 0, msg, name, avatar, 2, System.currentTimeMillis(), "");
    }

    public void removeConversation(final String targetId) {
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // History is cleaned only after the conversation has been removed. The posted
                // OnClickBean tells listeners the count has dropped to zero.
                cleanHistoryMessage(targetId);
                EventBus.getDefault().post(new OnClickBean(0, Constant.EVENT_COUNT_0));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /*** 清空聊天记录*/
    public final void cleanHistoryMessage(String targetId) {
        RongIMClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, System.currentTimeMillis(), false, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }

        });
    }

    public void deleteMessage(int[] messageId) {
        RongIMClient.getInstance().deleteMessages(messageId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }


    /**
     * Prefixing is idempotent. For a prefix P, "42" becomes P + "42", and P + "42" is returned
     * unchanged. Empty or null input gives "".
     */
    public String addHeadId(String utId) {
        if (TextUtils.isEmpty(utId)) {
            return "";
        }
        if (!utId.contains(Constant.CHAT_HEAD_ID)) {
            return Constant.CHAT_HEAD_ID + utId;
        } else {
            return utId;
        }
    }

    /**
     * replaceAll treats the prefix as a regular expression and removes every occurrence, not only
     * the leading one. A null id throws.
     */
    public String getUId(String uId) {
        if (uId.contains(Constant.CHAT_HEAD_ID)) {
            return uId.replaceAll(Constant.CHAT_HEAD_ID, "");
        } else {
            return uId;
        }
    }

    public ChatMsgBean sendImgMsg(String targetId, String url, String loc) {
        Uri imageUri = Uri.parse(loc);
        ImageMessage myImageMessage = ImageMessage.obtain(imageUri, imageUri);
        //时间戳作为 Extra
        myImageMessage.setExtra(System.currentTimeMillis() + "");
        myImageMessage.setUserInfo(getUserInfo());
        myImageMessage.setRemoteUri(Uri.parse(url));
        myImageMessage.setMediaUrl(Uri.parse(url));
        Message message = Message.obtain(addHeadId(targetId), Conversation.ConversationType.PRIVATE, myImageMessage);
        RongIMClient.getInstance().sendImageMessage(message,
                "[picture]", null, new RongIMClient.SendImageMessageWithUploadListenerCallback() {
                    @Override
                    public void onAttached(Message message, RongIMClient.UploadImageStatusListener uploadImageStatusListener) {
                        // The image is already hosted at url. Reporting upload success with that
                        // url right away lets the SDK send the message without uploading the local
                        // file.
                        uploadImageStatusListener.success(Uri.parse(url));
                    }

                    @Override
                    public void onAttached(Message message, IRongCoreListener.UploadImageStatusListener uploadImageStatusListener) {

                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {

                    }


                });
        // Type 3 is used for both image and gift beans, and the bean's text is the url.
        return new ChatMsgBean(targetId, 0, url, getUserInfo().getName(), getUserInfo().getPortraitUri().toString(), 3, System.currentTimeMillis(), "");
    }


    public ChatMsgBean sendGiftImgMsg(String id, String giftName, String targetId, String url, int diamond) {
        GiftMessage giftMessage = new GiftMessage();
        giftMessage.setContent(url);
        giftMessage.setImageUrl(url);
        giftMessage.setDiamond(diamond);
        giftMessage.setGiftName(giftName);
        giftMessage.setGiftId(id);
        giftMessage.setUserInfo(getUserInfo());
        giftMessage.setSendTime(System.currentTimeMillis() + "");
        Message myMessage = Message.obtain(addHeadId(targetId), Conversation.ConversationType.PRIVATE, giftMessage);
        RongIMClient.getInstance().sendMessage(myMessage, "[gift]", null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }
        });
        return new ChatMsgBean(targetId, 0, url, getUserInfo().getName(), getUserInfo().getPortraitUri().toString(), 3, System.currentTimeMillis(), "");
    }


    public void sendVideoMsg(String targetId, int type, String durationStr) {
        VideoCallStatusMessage callStatusMessage = new VideoCallStatusMessage();
        callStatusMessage.setCallStatus(type);
        callStatusMessage.setDuration(durationStr);
        callStatusMessage.setUserInfo(getUserInfo());
        Message myMessage = Message.obtain(addHeadId(targetId), Conversation.ConversationType.PRIVATE, callStatusMessage);
        RongIMClient.getInstance().sendMessage(myMessage, "[video]", null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // This needs the held context to be a BaseActivity. The bean is added only if a
                // ChatActivity is currently on the stack.
                BaseActivity activity = ((BaseActivity) context);
                ChatActivity chatActivity = (ChatActivity) activity.appActivityStack.getChatActivity();
                if (chatActivity != null) {
                    UserEntity userInfo = ((BaseActivity) context).getUserInfo();
                    chatActivity.addVideoMsg(new ChatMsgBean(targetId, message.getMessageId(), GuYaCommonUtil.getCallMsg(context, type, durationStr, true), userInfo.getNickName(), userInfo.getAvatar(), 5, message.getSentTime(), ""));
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    public void sendVideoMsgDelete(String targetId, int type, String durationStr) {
        VideoCallStatusMessage callStatusMessage = new VideoCallStatusMessage();
        callStatusMessage.setCallStatus(type);
        callStatusMessage.setDuration(durationStr);
        callStatusMessage.setUserInfo(getUserInfo());
        Message myMessage = Message.obtain(addHeadId(targetId), Conversation.ConversationType.PRIVATE, callStatusMessage);
        RongIMClient.getInstance().sendMessage(myMessage, "[video]", null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // The local copy is deleted both when it is stored and again after sending, so the
                // call status reaches the peer without staying in local history. The UI bean is
                // still added.
                int[] messageId = new int[1];
                messageId[0] = message.getMessageId();
                deleteMessage(messageId);
            }

            @Override
            public void onSuccess(Message message) {
                int[] messageId = new int[1];
                messageId[0] = message.getMessageId();
                deleteMessage(messageId);
                BaseActivity activity = ((BaseActivity) context);
                ChatActivity chatActivity = (ChatActivity) activity.appActivityStack.getChatActivity();
                if (chatActivity != null) {
                    UserEntity userInfo = ((BaseActivity) context).getUserInfo();
                    chatActivity.addVideoMsg(new ChatMsgBean(targetId, message.getMessageId(), GuYaCommonUtil.getCallMsg(context, type, durationStr, true), userInfo.getNickName(), userInfo.getAvatar(), 5, message.getSentTime(), ""));
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }


    public void sendRemoteVideoMsg(String targetId, String userName, String userIcon, int type, String durationStr) {
        VideoCallStatusMessage callStatusMessage = new VideoCallStatusMessage();
        callStatusMessage.setCallStatus(type);
        callStatusMessage.setDuration(durationStr);
        // An empty icon is replaced by the placeholder Uri "avatar", while the bean keeps the raw,
        // possibly empty, userIcon.
        callStatusMessage.setUserInfo(new UserInfo(addHeadId(targetId), userName, TextUtils.isEmpty(userIcon) ? Uri.parse("avatar") : Uri.parse(userIcon)));
        ChatMsgBean chatMsgBean = new ChatMsgBean(targetId, 0, GuYaCommonUtil.getCallMsg(context, type, durationStr, false), userName, userIcon, 6, System.currentTimeMillis(), "");
        // ReceivedStatus(0) inserts the message as unread, which is why the unread total is
        // refreshed after the insert.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, addHeadId(targetId), addHeadId(targetId), new Message.ReceivedStatus(0), callStatusMessage, System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                postChatMsg(chatMsgBean);
                setTotalUnreadCount();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });


    }

    public void postChatMsg(ChatMsgBean chatMsgBean) {
        EventBus.getDefault().post(chatMsgBean);
    }

    /*退出登录*/
    public void logout() {
        RongIMClient.getInstance().logout();
    }

}
