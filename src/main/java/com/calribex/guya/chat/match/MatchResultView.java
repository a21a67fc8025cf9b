/*
 * Shows one matched anchor's result screen with a preview video, a countdown bar, a follow button
 * and a mutual "like" heart. The host first calls setResultCallBack, which binds the views. It
 * then calls setAnchorData for each anchor: this resets the like state, checks the match quota and
 * loads the video or a paywall overlay. When the video player reports a status, the countdown
 * starts and a simulated anchor like is scheduled. When both the user and the anchor have liked,
 * the result dialog opens and the host is told to go back.
 */
package com.calribex.guya.chat.match;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTCInstanceUtils;
import com.calribex.guya.chat.call.CallNetUtils;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.utils.GSYVideoUtils;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.views.GYVideoPlayer;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.MatchAnchorBean;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quota checks, counters, vibration, navigation and the hosting Activity all come from
 * GYVideoMatchResultCallBack, which must be set before any anchor data arrives.
 */
public class MatchResultView extends ConstraintLayout implements GSYVideoUtils.VideoStatueCallBack {

    public ImageView ivBack, ivBG, ivAnchorHead, ivHeart, ivHint, ivHintBGAvatar;
    public View ivHintM;
    public ImageView ivReport, ivLoading, ivAttenStatue;
    public TextView tvName, tvAge, tvLikeHint, tv2LikeHint;
    public View vHintBG;
    public RelativeLayout rlAtten, rlNext;
    public ProgressBar progressBar;
    public ObjectAnimator progressAnim;
    public FrameLayout localVideo;
    /**
     * Set from check-follow: 0 when the anchor is not yet followed, 1 when already followed. It is
     * passed unchanged to setAttention.
     */
    public int attentionType = 0;
    public String uId;
    public MatchResultDialogView matchResultDialogView;
    /**
     * Handle of the pending simulated-like timer created in mockAnchorClickHeart.
     */
    public Disposable anchorMockClickHearDis;
    public QMUIUtils qmuiUtils;
    /**
     * Preview length in seconds, taken from the anchor data. The simulated-like delay is derived
     * from it.
     */
    public int videoDuration = 15;

    public GYVideoPlayer videoAnchor;
    public GYVideoMatchResultCallBack resultCallBack;
    public GSYVideoUtils gsyVideoUtils;

    public AgoraRTCInstanceUtils rtcInstanceUtils;
    public MatchAnchorBean.DataDTO mMatchAnchorBean;
    public HintDialogUtils hintDialogUtils;

    public boolean userHeartStatus = false;
    public boolean anchorHeartStatus = false;

    public final Random randomMockAnchorClickTime = new Random();

    private boolean blackListObserved = false;

    public MatchResultView(Context context) {
        this(context, null);
    }

    public MatchResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view. The children are only looked up later in
        // initializeView.
        LayoutInflater.from(getContext()).inflate(R.layout.dk, this);

    }

    /**
     * Called from setResultCallBack, so every view field stays null until a callback is set.
     */
    public final void initializeView() {
        ivBack = findViewById(R.id.l4);
        rlAtten = findViewById(R.id.t6);
        ivBG = findViewById(R.id.mc);
        ivAnchorHead = findViewById(R.id.nx);
        ivHeart = findViewById(R.id.mh);
        ivHint = findViewById(R.id.ml);
        ivHintBGAvatar = findViewById(R.id.mj);
        ivHintM = findViewById(R.id.mw);
        ivReport = findViewById(R.id.n_);
        ivLoading = findViewById(R.id.mt);
        ivAttenStatue = findViewById(R.id.kr);
        tvName = findViewById(R.id.a0n);
        tvAge = findViewById(R.id.y8);
        vHintBG = findViewById(R.id.a07);
        tvLikeHint = findViewById(R.id.a03);
        tv2LikeHint = findViewById(R.id.xu);
        rlNext = findViewById(R.id.tl);
        progressBar = findViewById(R.id.s0);
        ConstraintLayout clContent = findViewById(R.id.e_);
        videoAnchor = findViewById(R.id.a2n);
        localVideo = findViewById(R.id.pn);

        rlAtten.setOnClickListener(v -> clickFollow());
        ivReport.setOnClickListener(v -> reportAnchor());
        rlNext.setOnClickListener(v->nextAnchor());
        ivHeart.setOnClickListener(v->clickHeart());
        // Back notifies the host first, then stops the preview video if one was ever started.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultCallBack.doBack(ivBack);
                if (gsyVideoUtils != null) {
                    gsyVideoUtils.stopNext(false);
                }
            }
        });
    }

    /**
     * Schedules the anchor's like at a random time inside the preview. With videoDuration 15,
     * click is 9 and minDuration is 4.5. clickDuration falls in 0..8, so the total is 5.5..13.5
     * (capped at 14), and the timer fires after 5 to 13 whole seconds once the fraction is
     * truncated.
     */
    public final void mockAnchorClickHeart() {
        final double random = Math.random() ;
        // In 30% of matches the simulated anchor never likes back
        if (random < 0.3) {
            return;
        }
        final int click = (int) (videoDuration * 0.6);
        final double minDuration = videoDuration * 0.3;
        // Random.nextInt needs a positive bound, so click is raised to at least 1 when
        // videoDuration is below 2.
        final int clickDuration = randomMockAnchorClickTime.nextInt(Math.max(click, 1));
        double totalDuration = clickDuration + minDuration + 1;
        totalDuration = Math.min(totalDuration, videoDuration - 1);
        anchorMockClickHearDis = Observable
                .timer((long) (totalDuration), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((time) -> {
                    anchorClickHeart();
                });
    }

    /**
     * Ignored while the next anchor is loading, so a late timer cannot mark a like on the wrong
     * anchor.
     */
    public void anchorClickHeart() {
        if (resultCallBack.isLoadingAnchor()) {
            return;
        }
        anchorHeartStatus = true;
        analyzingHeartStatus();
    }

    /**
     * A second tap after liking does nothing. When the quota check fails, the upsell dialog
     * appears and no like is counted.
     */
    public final void clickHeart() {
        if (resultCallBack.isLoadingAnchor()) {
            return;
        }
        if (userHeartStatus) {
            return;
        }
        boolean canClick = resultCallBack.videoMatchCountIsOk();
        if (!canClick) {
            vipBuyHint();
            return;
        }
        resultCallBack.addClickHeartCount();
        userHeartStatus = true;
        analyzingHeartStatus();
    }

    /**
     * Redraws the like UI from the two flags. Both set means a mutual match. Exactly one set shows
     * hint text for that side, because the both-case returns first. Neither set hides the hints
     * and shows the default heart.
     */
    public final void analyzingHeartStatus() {
        if (userHeartStatus && anchorHeartStatus) {
            resetProgressAnimation();
            ivHeart.setImageResource(R.mipmap.d_);
            resultCallBack.doVibrate();
            if (qmuiUtils != null) {
                qmuiUtils.dismissBottomSheet();
            }
            // Stops the video and removes the Next listener below, so the host cannot be skipped
            // to another anchor while the result dialog (after 1200 ms) and the back navigation
            // (after 1800 ms) are pending.
            gsyVideoUtils.stopNext(false);
            ivHeart.postDelayed(() -> {
                if (matchResultDialogView == null) {
                    matchResultDialogView = new MatchResultDialogView();
                }
                // Assumes the callback's Activity is a MatchActivity. The dialog instance is
                // reused across matches.
                matchResultDialogView.showResultDialog((MatchActivity) resultCallBack.getMatchActivity(), mMatchAnchorBean);
            }, 1200);
            rlNext.setOnClickListener(null);
            ivHeart.postDelayed(() -> {
                resultCallBack.doBack(ivHint);
            }, 1800);
            return;
        }
        if (userHeartStatus || anchorHeartStatus) {
            tv2LikeHint.setVisibility(View.VISIBLE);
            tvLikeHint.setVisibility(View.VISIBLE);
            vHintBG.setVisibility(View.VISIBLE);
            if (userHeartStatus) {
                tvLikeHint.setText(MatchResultDialogView.getSpannableString(resultCallBack.getMatchActivity(), R.string.fg, mMatchAnchorBean.getNickName()));
                tv2LikeHint.setText(resultCallBack.getMatchActivity().getString(R.string.ff));
                ivHeart.setImageResource(R.mipmap.db);
            }
            if (anchorHeartStatus) {
                tvLikeHint.setText(MatchResultDialogView.getSpannableString(resultCallBack.getMatchActivity(), R.string.fb, mMatchAnchorBean.getNickName()));
                tv2LikeHint.setText(resultCallBack.getMatchActivity().getString(R.string.fa));
                ivHeart.setImageResource(R.mipmap.d9);
            }
            return;
        }
        tvLikeHint.setVisibility(View.INVISIBLE);
        tv2LikeHint.setVisibility(View.INVISIBLE);
        vHintBG.setVisibility(View.INVISIBLE);
        ivHeart.setImageResource(R.mipmap.dc);
    }

    /**
     * When the quota is used up, the loading image is hidden and the upsell dialog is shown
     * instead of advancing. Otherwise the countdown is cancelled, the host is notified, and the
     * player's completion is triggered.
     */
    public final void nextAnchor() {
        boolean canNext = resultCallBack.videoMatchCountIsOk();
        if (!canNext) {
            ivLoading.setVisibility(GONE);
            vipBuyHint();
            return;
        }
        resetProgressAnimation();
        resultCallBack.clickSkipOrTimeGone();
        if (gsyVideoUtils != null) {
            gsyVideoUtils.stopNext(false);
            gsyVideoUtils.getGYVideoPlayer().onCompletion();
        }
    }

    /**
     * Listeners are removed before cancel so that no end or cancel callback runs. The bar then
     * returns to 0 and a new animator is needed.
     */
    public void resetProgressAnimation() {
        if (progressAnim != null && progressAnim.isStarted()) {
            progressAnim.removeAllListeners();
            progressAnim.cancel();
        }
        progressBar.setProgress(0);
        progressAnim = null;
    }

    /**
     * Drives the bar's progress from 0 to 1000 linearly over durationS seconds. For example, 15
     * gives a 15000 ms animation. Any running countdown is dropped first.
     */
    public void startMatchProgress(long durationS) {
        resetProgressAnimation();
        progressAnim = ObjectAnimator.ofInt(progressBar, "progress", 0, 1000);
        progressAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        progressAnim.setDuration(durationS * 1000);
        progressAnim.setInterpolator(new LinearInterpolator());
        progressAnim.start();
    }

    /**
     * Views are bound here, so this must run once before setAnchorData or any click.
     */
    public void setResultCallBack(GYVideoMatchResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
        initializeView();
    }

    /**
     * Only acts while the follow icon is visible. The request is sent and the icon is hidden right
     * away, without waiting for a reply.
     */
    public final void clickFollow() {
        if (ivAttenStatue.getVisibility() == View.VISIBLE) {
            CallNetUtils callNetUtils = new CallNetUtils();
            callNetUtils.setAttention(uId, attentionType);
            ivAttenStatue.setVisibility(View.GONE);
        }
    }

    /**
     * Both like flags are cleared and redrawn before the new anchor's data is bound, so the
     * previous anchor's hints never show.
     */
    public void setAnchorData(MatchAnchorBean.DataDTO dto) {
        mMatchAnchorBean = dto;
        anchorHeartStatus = false;
        userHeartStatus = false;
        analyzingHeartStatus();
        if (qmuiUtils != null) {
            qmuiUtils.dismissBottomSheet();
        }
        resetProgressAnimation();
        uId = dto.getUid();
        this.tvAge.setText(String.valueOf(dto.getAge()));
        this.tvName.setText(dto.getNickName());
        this.videoDuration = dto.getDuration();
        Glide.with(this).load(dto.getAvatar()).placeholder(R.mipmap.du).error(R.mipmap.du).into(ivAnchorHead);
        Glide.with(this).load(dto.getAvatar()).placeholder(R.mipmap.du).error(R.mipmap.du).into(ivBG);
        // The local camera view is set up only once per RTC instance. Because finish nulls
        // rtcInstanceUtils, the next anchor sets it up again.
        if (rtcInstanceUtils == null) {
            rtcInstanceUtils = AgoraRTCInstanceUtils.getInstance(resultCallBack.getMatchActivity());
            rtcInstanceUtils.setupLocalVideo(resultCallBack.getMatchActivity(), localVideo);
        }

        boolean canMatch = resultCallBack.videoMatchCountIsOk();
        // With quota left, a loading animation plays for 1500 ms before the video view is shown
        // and playback starts with this view as status callback. Without quota, the avatar overlay
        // appears and a tap on it opens the upsell.
        if (canMatch) {
            if (gsyVideoUtils == null) {
                gsyVideoUtils = GSYVideoUtils.getInstance(getContext());
            }
            gsyVideoUtils.stopNext(true);
            ivLoading.setVisibility(VISIBLE);
            videoAnchor.setVisibility(GONE);
            LoadWebP.loadWebPImage(getContext(), ivLoading, R.mipmap.ay);
            videoAnchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoAnchor.setVisibility(VISIBLE);
                    gsyVideoUtils.setMatchVideo(resultCallBack, videoAnchor, dto.getVideoUrl());
                    gsyVideoUtils.setVideoStatueCallBack(MatchResultView.this);
                }
            }, 1500);
            ivHint.setVisibility(GONE);
            ivHintBGAvatar.setVisibility(GONE);
            ivHintM.setVisibility(GONE);
        } else {
            ivLoading.setVisibility(GONE);
            ivHint.setVisibility(VISIBLE);
            ivHintBGAvatar.setVisibility(VISIBLE);
            ivHintM.setVisibility(VISIBLE);
            Glide.with(this).load(dto.getAvatar()).placeholder(R.mipmap.du).error(R.mipmap.du).into(ivHintBGAvatar);
            ivHint.setOnClickListener(v -> {
                vipBuyHint();
            });
        }

        // Counted for every anchor shown, including when only the paywall overlay is displayed.
        resultCallBack.addVideoMatchCount();
        // Registers the observer only once, so each "black_list_data" event runs finish and
        // nextAnchor a single time.
        if (!blackListObserved) {
            blackListObserved = true;
            // Observed with the MatchActivity as lifecycle owner, so delivery follows that
            // Activity's lifecycle.
            LiveEventBus.get("black_list_data").observe(((MatchActivity) resultCallBack.getMatchActivity()), o -> {
                finish();
                nextAnchor();
            });
        }

        // Asks whether the current user already follows this anchor. The follow icon and
        // attentionType are set from the answer.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/user-info/check-follow")).
                addParams("followUid", uId).build().execute(new GYCallBack() {

            @Override
            public void onFailure(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String response, int id) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // A missing or non-integer "data" throws JSONException, which is only logged.
                    // The icon then keeps its previous state.
                    int int1 = jsonObject.getInt("data");
                    if (int1 == 0) {
                        attentionType = 0;
                        ivAttenStatue.setVisibility(VISIBLE);
                    } else {
                        attentionType = 1;
                        ivAttenStatue.setVisibility(GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // Re-enables Next, which a previous mutual match may have cleared.
        rlNext.setOnClickListener(v -> nextAnchor());
        LiveEventBus.get("close_window").post("");
    }

    public final void reportAnchor() {
        // Opens the report sheet for the current uId. The flag and the code 3 are passed through
        // unchanged.
        QMUIUtils.showReportAnchorBottomSheet(getContext(), false, uId, 3);
    }

    /**
     * Leaves the RTC channel and clears the like flags without redrawing. The UI is refreshed by
     * the next setAnchorData.
     */
    public void finish() {
        AgoraRTCInstanceUtils.getInstance(resultCallBack.getMatchActivity()).leaveChannel();
        rtcInstanceUtils = null;
        anchorHeartStatus = false;
        userHeartStatus = false;
        if (qmuiUtils != null) {
            qmuiUtils.dismissBottomSheet();
        }
    }

    /**
     * Casts the context to Activity, so this view must be inflated with an Activity context. The
     * dialog helper is created once and reused.
     */
    public void vipBuyHint() {
        if(hintDialogUtils==null) {
            hintDialogUtils = new HintDialogUtils((Activity) getContext());
        }
        hintDialogUtils.quickSub(0);
    }

    @Override
    public void onVideoStatue(int statue) {
        ivLoading.setVisibility(GONE);
        startMatchProgress(mMatchAnchorBean.getDuration());
        mockAnchorClickHeart();
    }

    /**
     * Supplied by the host screen. getMatchActivity must return a MatchActivity, since the result
     * dialog and the event observer cast it.
     */
    public interface GYVideoMatchResultCallBack {
        void clickSkipOrTimeGone();

        void doBack(View v);

        void doVibrate();

        void addVideoMatchCount();

        boolean videoMatchCountIsOk();

        void addClickHeartCount();

        boolean isLoadingAnchor();

        Activity getMatchActivity();
    }
}
