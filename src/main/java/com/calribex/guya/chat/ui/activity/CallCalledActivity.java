/*
 * Shows an incoming video call and lets the user answer or hang up, in one of two modes picked by
 * the "callSouseType" extra. For a normal call the caller's invitation arrives as JSON, and
 * answering or refusing goes through the RTM helper. For other sources the caller is loaded by id,
 * answers and hang-ups are reported to the server, and a TimerTaskHelper closes the screen when no
 * choice is made. Both modes request camera and microphone and show the local preview once
 * granted. An "answer_called" bus event opens CallBusyActivity after a transition view.
 */
package com.calribex.guya.chat.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTCInstanceUtils;
import com.calribex.guya.chat.call.AgoraRTMInstanceUtils;
import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.GuYaSoundPlayer;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.JudeGuYaUtils;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.utils.PermissionsUtils;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.utils.TimerTaskHelper;
import com.calribex.guya.chat.views.CallWaitViewGuYa;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.PermissionsEventBean;
import com.calribex.guya.databinding.ActivityCallCalledBinding;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.Timer;
import java.util.TimerTask;

public class CallCalledActivity extends BaseActivity<ActivityCallCalledBinding> implements View.OnClickListener, PermissionsEventBean.IPermissionsCall
        , NetUpDateUtils.IAnchorCallBack, TimerTaskHelper.OnTimerListener {

    /**
     * Codes passed to reportVirtualCallGuya; REPORT_OTHER is static so the static launcher can use
     * it.
     */
    public String REPORT_HANG_UP = "201";
    public String REPORT_ANSWER = "200";
    public static String REPORT_OTHER = "202";
    public ActivityCallCalledBinding calledBinding;
    public AgoraRTMInstanceUtils rtmInstanceUtils;
    public AgoraRTCInstanceUtils rtcInstanceUtils;
    /**
     * Read in onCreate; a value equal to Constant.CALL_SOURCE_TYPE_NORMAL selects the invitation
     * path, and any other value selects the looked-up caller path.
     */
    public int callSouseType = 0;
    public AnchorEntity mAnchorData;
    /**
     * Set when the user is sent to the settings page, so onResume requests the permissions once
     * more on return and then clears it.
     */
    public boolean isStartSetting = false;
    public int transitionWaitTime = 3000;
    public CallInvitationInfo invitationInfo;
    public long callId;
    public long virtualSId;
    public String videoUrl;
    public int refreshTimes;
    public CallWaitViewGuYa callWaitViewGuYa;
    public TimerTaskHelper timerTaskHelper;
    private Timer hintTimer;
    /**
     * Shared by every launch: launchVirtualCalledGuYa stores the last accepted launch time here
     * and checks the next launch against it.
     */
    public static long startIntervalTime;
    public long clickTime;

    @Override
    public int getLayoutId() {
        return R.layout.a7;
    }

    /**
     * Returning true consumes every key, so keys such as back cannot close the call screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBar();
        calledBinding = mViewBinding;
        callSouseType = getIntent().getIntExtra("callSouseType", 0);
        if (Constant.CALL_SOURCE_TYPE_NORMAL == callSouseType)
            setCallLamia();
        else
            setVideoCallLamia();
        setViewListenerLamia();
        LoadWebP.loadWebPImage(this, calledBinding.ivAnswerCalled, R.mipmap.au);
        setWaitHint();
    }

    public final void setViewListenerLamia() {
        calledBinding.ivHangUpCalled.setOnClickListener(this);
        calledBinding.ivAnswerCalled.setOnClickListener(this);
        rtcInstanceUtils = AgoraRTCInstanceUtils.getInstance(this);
        rtmInstanceUtils = AgoraRTMInstanceUtils.getInstance(this);
        rtmInstanceUtils.setActivity(this);
        GuYaSoundPlayer.getInstance().playSound(this);
        // The result arrives in permissionsCall, which attaches the local preview when permission
        // is granted.
        PermissionsUtils.requestPermissions(this, new RxPermissions(this), this,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveEventBus.get("answer_called").observe(this, (item) -> {
            setTransitionWaitView();
            delayEnterCallLamia();
        });

    }

    public final void setVideoCallLamia() {
        callId = getIntent().getLongExtra("uId", 0L);
        videoUrl = getIntent().getStringExtra("resUrl");
        virtualSId = getIntent().getLongExtra("sid", 0L);
        // A cached caller with age 0 counts as incomplete and is fetched again; the reply comes to
        // anchorCallBack.
        mAnchorData = RoomDB.getInstance(this).AnchorDao().queryAnchor(callId);
        if (mAnchorData != null && mAnchorData.getAge() != 0) {
            calledBinding.setCalled(mAnchorData);
        } else {
            NetUpDateUtils.getInstance().searchAnchor(this, CallCalledActivity.this, callId + "");
        }
        // Only this mode starts the timeout helper, so onSchedule can end only these calls.
        timerTaskHelper = new TimerTaskHelper();
        timerTaskHelper.setOnTimerListener(this);
        timerTaskHelper.startTiming();
        calledBinding.tvFreeGuya.setVisibility(View.VISIBLE);
    }

    public final void setCallLamia() {
        // Parses the JSON written by launchCalledGuya and caches the caller in the local database.
        // callId comes from the id string, so a non-numeric id throws NumberFormatException.
        invitationInfo = parseData(getIntent().getStringExtra("invitationInfo"), CallInvitationInfo.class);
        mAnchorData = new AnchorEntity(invitationInfo.getNickName(), invitationInfo.getCallId(), invitationInfo.getAvatar(), invitationInfo.getAge());
        calledBinding.setCalled(mAnchorData);
        callId = Long.parseLong(mAnchorData.getId());
        RoomDB.getInstance(this).AnchorDao().insert(mAnchorData);
        calledBinding.tvFreeGuya.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStartSetting) {
            isStartSetting = false;
            PermissionsUtils.requestPermissions(this, new RxPermissions(this), this,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
    }

    public void setTransitionWaitView() {
        callWaitViewGuYa = new CallWaitViewGuYa();
        callWaitViewGuYa.showWaitView(this, mAnchorData);
    }

    public final void delayEnterCallLamia() {
        // Runs on the UI thread after transitionWaitTime ms (3000 by default); invitationInfo is
        // set only by setCallLamia.
        calledBinding.ivAnswerCalled.postDelayed(() -> {
            CallBusyActivity.launchCallLamia(this, 1, invitationInfo);
            if (callWaitViewGuYa != null)
                callWaitViewGuYa.dismissDialog();
        }, transitionWaitTime);
    }

    public final void setWaitHint() {
        TextView textView = calledBinding.llHint.findViewById(R.id.zu);
        String[] dots = {".", "..", "...", ""};
        refreshTimes = 0;
        // This Timer is kept so that it can be cancelled when the screen is destroyed.
        hintTimer = new Timer();
        hintTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the timer's thread, so the text is set on the UI
                        // thread. The first update comes after 800 ms, and the counter walks the
                        // array: counts 0, 1, 2, 3, 4 give ".", "..", "...", "", ".".
                        textView.setText(dots[refreshTimes++ % dots.length]);
                    }
                });
            }
        }, 800L, 800L); // 启动定时(时间间隔ms)器后每经过时间间隔ms，就刷新一次hint
    }


    @Override
    public void onClick(View v) {
        // Clicks that fail the check against the last accepted click are dropped; clickTime
        // changes only when a click passes.
        if (!JudeGuYaUtils.enabledClickGuYa(clickTime))
            return;
        clickTime = TimeUtils.getCurrentTimeInLong();
        switch (v.getId()) {
            case R.id.ko:
                // In normal mode, if the user's account check fails, the quick-pay dialog opens
                // instead of accepting and the screen stays open.
                if (Constant.CALL_SOURCE_TYPE_NORMAL == callSouseType) {
                    //响应接听通话
                    if (GuYaCommonUtil.isCanCall(this, getUserInfo()))
                        rtmInstanceUtils.acceptRemote(this, invitationInfo);
                    else
                        ShowPayQuickUtils.getInstance().quickPayDiamond(this, 1);
                } else {
                    // The answer is reported before the virtual call screen opens with the video
                    // URL and both replies; this screen is not finished here.
                    NetUpDateUtils.getInstance().reportVirtualCallGuya(callSouseType, virtualSId, REPORT_ANSWER);
                    CallGuYaVirtualActivity.launchVirtualGuya(this, videoUrl, callId, getIntent().getStringExtra("replyItem1"), getIntent().getStringExtra("replyItem2"), virtualSId + "",getIntent().getStringExtra("msgId"));
                }
                break;
            case R.id.m9:
                // Normal mode only tells the RTM helper to refuse; this branch does not finish the
                // screen itself.
                if (Constant.CALL_SOURCE_TYPE_NORMAL == callSouseType) {
                    //挂断
                    rtmInstanceUtils.refuseRemote(this);

                } else {
                    //挂断
                    NetUpDateUtils.getInstance().reportVirtualCallGuya(callSouseType, virtualSId, REPORT_HANG_UP);
                    // The caller gets a REMOTE_HANG_UP status only when known; the hang-up reply
                    // is then sent and the screen closes.
                    if (mAnchorData != null)
                        RongYunClientUtils.getInstance(this).sendRemoteVideoMsg(String.valueOf(callId), mAnchorData.getName(),
                                TextUtils.isEmpty(mAnchorData.getPortrait())
                                        ? null : mAnchorData.getPortrait(), VideoCallStatusMessage.Status.REMOTE_HANG_UP.getStatus(), "");
                    answeredMsg(getIntent().getStringExtra("replyItem2"));//发送未接听回复口播
                    finish();
                }
                break;
        }
    }

    public void answeredMsg(String itemStr) {
        // The reply is sent only when both the text and the caller exist; the report below for
        // message-sourced calls runs either way.
        if (!TextUtils.isEmpty(itemStr) && mAnchorData != null)
            RongYunClientUtils.getInstance(this).sendDelayedMsg(String.valueOf(callId), mAnchorData.getName(),
                    TextUtils.isEmpty(mAnchorData.getPortrait())
                            ? null : mAnchorData.getPortrait(), itemStr);

        if (Constant.CALL_SOURCE_TYPE_MSG == callSouseType) {
            NetUpDateUtils.getInstance().answeredMsg(String.valueOf(callId), getIntent().getStringExtra("msgId"));
        }
    }


    /**
     * 打开呼叫界面
     */
    public static void launchCalledGuya(Activity activity, CallInvitationInfo callInvitationInfo) {
        Intent intent = new Intent(activity, CallCalledActivity.class);
        // No "callSouseType" extra is put, so onCreate reads the default 0.
        intent.putExtra("invitationInfo", JsonUtil.parseBeanToJson(callInvitationInfo));
        activity.startActivity(intent);
    }

    /**
     * 后台虚拟视频
     *
     * @param activity
     * @param callSouceType
     */
    public static void launchVirtualCalledGuYa(Activity activity, int callSouceType, long callId, Long sid, String videoUrl, int callVoice, String answerReply, String hangUpReply, String msgId) {
        // When system messages are being discarded, the call is dropped without a launch or a
        // report.
        if (JudeGuYaUtils.isDiscardSystemMessage())
            return;
        // A launch refused by the interval check is reported with REPORT_OTHER instead of opening
        // the screen.
        if (JudeGuYaUtils.isStartLaunchVirtualGuYa(startIntervalTime)) {
            startIntervalTime = TimeUtils.getCurrentTimeInLong();
            Intent intent = new Intent(activity, CallCalledActivity.class);
            intent.putExtra("callSouseType", callSouceType);
            intent.putExtra("resUrl", videoUrl);
            intent.putExtra("uId", callId);
            intent.putExtra("sid", sid);
            intent.putExtra("msgId", msgId);
            intent.putExtra("playVoice", callVoice);
            intent.putExtra("replyItem1",answerReply);
            intent.putExtra("replyItem2",hangUpReply);
            activity.startActivity(intent);
        } else {
            NetUpDateUtils.getInstance().reportVirtualCallGuya(callSouceType, sid, REPORT_OTHER);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The local preview is started for every source once permissions are granted, so it is
        // stopped here.
        rtcInstanceUtils.getRtcEngine().stopPreview();
        // Both timers are cancelled so no timeout or hint update runs after destruction.
        if(timerTaskHelper != null) timerTaskHelper.onTimerCancel();
        if (hintTimer != null) hintTimer.cancel();
    }

    @Override
    public void finish() {
        // The ringtone started in setViewListenerLamia stops on every path that calls finish,
        // including timeout and hang-up.
        super.finish();
        GuYaSoundPlayer.getInstance().stopSound();
    }

    @Override
    public void permissionsCall(int flag, Activity activity) {
        // Flag 0 attaches the local camera preview. Any other flag shows a dialog that cannot be
        // cancelled, only confirmed to open the app settings.
        if (flag == 0) {
            rtcInstanceUtils.setupLocalVideo(this, calledBinding.localVideoViewContainer);
        } else {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(getString(R.string.eu))
                    .setPositiveButton(getString(R.string.ep), (dialog, which) -> {
                        AppUtils.startSetting(this);
                        isStartSetting = true;
                    }).show();
        }
    }

    @Override
    public void anchorCallBack(AnchorEntity data) {
        // Reply to the searchAnchor call in setVideoCallLamia; a null reply keeps the current
        // caller and binding.
        if (data != null) {
            mAnchorData = data;
            calledBinding.setCalled(data);
            RoomDB.getInstance(this).AnchorDao().insert(mAnchorData);
        }
    }

    @Override
    public void onSchedule(int closeHint) {
        // The helper reports 30 as the timeout. The server is told only when a non-zero sid came
        // in, the caller gets REMOTE_CANCEL when known, and the screen closes.
        if (30 == closeHint) {
            if (virtualSId != 0)
                NetUpDateUtils.getInstance().reportVirtualCallGuya(callSouseType, virtualSId, REPORT_OTHER);
            if (mAnchorData != null)
                RongYunClientUtils.getInstance(this).sendRemoteVideoMsg(String.valueOf(callId), mAnchorData.getName(),
                        TextUtils.isEmpty(mAnchorData.getPortrait())
                                ? null : mAnchorData.getPortrait(), VideoCallStatusMessage.Status.REMOTE_CANCEL.getStatus(), "");
            finish();
        }
    }
}
