/*
 * Runs one video call on the Agora RTC engine through a single shared instance that creates the
 * engine lazily, renders local and remote video, and joins the channel named by a call invitation.
 * Engine callbacks arrive off the UI thread and are posted to the stored activity, where they
 * vibrate, start token renewal, attach remote video or end the call. Tokens are renewed over HTTP,
 * either on a timer or shortly after the engine warns of expiry, and a short remaining lifetime
 * starts a countdown shown by CallBusyActivity. Call getInstance with the current activity first,
 * since every UI step reads the static activity it stores.
 */
package com.calribex.guya.chat.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.GYFlurryReportEvent;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.utils.TimerTaskHelper;
import com.calribex.guya.chat.utils.Tips;
import com.calribex.guya.chat.vm.RenewTokenBean;
import com.zhy.http.okhttp.OkHttpUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AgoraRTCInstanceUtils implements RenewTokenTimer.OnTimerTokenListener, TimerTaskHelper.OnTimerListener {
    /**
     * Shared by all callers and replaced by each getInstance or setupLocalVideo call, so callbacks
     * and toasts use whichever activity registered last.
     */
    public static Activity mActivity = null;
    /**
     * Static so one engine serves the whole process; it is null until initializeRTCEngine
     * succeeds, and again after destroy or a failed create.
     */
    public static RtcEngine mRtcEngine = null;
    /**
     * Remote uid that setupRemoteVideo renders and handleUserOffline reports; it is set by
     * setRemoteContainer.
     */
    public int calleeId;
    /**
     * Channel id exactly as the invitation carries it; getChannelId strips the
     * Constant.AGORA_HEAD_ID text before it is sent to the server.
     */
    public String channelId;
    /**
     * Remaining count shown by the countdown, seeded from the renew response's expireTs and
     * lowered by one on each tick.
     */
    public int downTime;
    public FrameLayout mRemoteContainer;
    /**
     * Local uid as a string, written by joinRTCChannel and reported when the token lapses or the
     * connection drops.
     */
    public String userId;
    public RenewTokenTimer renewTokenTimer = null;
    public TimerTaskHelper countDownTaskHelper = null;
    public CallInvitationInfo invitationInfo = null;
    public final IRtcEngineEventHandler mRtcEventHandler = new RtcEventHandler();

    /**
     * The instance is created on first access to SingletonHolder, which JVM class initialization
     * runs once; the activity argument overwrites mActivity on every call.
     */
    public static AgoraRTCInstanceUtils getInstance(Activity activity) {
        mActivity = activity;
        return SingletonHolder.INSTANCE;
    }

    /**
     * Synchronized so concurrent checks through this path cannot both create an engine; returns
     * false when creation threw.
     */
    public synchronized boolean rtcInitSuccess() {
        if (mRtcEngine == null) {
            initializeRTCEngine();
        }
        return mRtcEngine != null;
    }

    /**
     * Creates and configures the engine only when none exists: video enabled, channel, audio and
     * beauty options set, encoding fixed at 640x360, 15 fps, portrait. Any exception leaves
     * mRtcEngine null and reports status "1".
     */
    public RtcEngine initializeRTCEngine() {
        try {
            if (mRtcEngine == null) {
                mRtcEngine = RtcEngine.create(MxApplication.context, Constant.getAgoraId(), this.mRtcEventHandler);
                mRtcEngine.enableVideo();
                mRtcEngine.setChannelProfile(0);
                mRtcEngine.setAudioProfile(0, 3);
                mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(2, 0.6f, 0.8f, 0.7f, 0.3f));
                mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            }
        } catch (Exception unused) {
            mRtcEngine = null;
            GYFlurryReportEvent.reportRtcEngineStatue("1");
        }
        return mRtcEngine;
    }

    public RtcEngine getRtcEngine() {
        // An empty Agora app id triggers AppUtils.rootStart, but engine creation is still
        // attempted afterwards.
        if (TextUtils.isEmpty(Constant.getAgoraId())) {
            AppUtils.rootStart(mActivity);
        }
        if (mRtcEngine == null) {
            mRtcEngine = initializeRTCEngine();
        }
        return mRtcEngine;
    }

    public void setupLocalVideo(Activity activity, FrameLayout frameLayout) {
        mActivity = activity;
        if (getRtcEngine() == null) {
            GYFlurryReportEvent.reportRtcEngineStatue("2");
            return;
        }
        // uid 0 binds the renderer to the local camera.
        frameLayout.addView(setupVideo(0, true));
        // stopPreview runs before startPreview because string concatenation evaluates left to
        // right; both calls live inside this log statement, so deleting the log line would leave
        // the preview unstarted.
        LogUtils.d("打开视图", getRtcEngine().stopPreview() + "/" + getRtcEngine().startPreview());
    }

    public void setupRemoteVideo() {
        if (getRtcEngine() == null) {
            GYFlurryReportEvent.reportRtcEngineStatue("2");
            return;
        }
        // Precondition: setRemoteContainer must already have supplied the container and callee
        // uid.
        mRemoteContainer.addView(setupVideo(this.calleeId, false));
    }

    public void setRemoteContainer(FrameLayout frameLayout, int i) {
        this.mRemoteContainer = frameLayout;
        LogUtils.d("设置本地视图：1", frameLayout + "/" + this.mRemoteContainer);
        this.calleeId = i;
    }

    /**
     * Each callback drops uids in 8889..9998 and posts its work to mActivity's UI thread, because
     * the engine calls these methods on its own thread.
     */
    public class RtcEventHandler extends IRtcEngineEventHandler {
        RtcEventHandler() {
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onJoinChannelSuccess(String str, final int i, int i2) {
            super.onJoinChannelSuccess(str, i, i2);
            // uids between 8888 and 9999 are ignored
            if (i <= 8888 || i >= 9999) {
                AgoraRTCInstanceUtils.mActivity.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        RtcEventHandler.this.handleJoinChannelSuccess(i);
                    }
                });
            }
        }

        public void handleJoinChannelSuccess(int i) {
            AgoraRTCInstanceUtils.this.doGuYaVibrate();
            // Masking with 4294967295L logs the uid as unsigned, so -1 prints as 4294967295.
            LogUtils.d("token-", "本地用户成功加入频道时 " + ((i & 4294967295L) + ""));
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onRequestToken() {
            super.onRequestToken();
            AgoraRTCInstanceUtils.mActivity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    RtcEventHandler.this.handleRequestToken();
                }
            });
        }

        public void handleRequestToken() {
            AgoraRTCInstanceUtils agoraRTCInstanceUtils = AgoraRTCInstanceUtils.this;
            // The engine reports the token as invalid, so the call is torn down and reported
            // against the local uid.
            agoraRTCInstanceUtils.remoteUserLeft(AgoraRTCInstanceUtils.mActivity.getString(R.string.cu), AgoraRTCInstanceUtils.this.userId);
            LogUtils.d("token-2", "声网回调Token过期");
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onTokenPrivilegeWillExpire(final String str) {
            super.onTokenPrivilegeWillExpire(str);
            AgoraRTCInstanceUtils.mActivity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    RtcEventHandler.this.scheduleTokenRenew();
                }
            });
        }

        /**
         * 25000 ms after the warning, fetches a token with expire=true, so this renewal does not
         * add to MxApplication.callBalance. A new Timer thread is created for each warning.
         */
        public void scheduleTokenRenew() {
            LogUtils.d("token-", "30秒后Token过期");
            new Timer().schedule(new TimerTask() {
                @Override // java.util.TimerTask, java.lang.Runnable
                public void run() {
                    LogUtils.d("token-", "5秒后Token过期");
                    AgoraRTCInstanceUtils.this.getNewToken(true);
                }
            }, 25000L);
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onUserJoined(final int i, int i2) {
            super.onUserJoined(i, i2);
            if (i > 8888 && i < 9999) {
                return;
            }
            AgoraRTCInstanceUtils.mActivity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    RtcEventHandler.this.handleUserJoined(i);
                }
            });
        }

        public void handleUserJoined(int i) {
            LogUtils.d("token-", "远端用户成功加入频道时: " + ((i & 4294967295L) + ""));
            AgoraRTCInstanceUtils.this.doGuYaVibrate();
            // A remote arrival starts or restarts periodic token renewal and, in CallBusyActivity,
            // the call timer.
            AgoraRTCInstanceUtils.this.renewTokenStartTime();
            if (AgoraRTCInstanceUtils.mActivity instanceof CallBusyActivity) {
                ((CallBusyActivity) AgoraRTCInstanceUtils.mActivity).startTiming();
            }
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onUserOffline(int i, int i2) {
            super.onUserOffline(i, i2);
            if (i > 8888 && i < 9999) {
                return;
            }
            // Vibration happens here on the engine thread, before the teardown is posted.
            AgoraRTCInstanceUtils.this.doGuYaVibrate();
            AgoraRTCInstanceUtils.mActivity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    RtcEventHandler.this.handleUserOffline();
                }
            });
            LogUtils.d("token-2", "远端用户离开频道或掉线时");
        }

        public void handleUserOffline() {
            // Reports the callee uid, whereas the token and connection paths report the local one.
            AgoraRTCInstanceUtils.this.remoteUserLeft(AgoraRTCInstanceUtils.mActivity.getString(R.string.av), AgoraRTCInstanceUtils.this.calleeId + "");
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onRemoteVideoStateChanged(final int i, int i2, int i3, int i4) {
            super.onRemoteVideoStateChanged(i, i2, i3, i4);
            if (i > 8888 && i < 9999) {
                return;
            }
            // Only remote video state 2 triggers rendering; all other states are ignored.
            if (i2 == 2) {
                AgoraRTCInstanceUtils.mActivity.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        RtcEventHandler.this.handleRemoteVideoStateChanged(i);
                    }
                });
            }
        }

        public void handleRemoteVideoStateChanged(int i) {
            LogUtils.d("token-", "远端用户视频状态已变化 " + ((i & 4294967295L) + ""));
            // Adds the remote renderer once; later state changes leave an already filled container
            // alone.
            if (AgoraRTCInstanceUtils.this.mRemoteContainer.getChildCount() > 0) {
                return;
            }
            AgoraRTCInstanceUtils.this.setupRemoteVideo();
        }

        @Override // io.agora.rtc.IRtcEngineEventHandler
        public void onConnectionLost() {
            super.onConnectionLost();
            AgoraRTCInstanceUtils.mActivity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    RtcEventHandler.this.handleConnectionLost();
                }
            });
        }

        public void handleConnectionLost() {
            AgoraRTCInstanceUtils agoraRTCInstanceUtils = AgoraRTCInstanceUtils.this;
            agoraRTCInstanceUtils.remoteUserLeft(AgoraRTCInstanceUtils.mActivity.getString(R.string.ct), AgoraRTCInstanceUtils.this.userId);
            LogUtils.d("token-2", "声网回调本地用户网络丢失");
        }
    }

    /**
     * Creates a SurfaceView for the engine to draw into, bound to uid i. z selects the local
     * preview, which is forced on top in CallBusyActivity so it overlays the remote view.
     */
    public final SurfaceView setupVideo(int i, boolean z) {
        SurfaceView rendererView = RtcEngine.CreateRendererView(mActivity.getBaseContext());
        rendererView.setZOrderMediaOverlay(true);
        if (z) {
            if (mActivity instanceof CallBusyActivity) {
                rendererView.setZOrderOnTop(true);
            }
            getRtcEngine().setupLocalVideo(new VideoCanvas(rendererView, 1, i));
        } else {
            getRtcEngine().setupRemoteVideo(new VideoCanvas(rendererView, 1, i));
        }
        return rendererView;
    }

    public void joinRTCChannel(CallInvitationInfo callInvitationInfo) {
        int i;
        this.invitationInfo = callInvitationInfo;
        this.channelId = callInvitationInfo.getChannelId();
        if (getRtcEngine() != null) {
            try {
                // Falls back to uid 0 when mActivity is not a BaseActivity or the user info is
                // missing; the long uid is narrowed to int, keeping only its low 32 bits.
                i = (int) ((BaseActivity) mActivity).getUserInfo().getUid();
            } catch (Exception e) {
                i = 0;
            }
            this.userId = i + "";
            // Uses mRtcEngine directly, relying on the getRtcEngine check above having set it.
            mRtcEngine.joinChannel(this.invitationInfo.getCallerToken(), this.channelId, "yame", i);
            LogUtils.d("JoinRTCChannelId-加入频道", this.channelId);
        }
    }

    /**
     * The pattern alternates 200 ms off and 200 ms on twice, and repeat index -1 plays it once.
     */
    @SuppressLint({"MissingPermission"})
    public final void doGuYaVibrate() {
        ((Vibrator) mActivity.getSystemService("vibrator")).vibrate(new long[]{200, 200, 200, 200}, -1);
    }

    public void leaveChannel() {
        if (getRtcEngine() != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * Builds the renewal timer on first use with this as its listener; later calls reset its
     * schedule to 0 before starting it again.
     */
    public void renewTokenStartTime() {
        if (this.renewTokenTimer == null) {
            RenewTokenTimer renewTokenTimer = new RenewTokenTimer();
            renewTokenTimer.setOnTimerListener(this);
            this.renewTokenTimer = renewTokenTimer;
        } else {
            renewTokenTimer.setSchedule(0);
        }
        this.renewTokenTimer.startTiming();
    }

    public String getChannelId(String str) {
        // Null or empty input is returned unchanged. replaceAll treats AGORA_HEAD_ID as a regular
        // expression and removes every match, not only a leading one.
        return (TextUtils.isEmpty(str) || !str.contains(Constant.AGORA_HEAD_ID)) ? str : str.replaceAll(Constant.AGORA_HEAD_ID, "");
    }

    @Override // com.calribex.guya.chat.call.RenewTokenTimer.OnTimerTokenListener
    public void onSchedule(int i, int i2) {
        // Only a callback whose second argument is 1 requests a token, with expire=false, so a
        // successful renewal adds 60 to callBalance.
        if (i2 == 1) {
            LogUtils.d("token-", "onSchedule-定时主动更新");
            getNewToken(false);
        }
    }

    public final void getNewToken(final boolean expire) {
        // Asks the server for a fresh token for the stripped channel id; a failure is only printed
        // and leaves the current token in place.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/call/renew-token")).addParams("channelId", getChannelId(this.channelId)).build().execute(new GYCallBack() {
            @Override // com.calribex.guya.chat.net.GYCallBack
            public void onFailure(Call call, Exception exc, int i) {
                exc.printStackTrace();
            }

            @Override // com.calribex.guya.chat.net.GYCallBack
            public void onSuccess(String str, int i) {
                LogUtils.d("token-getNewToken-更新token", "response received");
                RenewTokenBean renewTokenBean = JsonUtil.parseJsonToBean(str, RenewTokenBean.class);
                // An unparseable response or missing data leaves the token and timers untouched.
                if (renewTokenBean == null || renewTokenBean.getData() == null) {
                    return;
                }
                // with 60 seconds or less left, show the countdown
                if (renewTokenBean.getData().getExpireTs() <= 60) {
                    AgoraRTCInstanceUtils.this.startCountdownTimer(renewTokenBean);
                } else {
                    // Longer validity cancels any running countdown and hides it.
                    if (AgoraRTCInstanceUtils.this.countDownTaskHelper != null) {
                        AgoraRTCInstanceUtils.this.countDownTaskHelper.onTimerCancel();
                    }
                    if (AgoraRTCInstanceUtils.mActivity instanceof CallBusyActivity) {
                        ((CallBusyActivity) AgoraRTCInstanceUtils.mActivity).setGoneCountDownTime();
                    }
                }
                // Applied on both branches, so the engine gets the new token even while the
                // countdown runs.
                AgoraRTCInstanceUtils.mRtcEngine.renewToken(renewTokenBean.getData().getToken());
                if (expire) {
                    return;
                }
                // Only timer-driven renewals reach here.
                MxApplication.callBalance += 60;
            }
        });
    }

    /**
     * Replaces any running countdown with a fresh one seeded from expireTs; the one-int method
     * reference selects onSchedule(int) as the tick listener.
     */
    public final void startCountdownTimer(RenewTokenBean renewTokenBean) {
        this.downTime = renewTokenBean.getData().getExpireTs();
        TimerTaskHelper timerTaskHelper = this.countDownTaskHelper;
        if (timerTaskHelper != null) {
            timerTaskHelper.onTimerCancel();
        }
        TimerTaskHelper newHelper = new TimerTaskHelper();
        this.countDownTaskHelper = newHelper;
        newHelper.setOnTimerListener(this::onSchedule);
        this.countDownTaskHelper.startTiming();
    }

    public void setShareElementView(ImageView imageView, TextView textView, TextView textView2) {
    }

    /**
     * Common teardown for every call-ending path. It leaves the channel, cancels both timers,
     * shows str, and reports the finished call with the stripped channel id, str2 as the uid and
     * the invitation serialized to JSON.
     */
    public void remoteUserLeft(final String str, final String str2) {
        leaveChannel();
        RenewTokenTimer renewTokenTimer = this.renewTokenTimer;
        if (renewTokenTimer != null) {
            renewTokenTimer.onTimerCancel();
        }
        TimerTaskHelper timerTaskHelper = this.countDownTaskHelper;
        if (timerTaskHelper != null) {
            timerTaskHelper.onTimerCancel();
        }
        Tips.show(str);
        NetUpDateUtils.getInstance().completeCall(mActivity, getChannelId(this.channelId), str2, JsonUtil.parseBeanToJson(this.invitationInfo));
    }

    public void destroy() {
        // Clearing the static reference lets the next getRtcEngine create a new engine.
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    public static class SingletonHolder {
        public static final AgoraRTCInstanceUtils INSTANCE = new AgoraRTCInstanceUtils();
    }

    @Override // com.calribex.guya.chat.utils.TimerTaskHelper.OnTimerListener
    public void onSchedule(int i) {
        // Worked example: expireTs 3 gives ticks showing 2, 1, 0 and then -1, at which point the
        // timer is cancelled; the -1 is still passed to setCountDown.
        int i2 = this.downTime - 1;
        this.downTime = i2;
        if (i2 < 0) {
            this.countDownTaskHelper.onTimerCancel();
        }
        Activity activity = mActivity;
        if (activity instanceof CallBusyActivity) {
            ((CallBusyActivity) activity).setCountDown(this.downTime);
        }
        LogUtils.d("hy-", this.downTime + "//countDownTaskHelper" + this.countDownTaskHelper);
    }
}
