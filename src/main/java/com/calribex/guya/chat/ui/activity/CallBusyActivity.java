/*
 * Runs the in-call screen for one call. The invitation arrives as JSON, the RTC helper gets the
 * local and remote video containers and joins the channel, and a TimerTaskHelper writes the
 * elapsed time into tvTimeCall. Outside code drives the rest through public methods: startTiming
 * when the other side joins, setCountDown and setGoneCountDownTime for the token countdown, and
 * showWaringDialog for the warning. The hang-up button and Back only open the exit dialog; the
 * call ends when a "hangup_exit" event arrives, which passes the current call-time text to
 * remoteUserLeft.
 */
package com.calribex.guya.chat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTCInstanceUtils;
import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.call.CallNetUtils;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.adapter.GiftAdapter;
import com.calribex.guya.chat.utils.GiftDialogUtils;
import com.calribex.guya.chat.utils.GuYaSoundPlayer;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.utils.TimerTaskHelper;
import com.calribex.guya.chat.views.CallWarningGuYaDialog;
import com.calribex.guya.databinding.ActivityBusyCallBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通话中页面：加入 RTC 频道，显示本地/远端画面与通话计时；挂断、主播离开或断网都经
 * AgoraRTCInstanceUtils.remoteUserLeft 结束通话并进入 CallEndActivity。
 */
public class CallBusyActivity extends BaseActivity<ActivityBusyCallBinding> {

    public String channelId;
    public CallInvitationInfo invitationInfo;
    public AgoraRTCInstanceUtils rtcInstanceUtils;
    public TimerTaskHelper timerTaskHelper;
    /**
     * Held only for setAdapters and getAdapters; nothing in this class reads it.
     */
    public List<GiftAdapter> adapters;

    /**
     * @param status 0-拨打接通，1-被叫接听，2-匹配/AIB 接通
     */
    public static void launchCallLamia(Activity activity, int status, CallInvitationInfo info) {
        Intent intent = new Intent(activity, CallBusyActivity.class);
        // The info travels as a JSON string and is parsed back in onCreate, so CallInvitationInfo
        // must survive a JsonUtil round trip.
        intent.putExtra("invitationInfo", JsonUtil.parseBeanToJson(info));
        activity.startActivity(intent);
        // The called screen does not close itself; the other callers finish after this returns.
        if (status == 1) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBar();
        // FLAG_SECURE keeps the window out of screenshots and screen recordings; KEEP_SCREEN_ON
        // stops the display from sleeping during the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Any ringing sound still playing when the call screen opens is stopped here.
        GuYaSoundPlayer.getInstance().stopSound();
        invitationInfo = parseData(getIntent().getStringExtra("invitationInfo"), CallInvitationInfo.class);
        channelId = invitationInfo.getChannelId();
        mViewBinding.setInvitationInfo(invitationInfo);
        // Stays hidden until setCountDown is first called.
        mViewBinding.tvTimeBusy.setVisibility(View.GONE);
        timerTaskHelper = new TimerTaskHelper();
        // The listener receives a count of seconds that getDuration formats for display; the
        // hang-up message later reads this same text back.
        timerTaskHelper.setOnTimerListener(s -> mViewBinding.tvTimeCall.setText(GuYaCommonUtil.getDuration(s)));

        rtcInstanceUtils = AgoraRTCInstanceUtils.getInstance(this);
        rtcInstanceUtils.setupLocalVideo(this, mViewBinding.flBusy);
        // The callId, also used below as the anchor id, is parsed as an int for the remote
        // container, so a non-numeric callId throws here.
        rtcInstanceUtils.setRemoteContainer(mViewBinding.flBusyRemote, Integer.parseInt(invitationInfo.getCallId()));
        // The join comes after both containers are set, so video from either side has a view to
        // render into.
        rtcInstanceUtils.joinRTCChannel(invitationInfo);

        String anchorId = invitationInfo.getCallId();
        mViewBinding.ivHangUpCall.setOnClickListener(v -> new HintDialogUtils(this).callExitDetainment());
        mViewBinding.ivGiftCall.setOnClickListener(v -> new GiftDialogUtils(this, getUserInfo(), anchorId).showGift(channelId, 1));
        mViewBinding.ivDiamond.setOnClickListener(v -> ShowPayQuickUtils.getInstance().quickPayDiamond(this, 2));
        mViewBinding.ivAtten.setOnClickListener(v -> CallNetUtils.getInstance().setAttention(anchorId, 0));
        mViewBinding.ivReport.setOnClickListener(v -> QMUIUtils.showReportAnchorBottomSheet(this, false, anchorId, 1));
        mViewBinding.ivSwitchCamera.setOnClickListener(v -> rtcInstanceUtils.getRtcEngine().switchCamera());
        // Observed with this activity as the lifecycle owner, so no hang-up event is handled after
        // the screen is destroyed.
        LiveEventBus.get("hangup_exit").observe(this, o -> AgoraRTCInstanceUtils.getInstance(this)
                .remoteUserLeft(getString(R.string.au, getViewString(mViewBinding.tvTimeCall)), rtcInstanceUtils.userId));
    }

    /**
     * 主播加入频道后开始计时；重复调用时接着原来的秒数继续
     */
    public void startTiming() {
        // Cancelling first means at most one timer ticks, even when the anchor-joined callback
        // fires twice.
        timerTaskHelper.onTimerCancel();
        timerTaskHelper.startTiming();
    }

    // Token 即将到期时的倒计时（秒）
    public void setCountDown(int downTime) {
        mViewBinding.tvTimeBusy.setVisibility(View.VISIBLE);
        // Negative values are clamped, so a downTime of -3 is shown as getDuration(0).
        mViewBinding.tvTimeBusy.setText(GuYaCommonUtil.getDuration(Math.max(downTime, 0)));
    }

    public void setGoneCountDownTime() {
        mViewBinding.tvTimeBusy.setVisibility(View.GONE);
    }

    /**
     * 6102 违规提醒：取消则遮住远端画面，确认则继续观看
     */
    public void showWaringDialog() {
        CallWarningGuYaDialog warningDialog = new CallWarningGuYaDialog(this, R.style.gl);
        // The dialog reports true to show the flBigDim cover over the remote view and false to
        // hide it.
        warningDialog.setChooseCallBack(isDim -> mViewBinding.flBigDim.setVisibility(isDim ? View.VISIBLE : View.GONE));
        warningDialog.show();
    }

    // 关注结果（CallNetUtils.setAttention 发出的空字符串）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAttentionBusy(String attention) {
        // Any posted string hides the follow area; its value is not read.
        mViewBinding.clAtten.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; it opens the same exit dialog as the hang-up
        // button.
        new HintDialogUtils(this).callExitDetainment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer writes to the destroyed view.
        timerTaskHelper.onTimerCancel();
        // The call-end page has already saved the balance the server reported.
        MxApplication.callBalance = 0L;
    }

    public void setAdapters(List<GiftAdapter> adapters) {
        this.adapters = adapters;
    }

    public List<GiftAdapter> getAdapters() {
        return adapters;
    }
}
