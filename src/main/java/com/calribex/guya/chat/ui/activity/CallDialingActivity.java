/*
 * Places an outgoing video call to the anchor passed in the "anchorData" extra and shows a ringing
 * screen while the anchor is called. initData binds the anchor, starts the timeout helper, the
 * local preview and the ringtone, and requests a channel from CallNetUtils. The reply arrives as a
 * CreateCallBean in the EventBus subscriber requestChannelCall. Its error code decides whether the
 * RTM invitation is sent, quick pay opens, the call-end screen opens or the call ends. cancelCall
 * and userBusy both cancel the invitation, leave the RTC channel and stop the timer, and finish
 * stops the ringtone.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTCInstanceUtils;
import com.calribex.guya.chat.call.AgoraRTMInstanceUtils;
import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.call.CallNetUtils;
import com.calribex.guya.chat.call.CreateCallBean;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.utils.GuYaSoundPlayer;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.utils.TimerTaskHelper;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.databinding.ActivityCallDialingBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallDialingActivity extends BaseActivity<ActivityCallDialingBinding> implements View.OnClickListener, TimerTaskHelper.OnTimerListener, NetUpDateUtils.IAnchorCallBack {

    public ActivityCallDialingBinding callDialingBinding;
    public AnchorwomanBean.DataDTO anchorData;
    public AgoraRTCInstanceUtils rtcInstanceUtils;
    public AgoraRTMInstanceUtils rtmInstanceUtils;
    public CallInvitationInfo invitationInfo;
    public int callType = 0;
    /**
     * Holds the last channel reply. Only a reply with data and error code 0 makes hang-up and
     * timeout send a status message to the anchor.
     */
    public CreateCallBean createCallBean;
    public int refreshTimes;
    public TimerTaskHelper timerTaskHelper;
    private Timer waitHintTimer;

    @Override
    public int getLayoutId() {
        return R.layout.a8;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBar();
        callDialingBinding = mViewBinding;
        initData();
    }

    public final void initData() {
        anchorData = (AnchorwomanBean.DataDTO) getIntent().getSerializableExtra("anchorData");
        callDialingBinding.setDialing(anchorData);
        callDialingBinding.ivHangUpDialing.setOnClickListener(this);
        timerTaskHelper = new TimerTaskHelper();
        timerTaskHelper.setOnTimerListener(this);
        timerTaskHelper.startTiming();
        rtcInstanceUtils = AgoraRTCInstanceUtils.getInstance(this);
        rtmInstanceUtils = AgoraRTMInstanceUtils.getInstance(this);
        // The local preview starts before any channel exists.
        rtcInstanceUtils.setupLocalVideo(this, callDialingBinding.localVideoViewContainer);
        // The reply arrives asynchronously in requestChannelCall; a non-numeric uid makes
        // Long.parseLong throw.
        CallNetUtils.getInstance().requestChannel(callType, Long.parseLong(anchorData.getUid()));
        // Age 0 marks incomplete data; the lookup reply updates only the age, in anchorCallBack.
        if (anchorData.getAge() == 0) {
            new NetUpDateUtils().searchAnchor(this, CallDialingActivity.this, anchorData.getUid() + "");
        }
        GuYaSoundPlayer.getInstance().playSound(this);
        setWaitHint();
    }

    public final void setWaitHint() {
        String[] dots = {".", "..", "...", ""};
        refreshTimes = 0;
        // This Timer is cancelled in onDestroy.
        waitHintTimer = new Timer();
        waitHintTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Set on the UI thread because the TimerTask runs on the timer's thread;
                        // the four strings repeat, one every 800 ms.
                        callDialingBinding.tvHintWait.setText(dots[refreshTimes++ % dots.length]);
                    }
                });
            }
        }, 800L, 800L); // 启动定时(时间间隔ms)器后每经过时间间隔ms，就刷新一次hint
    }

    @Override
    public void onSchedule(int closeHint) {
        // At the timeout tick 30, CIT_NOT_PICK_UP is sent only if a channel was created, then the
        // call is cancelled.
        if (closeHint == 30) {
            if (createCallBean != null && createCallBean.getData() != null && createCallBean.getData().getErrorCode() == 0)
                RongYunClientUtils.getInstance(this).sendVideoMsg(anchorData.getUid(), VideoCallStatusMessage.Status.CIT_NOT_PICK_UP.getStatus(), "");
            cancelCall();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the hang-up button has this listener, so any click ends the call.
        if (createCallBean != null && createCallBean.getData() != null && createCallBean.getData().getErrorCode() == 0) {
            RongYunClientUtils.getInstance(this).sendVideoMsg(anchorData.getUid(), VideoCallStatusMessage.Status.MY_HANG_UP.getStatus(), "");
        }
        cancelCall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestChannelCall(CreateCallBean data) {
        createCallBean = data;
        // Without data no channel exists (the request failed): the call ends here.
        if (createCallBean.getData() == null) {
            cancelCall();
            return;
        }
        switch (createCallBean.getData().getErrorCode()) {
            case 0:
                // On error code 0 the invitation carries the user's own profile and both tokens,
                // and is sent as JSON over RTM with the channel id.
                invitationInfo = new CallInvitationInfo();
                invitationInfo.setAge(getUserInfo().getAge());
                invitationInfo.setAvatar(getUserInfo().getAvatar());
                invitationInfo.setCalleeToken(createCallBean.getData().getCalleeToken());
                invitationInfo.setCallerToken(createCallBean.getData().getCallerToken());
                invitationInfo.setCallType(callType);
                invitationInfo.setGender(1);
                invitationInfo.setNickName(getUserInfo().getNickName());
                rtmInstanceUtils.createLocalInvitation(this, anchorData.getUid(), String.valueOf(createCallBean.getData().getChannelId()), JsonUtil.parseBeanToJson(invitationInfo));
                LogUtils.d("token-:", "caller/被叫：tokens received");
                break;
            case 5102:
                // Code 5102 opens quick pay and stops the timeout, but sends no invitation and
                // leaves the screen open.
                ShowPayQuickUtils.getInstance().quickPayDiamond(this, 1);
                timerTaskHelper.onTimerCancel();
                break;
            case 5104:
                // Code 5104 sends a text and a not-picked-up status, then opens the call-end
                // screen on the main thread after 610 ms; 5107 does the same without the text.
                RongYunClientUtils.getInstance(this).sendTextMsg(anchorData.getUid(), getString(R.string.jy), 0, 1, true, null);
                RongYunClientUtils.getInstance(this).sendVideoMsg(anchorData.getUid(), VideoCallStatusMessage.Status.CIT_NOT_PICK_UP.getStatus(), "");
                Observable.timer(610, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((d) -> {
                    userBusy(5104);
                });
                break;
            case 5107:
                RongYunClientUtils.getInstance(this).sendVideoMsg(anchorData.getUid(), VideoCallStatusMessage.Status.CIT_NOT_PICK_UP.getStatus(), "");
                Observable.timer(610, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((d) -> {
                    userBusy(5107);
                });
                break;
            default:
                cancelCall();
                break;
        }
    }

    public void userBusy(int hangUp) {
        // Tears down like cancelCall, but skips its busy-page check, then opens the call-end page
        // for the anchor with the given code instead of finishing.
        rtmInstanceUtils.cancelLocalInvitation();
        rtcInstanceUtils.leaveChannel();
        timerTaskHelper.onTimerCancel();
        invitationInfo = new CallInvitationInfo();
        invitationInfo.setAvatar(anchorData.getAvatar());
        invitationInfo.setNickName(anchorData.getNickName());
        invitationInfo.setCallId(anchorData.getUid());
        PageStartInstance.showCallEndIntent(this, "", JsonUtil.parseBeanToJson(invitationInfo), 1, hangUp);
    }

    public void finishCallDialing(int videoStatus) {
        RongYunClientUtils.getInstance(this).sendVideoMsg(anchorData.getUid(), videoStatus, "");
        cancelCall();
    }

    public void anchorRefused() {
        RongYunClientUtils.getInstance(this).sendVideoMsg(anchorData.getUid(), VideoCallStatusMessage.Status.OTHER_HANG_UP.getStatus(), "");
        // A refusal by the anchor reuses the 5104 call-end path after sending OTHER_HANG_UP.
        userBusy(5104);
    }

    public void cancelCall() {
        // When the stack reports the call-busy page, nothing is cancelled and the screen is not
        // finished.
        if (appActivityStack.isCallBusyPage())
            return;
        rtmInstanceUtils.cancelLocalInvitation();
        rtcInstanceUtils.leaveChannel();
        timerTaskHelper.onTimerCancel();
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancelled so no hint update is posted after destruction.
        if (waitHintTimer != null) {
            waitHintTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Stops the ringtone on every path that finishes this screen.
        GuYaSoundPlayer.getInstance().stopSound();
    }

    @Override
    public void anchorCallBack(AnchorEntity data) {
        if (data == null)
            return;
        // Only the age is copied onto the intent's bean before rebinding.
        anchorData.setAge(data.getAge());
        callDialingBinding.setDialing(anchorData);
    }
}
