/*
 * Runs a call screen that plays a video from the intent's resUrl as the other party, runs the
 * local camera preview through the RTC engine, times the call, and on hang-up reports it to chat
 * before opening the end screen. onCreate reads the extras and looks up the anchor in the local
 * database; if that lookup is not enough, it searches the network, and the result arrives in
 * anchorCallBack. It then shows a wait view and starts the video and the preview 3 seconds later.
 * The video callback drives the rest: status 2 starts the timer and the text banner, and status 1
 * ends the call. completeFinish runs at most once, and onDestroy deducts the shared call balance.
 */
package com.calribex.guya.chat.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTCInstanceUtils;
import com.calribex.guya.chat.call.CallNetUtils;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.adapter.GiftAdapter;
import com.calribex.guya.chat.utils.GSYVideoUtils;
import com.calribex.guya.chat.utils.GiftDialogUtils;
import com.calribex.guya.chat.utils.GlideGuYaUtils;
import com.calribex.guya.chat.utils.GuYaSoundPlayer;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.utils.TimerTaskHelper;
import com.calribex.guya.chat.views.CallWaitViewGuYa;
import com.calribex.guya.chat.views.GYVideoPlayer;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.databinding.ActivityCallVirtualBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CallGuYaVirtualActivity extends BaseActivity implements NetUpDateUtils.IAnchorCallBack, TimerTaskHelper.OnTimerListener, GSYVideoUtils.VideoStatueCallBack {
    public ActivityCallVirtualBinding virtualBinding;
    public String resUrl;
    public long uId;
    /**
     * Non-zero values choose the first text array in getVirtualText, and the value is also passed
     * to the video setup.
     */
    public int playVoice;
    /**
     * Last elapsed value delivered by the timer; completeFinish formats it as the call duration it
     * sends.
     */
    public int schedule = 0;
    public AgoraRTCInstanceUtils rtcInstanceUtils;
    public GYVideoPlayer gyVideoPlayer;
    public AnchorEntity mAnchorEntity;
    public TimerTaskHelper timerTaskHelper;
    /**
     * One-shot guard so that completeFinish acts on its first call only, whether that comes from
     * hang-up or from the video ending.
     */
    public int count = 0;
    public int attentionType = 0;
    public List<GiftAdapter> adapters;
    public CallWaitViewGuYa callWaitViewGuYa;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBar();
        virtualBinding = (ActivityCallVirtualBinding) this.mViewBinding;
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings, and
        // KEEP_SCREEN_ON keeps the display awake for the length of the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        initData();
        // Marks the user busy while this screen is up; onPause clears the flag again.
        setUserBusyModeGuYa(true, "0");
        GuYaSoundPlayer.getInstance().stopSound();
        virtualBinding.ivDiamond.setOnClickListener(view -> ShowPayQuickUtils.getInstance().quickPayDiamond(CallGuYaVirtualActivity.this, 2));
        virtualBinding.ivGiftCall.setOnClickListener(view -> new GiftDialogUtils(CallGuYaVirtualActivity.this, getUserInfo(), String.valueOf(uId)).showGift("", 1));
        virtualBinding.ivReport.setOnClickListener(view -> QMUIUtils.showReportAnchorBottomSheet(CallGuYaVirtualActivity.this, false, String.valueOf(uId), 1));
        virtualBinding.ivAtten.setOnClickListener(view -> CallNetUtils.getInstance().setAttention(String.valueOf(uId), attentionType));
        // The engine exists only after the 3 s delayed task in setTransitionWaitView, so taps that
        // come earlier do nothing.
        virtualBinding.ivSwitchCamera.setOnClickListener(v -> {
            if (rtcInstanceUtils != null) {
                rtcInstanceUtils.getRtcEngine().switchCamera();
            }
        });
        // Must run after initData, because it falls back to mAnchorEntity, which initData always
        // leaves non-null.
        setTransitionWaitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa;
    }

    public final void initData() {
        TimeUtils.getCurrentTimeInLong();
        resUrl = getIntent().getStringExtra("resUrl");
        getIntent().getIntExtra("callSouseType", 0);
        uId = getIntent().getLongExtra("uId", 0L);
        playVoice = getIntent().getIntExtra("playVoice", 0);
        mAnchorEntity = RoomDB.getInstance(CallGuYaVirtualActivity.this).AnchorDao().queryAnchor(uId);
        // Goes to the network when there is no video URL, no cached anchor, or an age of 0 or
        // less; an empty entity keeps later reads from failing until anchorCallBack replaces it.
        if (TextUtils.isEmpty(resUrl) || mAnchorEntity == null ||mAnchorEntity.getAge()<=0) {
            mAnchorEntity = new AnchorEntity();
                 NetUpDateUtils.getInstance().searchAnchor(this, this,  "" + uId);
        } else {
            virtualBinding.setVirtual(mAnchorEntity);
        }
        timerTaskHelper = new TimerTaskHelper();
        // The timer only starts in onVideoStatue once the video reports status 2, so schedule
        // stays 0 until then.
        timerTaskHelper.setOnTimerListener(this::onSchedule);

        setFollowState();
    }

    public final void setTransitionWaitView() {
        // Reads the cached anchor again; if none is cached, the stand-in entity set in initData
        // is used instead.
        AnchorEntity anchorEntity = RoomDB.getInstance(this).AnchorDao().queryAnchor(uId);
        if (anchorEntity == null) {
            anchorEntity = mAnchorEntity;
        }
        callWaitViewGuYa = new CallWaitViewGuYa();
        callWaitViewGuYa.showWaitView(CallGuYaVirtualActivity.this, anchorEntity);

        GlideGuYaUtils.loadImageGuYa(CallGuYaVirtualActivity.this, virtualBinding.ivUserCall, anchorEntity.getPortrait());
        virtualBinding.tvNameCall.setText(anchorEntity.getName());
        // The task runs on the main thread 3000 ms later, while the wait view covers the screen;
        // it stops any sound, shows the call layout, starts the video if there is a URL, and then
        // removes the wait view.
        virtualBinding.ivGiftCall.postDelayed(() -> {
            GuYaSoundPlayer.getInstance().stopSound();
            virtualBinding.clParent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(resUrl)) {
                setVideo();
            }
            closeCallWaitDialog();
            // rtcInstanceUtils is first assigned here, so hanging up or switching camera before
            // the 3 s delay must check it for null.
            rtcInstanceUtils = AgoraRTCInstanceUtils.getInstance(this);
            // Renders the local camera into flParent, behind the call controls.
            rtcInstanceUtils.setupLocalVideo(this, virtualBinding.flParent);
        }, 3000);//模拟等待视频
    }

    public final void initView() {
        LoadWebP.loadWebPImage(this, virtualBinding.ivVideoLoading, R.mipmap.ay);
        virtualBinding.ivHangUpVirtual.setOnClickListener(view -> completeFinish(true));
        ImageView videoCover = virtualBinding.inVideo.findViewById(R.id.o0);
        gyVideoPlayer = virtualBinding.inVideo.findViewById(R.id.a2w);
        // Shared counter that getVirtualText uses as an index, so the first banner text advances
        // with each call answered.
        MxApplication.virtualCallAnswerCountGuYa++;
    }

    /**
     * Picks a string by counter modulo array length; with the counter at 5 and three strings, it
     * returns index 2.
     */
    public final String getVirtualText() {
        String[] strings;
        if (playVoice != 0) {
            strings = getResources().getStringArray(R.array.f);
        } else {
            strings = getResources().getStringArray(R.array.g);
        }
        return strings[MxApplication.virtualCallAnswerCountGuYa % strings.length];
    }

    /**
     * Five seconds after the video starts, fades the banner in over 2 s. It then sweeps ivLight
     * across two-thirds of the banner width while fading it out, and 5 s later fades the banner
     * out and hides it.
     */
    public final void setLightAnimator() {
        virtualBinding.llLightVirtual.postDelayed(() -> {
            runOnUiThread(() -> {
                virtualBinding.tvContent.setText(getVirtualText());
                virtualBinding.llLightVirtual.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                alphaAnimation.setDuration(2000);
                virtualBinding.llLightVirtual.startAnimation(alphaAnimation);

                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        virtualBinding.ivLight.setVisibility(View.VISIBLE);
                        // The target uses integer arithmetic on the layout width in pixels; for
                        // example, a width of 300 moves the light 200 pixels.
                        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(virtualBinding.ivLight, "translationX",
                                0f,
                                ((virtualBinding.llLightVirtual.getLayoutParams().width * 2)) / 3);
                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(virtualBinding.ivLight, "alpha",
                                1f,
                                0f);
                        translationAnimator.setDuration(1000);
                        alphaAnimator.setDuration(1200);
                        AnimatorSet translateAnimatorSet = new AnimatorSet();
                        translateAnimatorSet.playTogether(translationAnimator, alphaAnimator);

                        // 定义颜色变浅的动画效果
                        ValueAnimator colorChangeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                        colorChangeAnimator.setDuration(800);
                        translateAnimatorSet.start();
                        // Advancing the counter here makes the next banner show the next string.
                        MxApplication.virtualCallAnswerCountGuYa++;
                        virtualBinding.tvContent.postDelayed(() -> {
                            virtualBinding.llLightVirtual.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    virtualBinding.llLightVirtual.setVisibility(View.GONE);
                                }
                            });
                        }, 5000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            });
        }, 5000);
    }


    /**
     * A data value of 0 shows the not-followed icon, and any other value hides the follow button;
     * on failure, the button keeps its layout state.
     */
    public void setFollowState() {
        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/user-info/check-follow"))
                .addParams("followUid", String.valueOf(uId))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("data") == 0) {
                                virtualBinding.ivAtten.setImageResource(R.mipmap.j);
                            } else {
                                virtualBinding.ivAtten.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends a picked-up status message with the elapsed duration. If a reply text was passed in,
     * it sends that as a delayed message and marks msgId answered. It then leaves the RTC channel
     * if one was set up and opens the end screen.
     */
    public void completeFinish(boolean b) {
        if (count > 0) return;
        count++;
        GSYVideoManager.releaseAllVideos();
        gyVideoPlayer.removeAllViews();
        String msg = getIntent().getStringExtra("replyItem1");
        // An empty portrait is sent as null here, but as the text "uri" in the delayed message
        // below.
        RongYunClientUtils.getInstance(this).sendRemoteVideoMsg(String.valueOf(uId), mAnchorEntity.getName(), TextUtils.isEmpty(mAnchorEntity.getPortrait()) ? null : mAnchorEntity.getPortrait(), VideoCallStatusMessage.Status.CIT_PICK_UP.getStatus(), GuYaCommonUtil.getDuration(schedule));

        if (!TextUtils.isEmpty(msg)) {
            RongYunClientUtils.getInstance(this).sendDelayedMsg(String.valueOf(uId), mAnchorEntity.getName(), TextUtils.isEmpty(mAnchorEntity.getPortrait()) ? "uri" : mAnchorEntity.getPortrait(), msg);
            NetUpDateUtils.getInstance().answeredMsg(String.valueOf(uId), getIntent().getStringExtra("msgId"));
        }
        if (rtcInstanceUtils != null) {
            rtcInstanceUtils.leaveChannel();
        }
        Intent intent = new Intent(CallGuYaVirtualActivity.this, CallVirtualEndActivity.class);
        intent.putExtra("anchor", JsonUtil.parseBeanToJson(new AnchorEntity(mAnchorEntity.getName(), String.valueOf(uId), mAnchorEntity.getPortrait(), mAnchorEntity.getAge())));
        // The duration is taken from the label text as onSchedule last set it, not from schedule.
        intent.putExtra("callDuration", getViewString(virtualBinding.tvTimeVirtual));
        startActivity(intent);
        // The activity is closed through the app's stack helper rather than by finish().
        appActivityStack.finishActivity(CallGuYaVirtualActivity.class);
    }

    public final void closeCallWaitDialog() {
        // Setting the field to null after dismissing ensures the wait dialog is dismissed only
        // once; the checks skip dialog work on an activity that is going away.
        if (!isFinishing() && !isDestroyed() && callWaitViewGuYa != null) {
            callWaitViewGuYa.dismissDialog();
            callWaitViewGuYa = null;
        }
    }

    /**
     * Back is swallowed, so the hang-up button or the video ending are the only ways out.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The long balance is cast to int before the deduction and then zeroed, so a later screen
        // does not deduct it again.
        decreaseUserBalance((int) MxApplication.callBalance);
        MxApplication.callBalance = 0L;
        timerTaskHelper.onTimerCancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        setUserBusyModeGuYa(false, "0");
    }


    /**
     * Ignored once the activity is finishing; a null anchor closes the screen, and otherwise the
     * anchor replaces the empty entity and rebinds the views.
     */
    @Override
    public void anchorCallBack(AnchorEntity anchorEntity) {
        if (!isFinishing() && !isDestroyed()) {
            if (anchorEntity == null) {
                finish();
                return;
            }
            this.mAnchorEntity = anchorEntity;
            virtualBinding.setVirtual(anchorEntity);
        }
    }

    public final void setVideo() {
        GSYVideoUtils.getInstance(this).setVirtualVideo(gyVideoPlayer, resUrl, playVoice);
        // This activity receives the player status through onVideoStatue.
        GSYVideoUtils.getInstance(this).setVideoStatueCallBack(this);
    }

    @Override
    public void onSchedule(int schedule) {
        this.schedule = schedule;
        virtualBinding.tvTimeVirtual.setText(GuYaCommonUtil.getDuration(schedule));
    }


    /**
     * Passes callSouseType and playVoice on from the caller's own intent, then finishes the caller
     * so this screen replaces it.
     */
    public static void launchVirtualGuya(Activity activity, String resUrl, long uId, String cItem1, String cItem2, String sId, String msgId) {
        Intent intent = new Intent(activity, CallGuYaVirtualActivity.class);
        intent.putExtra("resUrl", resUrl);
        intent.putExtra("uId", uId);
        intent.putExtra("replyItem1", cItem1);
        intent.putExtra("replyItem2", cItem2);
        intent.putExtra("sId", sId);
        intent.putExtra("msgId", msgId);
        intent.putExtra("callSouseType", activity.getIntent().getIntExtra("callSouseType", 0));
        intent.putExtra("playVoice", activity.getIntent().getIntExtra("playVoice", 0));
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Any String posted on the event bus hides the follow button; the id passed in is not
     * compared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAttentionLamia(String lamiaId) {
        virtualBinding.ivAtten.setVisibility(View.GONE);
    }

    public void setAdapters(List<GiftAdapter> adapters) {
        this.adapters = adapters;
    }

    public List<GiftAdapter> getAdapters() {
        return adapters;
    }

    /**
     * Only statuses 1 and 2 are handled; any other value is ignored.
     */
    @Override
    public void onVideoStatue(int status) {
        if (1 == status) {
            completeFinish(false);
        } else if (2 == status) {
            virtualBinding.ivVideoLoading.setVisibility(View.GONE);
            timerTaskHelper.startTiming();
            setLightAnimator();
        }
    }
}
