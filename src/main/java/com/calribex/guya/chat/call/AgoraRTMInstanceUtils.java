/*
 * Wraps one shared Agora RTM client for one-to-one call signalling. It logs the current user in,
 * registers a single call-event listener, sends and cancels outgoing invitations, and accepts or
 * refuses incoming ones. Invitation callbacks arrive from the SDK and turn into screen changes
 * through the static mActivity, which every entry point overwrites, so the most recently passed
 * Activity receives the finish and launch calls. Channel and caller ids from the last invitation
 * are kept in fields and mapped back to server ids by getChannelId for the accept and reject HTTP
 * requests. After destroy, the next loginRtm creates a fresh client and registers the listener
 * again.
 */
package com.calribex.guya.chat.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.AIBMockCallGuYaActivity;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.ui.activity.CallCalledActivity;
import com.calribex.guya.chat.ui.activity.CallDialingActivity;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.GYFlurryReportEvent;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.Tips;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.zhy.http.okhttp.OkHttpUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.Map;

import okhttp3.Call;

public class AgoraRTMInstanceUtils {
    /**
     * Static, so the client outlives any one caller; null means it was never created or was
     * released by destroy, and getRtmCallManager treats null as a cue to log in again.
     */
    public static RtmClient mRtmClient;
    public RtmChannel mRtmChannel;
    /**
     * True once createInstance returned without throwing; loginRtm will not log in while this is
     * false.
     */
    public volatile boolean mInitSuccess = false;
    public volatile boolean loginStatus = false;
    /**
     * Counts login retries after error code 9; only destroy resets it.
     */
    public int mLoginCount = 0;
    /**
     * channelId may hold either the head-prefixed or the raw form; callId is the peer id of the
     * current invitation.
     */
    public String channelId, callId, loginId;

    public LocalInvitation localInvitation;
    public RemoteInvitation remoteInvitation;
    public static Activity mActivity;
    /**
     * Set true when the local invitation is canceled, which makes a later accepted callback do
     * nothing; reset when a new invitation is created and after the busy screen opens.
     */
    public boolean isCancelSuccess = false;
    /**
     * While set, outgoing invitation results go to this listener (online matching) and no dialing
     * screen is driven directly.
     */
    public RtmCalleeRespListener calleeRespListener;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String info = (String) msg.obj;
            Tips.show(info);
        }
    };

    public static class SingletonHolder {
        /**
         * Created lazily on first access through the holder class.
         */
        public static final AgoraRTMInstanceUtils INSTANCE = new AgoraRTMInstanceUtils();
    }

    /**
     * Replaces the shared Activity on every call, even when the singleton already exists.
     */
    public static AgoraRTMInstanceUtils getInstance(Activity context) {
        mActivity = context;
        return AgoraRTMInstanceUtils.SingletonHolder.INSTANCE;
    }

    public void setActivity(Activity context) {
        mActivity = context;
    }

    /**
     * Synchronized, and re-entered from the failure callback for retries; a null context returns
     * without changing any state.
     */
    public synchronized void loginRtm(Activity context) {
        if (context == null) return;
        mActivity = context;
        // Client creation and listener registration happen together, only when no client exists.
        if (mRtmClient == null) {
            initializeRTMClient();
            initRtmCallback();
        }
        if (!mInitSuccess) {
            loginStatus = false;
            return;
        }
        // Assumes the context is a BaseActivity; the user's uid becomes the RTM login id.
        loginId = ((BaseActivity) context).getUserInfo().getUid() + "";
        if (mRtmClient != null)
            mRtmClient.login(Constant.getAgoraRtmToken(), loginId, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                    loginStatus = true;
                    // On success, the RTC helper is also told that signalling is ready.
                    AgoraRTCInstanceUtils.getInstance(mActivity).rtcInitSuccess();
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    LogUtils.d("hpy-rtm", "" + errorInfo.getErrorCode() + "/" + errorInfo.getErrorDescription());
                    GYFlurryReportEvent.reportRtcEngineStatue("0");
                    if (errorInfo.getErrorCode() == 9) {
                        // Post-increment: the first three code-9 failures see 0, 1 and 2, so each
                        // logs out and retries; the fourth falls through to the failure path
                        // below.
                        int mCount = mLoginCount++;
                        if (mCount < 3) {
                            rtmClient().logout(null);
                            loginRtm(mActivity);
                            return;
                        }
                    }
                    loginStatus = false;
                    // Any other failure, or code 9 after three retries, marks the user as logged
                    // out and hands over to AppUtils.rootStart.
                    AppUtils.rootStart(mActivity);
                }
            });
    }

    /**
     * rtm 是否已登录且呼叫管理器可用
     */
    public boolean guYaInitSuccess() {
        return loginStatus && rtmClient().getRtmCallManager() != null;
    }

    public void initializeRTMClient() {
        //agora rtm
        try {
            // An existing client is kept, and mInitSuccess is still set to true in that case.
            if (mRtmClient == null) {
                mRtmClient = RtmClient.createInstance(MxApplication.context, Constant.getAgoraId(), new RtmClientListener() {
                    @Override
                    public void onConnectionStateChanged(int state, int reason) {
                    }

                    @Override
                    public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String peerId) {

                    }

                    @Override
                    public void onMessageReceived(RtmMessage message, String peerId) {
                        // Only text messages from peers are acted on; the text is posted to the
                        // handler so that Tips runs on the handler's thread.
                        String msg = "Message received from " + peerId + " Message: " + message.getText() + "\n";
                        Message msgL = new Message();
                        msgL.obj = msg;
                        handler.sendMessage(msgL);
                    }

                    @Override
                    public void onTokenExpired() {
                    }

                    @Override
                    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
                    }

                    @Override
                    public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
                    }

                    @Override
                    public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                    }

                    @Override
                    public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                    }
                });
            }

            mInitSuccess = true;
        } catch (Exception e) {
            mInitSuccess = false;
        }
    }

    public final void initRtmCallback() {
        // Registered once per new client; if the call manager is unavailable, no call events are
        // handled.
        if (mInitSuccess && getRtmCallManager() != null) {
            getRtmCallManager().setEventListener(new RtmCallEventListener() {
                @Override
                public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
                }

                @Override
                public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
                    // The accepted channel id is stored with its head prefix, as it was sent.
                    channelId = localInvitation.getChannelId();
                    LogUtils.d("rtm-被叫已接受呼叫邀请", isCancelSuccess + "//" + callId + "/" + localInvitation);
                    // Skipped once a cancel has completed, so an accept that arrives after the
                    // cancel opens no call screen.
                    if (!isCancelSuccess) {
                        if (calleeRespListener != null) {
                            //对在线匹配的异步回调监听
                            calleeRespListener.onAccepted();
                            startCallBusy(localInvitation, 2);
                        } else {
                            //主叫（呼叫页面进入）进行等待在线接听、在线匹配时触发此处
                            startCallBusy(localInvitation, 0);
                        }
                    }
                }

                @Override
                public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
                    if (calleeRespListener != null) {
                        //对在线匹配的异步回调监听
                        calleeRespListener.onRefused();
                    } else {
                        // The channel id is stored so that a later server request can map it back.
                        channelId = localInvitation.getChannelId();
                        //主叫（呼叫页面进入）进行等待在线接听、在线匹配时触发此处
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                destroyEngine();
                                if (mActivity instanceof CallDialingActivity) {
                                    ((CallDialingActivity) mActivity).anchorRefused();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
                    LogUtils.d("rtm-本地取消", calleeRespListener + "//" + channelId);
                    // Recorded before anyone is notified, so an accepted callback that races with
                    // the cancel is ignored.
                    isCancelSuccess = true;
                    //主身份取消, 通知接听身份取消
                    if (calleeRespListener != null) {
                        calleeRespListener.onCanceled();
                    } else {
                        // Without a matching listener, the server is told to cancel using the
                        // stored channel id.
                        CallNetUtils.getInstance().cancelCall(channelId);
                    }
                }

                @Override
                public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
                }

                @Override
                public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
                    //远端通话 被叫状态
                    AgoraRTMInstanceUtils.this.remoteInvitation = remoteInvitation;
                    // remoteInvitation and channelId must be set before startCalled, which reads
                    // both of them.
                    channelId = remoteInvitation.getChannelId();
                    startCalled();
                }

                // Fires after acceptRemote. The server is told of the accept with the unprefixed
                // channel id, and answer_called is posted on LiveEventBus only when that request
                // succeeds.
                @Override
                public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
                    //远端通话 被叫状态
                    OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/call/accept"))
                            .addParams("channelId", getChannelId(channelId))
                            .build().execute(new GYCallBack() {
                        @Override
                        public void onFailure(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(String response, int id) {
                            LiveEventBus.get("answer_called").post("");
                        }
                    });

                }

                @Override
                public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
                    //远端通话 被叫状态
                    LogUtils.d("onRemoteInvitationRefused", remoteInvitation);

                }

                // Closes whichever Activity was stored last, normally the incoming-call screen.
                @Override
                public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
                    //主身份取消，被叫收取消
                    mActivity.finish();
                }

                @Override
                public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
                }
            });
        }
    }

    //收到远端呼叫, 打开被叫页面
    public final void startCalled() {
        // Casts to BaseActivity to reach its activity stack, so mActivity must be one.
        BaseActivity activity = ((BaseActivity) mActivity);
        if (activity.appActivityStack.isContainActivity(AIBMockCallGuYaActivity.class))
            activity.appActivityStack.finishActivity(AIBMockCallGuYaActivity.class);
        // An incoming-call screen already on top is closed so that only one is shown.
        Class topActivity = activity.appActivityStack.topActivityClass();
        if (CallCalledActivity.class == topActivity)
            activity.appActivityStack.finishActivity(CallCalledActivity.class);
        // The invitation content is parsed as JSON into CallInvitationInfo, and the caller's id
        // becomes callId.
        CallInvitationInfo callInvitationInfo = ((BaseActivity<?>) mActivity).parseData(remoteInvitation.getContent(), CallInvitationInfo.class);
        callInvitationInfo.setCallId(remoteInvitation.getCallerId());
        callInvitationInfo.setChannelId(remoteInvitation.getChannelId());
        // The callee token from the content is reused as the caller token for the called screen.
        callInvitationInfo.setCallerToken(callInvitationInfo.getCalleeToken());
        CallCalledActivity.launchCalledGuya(mActivity, callInvitationInfo);
        callId = remoteInvitation.getCallerId();
    }

    /**
     * 主叫忙线加入通话
     *
     * @param status 0-等待接听， 2-模拟接听
     */
    public final void startCallBusy(LocalInvitation localInvitation, int status) {
        // The content must parse to a CallInvitationInfo, because the result is used without a
        // null check.
        CallInvitationInfo info = JsonUtil.parseJsonToBean(localInvitation.getContent(), CallInvitationInfo.class);

        info.setCallId(localInvitation.getCalleeId());
        info.setChannelId(localInvitation.getChannelId());
        Intent intent = mActivity.getIntent();
        // Profile data comes first from the current Activity's anchorData extra, then from the
        // local Room table keyed by callee id.
        AnchorwomanBean.DataDTO item = (AnchorwomanBean.DataDTO) intent.getSerializableExtra("anchorData");
        if (item != null) {
            info.setAvatar(item.getAvatar());
            info.setNickName(item.getNickName());
        } else {
            // The callee id must be numeric, since it is parsed to a long.
            AnchorEntity db = RoomDB.getInstance(mActivity).AnchorDao().queryAnchor(Long.parseLong(localInvitation.getCalleeId()));
            if (db != null) {
                info.setAvatar(db.getPortrait());
                info.setNickName(db.getName());
            }
        }
        // Stops the dialing screen's countdown so that it does not fire after the switch.
        if (mActivity instanceof CallDialingActivity) {
            ((CallDialingActivity) mActivity).timerTaskHelper.onTimerCancel();
        }
        isCancelSuccess = false;
        //主叫请求拨号成功, 开启等待接听动画
        CallBusyActivity.launchCallLamia(mActivity, status, info);
        // The dialing Activity is closed after the busy screen has been launched.
        mActivity.finish();
    }

    /**
     * Stores the raw channel id but sends it with the head prefix, and the peer receives uid as
     * the invitation content. Returns without sending while no call manager is available.
     */
    public void createLocalInvitation(Activity context, String callId, String channelId, String uid) {
        RtmCallManager callManager = getRtmCallManager();
        if (callManager == null) return;
        isCancelSuccess = false;
        mActivity = context;
        this.callId = callId;
        this.channelId = channelId;
        // callId is the callee id that the invitation is addressed to.
        localInvitation = callManager.createLocalInvitation(callId);
        localInvitation.setContent(uid);
        localInvitation.setChannelId(addHeadId(channelId));
        getRtmCallManager().sendLocalInvitation(localInvitation, null);
    }

    public void cancelLocalInvitation() {
        if (localInvitation != null && getRtmCallManager() != null) {

            LogUtils.d("rtm-开始取消", calleeRespListener + "//" + channelId + "/" + isCancelSuccess);
            // No callback is passed; the outcome arrives through onLocalInvitationCanceled.
            getRtmCallManager().cancelLocalInvitation(localInvitation, null);
        }
    }

    /**
     * Rejects on the server first; only when that request succeeds is the RTM invitation refused
     * and the screen closed. An empty channel id does nothing.
     */
    public void refuseRemote(Activity context) {
        if (TextUtils.isEmpty(channelId)) return;
        mActivity = context;
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/call/reject"))
                .addParams("channelId", getChannelId(channelId))
                .build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String response, int id) {
                if (remoteInvitation != null && getRtmCallManager() != null) {
                    getRtmCallManager().refuseRemoteInvitation(remoteInvitation, null);
                    mActivity.finish();
                }
            }
        });

    }

    /**
     * Sends only the RTM accept; the server is notified later, in onRemoteInvitationAccepted.
     */
    public void acceptRemote(Activity context, CallInvitationInfo info) {
        mActivity = context;
        if (remoteInvitation != null && !TextUtils.isEmpty(channelId) && getRtmCallManager() != null) {
            getRtmCallManager().acceptRemoteInvitation(remoteInvitation, null);
        }
    }


    /**
     * When no client exists, this starts a login and returns null for now, so callers must handle
     * null and try again later.
     */
    public final RtmCallManager getRtmCallManager() {
        if (mRtmClient == null) {
            loginRtm(mActivity);
            return null;
        }
        return mRtmClient.getRtmCallManager();
    }

    public RtmClient rtmClient() {
        return mRtmClient;
    }

    /**
     * Leaves the held channel only; the client stays logged in.
     */
    public void destroyEngine() {
        if (mRtmChannel != null) mRtmChannel.leave(null);
    }

    /**
     * Resets all login state, so the next loginRtm builds a new client and a new call listener.
     */
    public void destroy() {
        if (mRtmClient != null) {
            mRtmClient.logout(null);
            mRtmClient.release();
            mRtmClient = null;
            mLoginCount = 0;
            mInitSuccess = false;
            loginStatus = false;
        }
        LogUtils.d("hy-rtm", "destroy");
    }

    /**
     * Adds the head id only once, so an id that already contains it passes through unchanged.
     */
    public String addHeadId(String id) {
        if (!id.contains(Constant.AGORA_HEAD_ID)) {
            id = Constant.AGORA_HEAD_ID + id;
        }
        return id;
    }

    /**
     * Maps an RTM channel back to the server channel. When the head id is present, every
     * occurrence is removed, and replaceAll treats that head id as a regular expression. Otherwise
     * callId is returned, not the given value. With head id H, "H42" gives "42", while "42" gives
     * callId.
     */
    public String getChannelId(String channelId) {
        return channelId.contains(Constant.AGORA_HEAD_ID) ? channelId.replaceAll(Constant.AGORA_HEAD_ID, "") : callId;
    }

    public void setCalleeRespListener(RtmCalleeRespListener calleeRespListener) {
        this.calleeRespListener = calleeRespListener;
    }

    /**
     * Callbacks for online matching, used in place of screen changes while a listener is set.
     */
    public interface RtmCalleeRespListener {
        void onAccepted();

        void onRefused();

        void onCanceled();
    }
}
