/*
 * Runs a video-match screen. On creation it plays a matching sound, shows an animated dots hint
 * and two auto-scrolling head lists, and after a fixed delay requests one recommended anchor from
 * the server. A successful result goes to the result view, which is revealed with a ripple and
 * counted in showLayer. Failure or missing data returns to the search state and shows a toast. The
 * anchorLoading flag is set before each request and cleared on failure or when a ripple ends, so
 * overlapping requests are dropped. The result view calls back through its callback interface to
 * skip, go back, and check or raise a match count kept in shared preferences.
 */
package com.calribex.guya.chat.match;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.adapter.MatchHeadAdapter;
import com.calribex.guya.chat.utils.GuYaSoundPlayer;
import com.calribex.guya.chat.utils.GuYaSoundPlayerMatch;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.chat.utils.SlidingLayoutManger;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.MatchAnchorBean;
import com.calribex.guya.databinding.ActivityMatchBinding;
import com.wuyr.rippleanimation.RippleAnimation;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class MatchActivity extends BaseActivity<ActivityMatchBinding> implements View.OnClickListener,
        MatchResultView.GYVideoMatchResultCallBack {
    public ActivityMatchBinding matchBinding;
    /**
     * Used by both ripples; since anchorLoading stays true until a ripple ends, this also bounds
     * how soon the next request can start.
     */
    public long rippleAnimationDuration = 1400L;
    /**
     * Delay between starting the match sound and sending the request in delayedAnchor.
     */
    public long matchWaitingDuration = 3000L;
    /**
     * Static, so the shown online count carries across instances of this screen; zero means it has
     * not been seeded yet.
     */
    public static int cAnchorCount;
    public final Random rCurrentAnchorCount = new Random();
    /**
     * Result layers shown; above zero the back key is ignored and a new result ripples over the
     * like hint instead of switching views.
     */
    public int showLayer;
    public Disposable anchorCountDisposable;
    /**
     * Set in matchAnchor and cleared on failure or at a ripple's end; while true, new requests
     * return at once.
     */
    public volatile boolean anchorLoading = false;
    public int refreshDotTimes = 0;
    public int videoMatchCount; //当前视频匹配次数
    /**
     * Holds the dots-hint timer; regainView and both request callbacks clear it, which stops the
     * hint.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();
    public boolean isClickNext = false; //是否点击了下页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBar();
        // FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        matchBinding = mViewBinding;
        initializeView();
        initListener();
        delayedAnchor();
        // Paired with the same check in onDestroy, which clears the busy mode again.
        if (!Constant.doNotDisturb) {
            setUserBusyModeGuYa(true, "1");
        }
    }

    public final void delayedAnchor() {
        // Play the matching sound, then request an anchor after the waiting delay
        GuYaSoundPlayerMatch.getInstance().playSound(this);
        // The delayed run goes through matchAnchor, which returns early if the screen is closing
        // or a request is in flight.
        matchBinding.btnMatch.postDelayed(new Runnable() {
            @Override
            public void run() {
                matchAnchor();
            }
        }, matchWaitingDuration);
    }

    public final void initializeView() {
        matchBinding.clResultChoiceMatch.setResultCallBack(this);
        startMatchingTips();
        setHeadScroll();
        videoMatchCount = GuYaCommonUtil.getMatchCount(this);
    }

    public final void initListener() {
        matchBinding.btnMatch.setOnClickListener(this);
        matchBinding.ivBankMatch.setOnClickListener(view -> finishAfterTransition());
        // Returning true consumes every touch on vSlide.
        matchBinding.vSlide.setOnTouchListener((view, motionEvent) -> true);
    }

    public final void setHeadScroll() {
        MatchHeadAdapter headAdapter1 = new MatchHeadAdapter(1);
        matchBinding.rl1SideMatch.setAdapter(headAdapter1);
        MatchHeadAdapter headAdapter2 = new MatchHeadAdapter(2);
        matchBinding.rl2SideMatch.setAdapter(headAdapter2);
        matchBinding.rl1SideMatch.setLayoutManager(new SlidingLayoutManger(this));
        matchBinding.rl2SideMatch.setLayoutManager(new SlidingLayoutManger(this));
        headStartScroll();
    }

    /**
     * Runs from setHeadScroll and again on each onResume; showOnlineAnchor disposes the earlier
     * timer, so only one count timer runs.
     */
    public final void headStartScroll() {
        showOnlineAnchor();
        matchBinding.rl1SideMatch.scrollToPosition(0);
        // The lists move in opposite directions, the first from 0 toward Integer.MAX_VALUE - 1 and
        // the second back to 0, with the smooth scrolls starting 500 ms later.
        matchBinding.rl2SideMatch.scrollToPosition(Integer.MAX_VALUE - 1);
        matchBinding.rl1SideMatch.postDelayed(() -> {
            matchBinding.rl1SideMatch.smoothScrollToPosition(Integer.MAX_VALUE - 1);
            matchBinding.rl2SideMatch.smoothScrollToPosition(0);
        }, 500L);
    }

    public final void headStopScroll() {
        stopChangeOnlineAnchorCount();
        matchBinding.rl1SideMatch.stopScroll();
        matchBinding.rl2SideMatch.stopScroll();
    }

    public final void showOnlineAnchor() {
        stopChangeOnlineAnchorCount();
        // Fires at once and then every 30 seconds on the main thread.
        anchorCountDisposable = Observable.interval(0, 30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> showOnLineAnchorCount());
    }

    public final void stopChangeOnlineAnchorCount() {
        if (anchorCountDisposable != null) {
            anchorCountDisposable.dispose();
        }
    }

    public final void showOnLineAnchorCount() {
        // First tick seeds a value from 200 to 399, since nextInt(200) gives 0 to 199, and shows
        // it without animation.
        if (cAnchorCount == 0) {
            cAnchorCount = rCurrentAnchorCount.nextInt(200) + 200;
            matchBinding.tvWaitingMatch.setText(String.format(Locale.US, getString(R.string.f_), cAnchorCount));
            return;
        }
        // Later ticks move the count by 0 to 29 either way; for example 300 with 12 and a false
        // coin becomes 312.
        final int count = rCurrentAnchorCount.nextInt(30);
        int newAnchorCount;
        if (rCurrentAnchorCount.nextBoolean()) {
            newAnchorCount = cAnchorCount - count;
        } else {
            newAnchorCount = cAnchorCount + count;
        }
        // Animates a "textObject" int property on tvWaitingMatch over 2.5 s linearly, so that view
        // must offer a matching setter.
        ObjectAnimator countAnim = ObjectAnimator.ofInt(matchBinding.tvWaitingMatch, "textObject", cAnchorCount, newAnchorCount);
        countAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Stored only at the end, so a cancelled animation leaves the old count.
                cAnchorCount = newAnchorCount;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        countAnim.setDuration(2500);
        countAnim.setInterpolator(new LinearInterpolator());
        countAnim.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        headStartScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        headStopScroll();
        // Stops the dots timer and restores the match button and search image.
        regainView();
        GuYaSoundPlayerMatch.getInstance().stopSound();
        GuYaSoundPlayer.getInstance().stopSound();
    }

    @Override
    public void onBackPressed() {
        // While a result layer is shown the back key does nothing; doBack lowers showLayer first.
        if (showLayer == 0) {
            finishAfterTransition();
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Only clicks from the view with this id restart the hint and the delayed request.
        if (id == R.id.cy) {
            startMatchingTips();
            delayedAnchor();
        }
    }

    public final void matchAnchor() {
        if (actIsClose() || anchorLoading) return;
        anchorLoading = true;
        // Asks for a recommendation with needOnline set to false.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/user-show/recommend/video")).addParams("needOnline", "false").build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                GuYaSoundPlayerMatch.getInstance().stopSound();
                matchBinding.btnMatch.setVisibility(View.VISIBLE);
                matchBinding.tvHintMatching.setVisibility(View.GONE);
                // On failure the flags and hint are reset so the user can press match again.
                mDisposable.clear();
                anchorLoading = false;
                isClickNext = false;
                regainView();
                ToastUtils.show(R.string.ek);
            }

            @Override
            public void onSuccess(String response, int id) {
                GuYaSoundPlayerMatch.getInstance().stopSound();
                matchBinding.btnMatch.setVisibility(View.VISIBLE);
                matchBinding.ivSearchMatch.setImageResource(R.mipmap.a1);
                matchBinding.tvHintMatching.setVisibility(View.GONE);
                mDisposable.clear();
                isClickNext = false;
                MatchAnchorBean anchorBean = parseData(response, MatchAnchorBean.class);
                // The view is updated only when the parsed data exists and the activity is still
                // alive.
                if (anchorBean != null && anchorBean.getData() != null && !isFinishing() && !isDestroyed()) {
                    matchBinding.clResultChoiceMatch.setAnchorData(anchorBean.getData());
                    // At layer zero the ripple runs over the match button and the views switch;
                    // otherwise the result view is already up, so only the like hint ripples.
                    if (showLayer <= 0) {
                        setLayoutAnimation(matchBinding.btnMatch, true);
                    } else {
                        RippleAnimation rippleAnimation = RippleAnimation.create(matchBinding.clResultChoiceMatch.tvLikeHint);
                        rippleAnimation.setDuration(rippleAnimationDuration);
                        rippleAnimation.setOnAnimationEndListener(new RippleAnimation.OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                matchBinding.clResultChoiceMatch.ivLoading.setVisibility(View.VISIBLE);
                                anchorLoading = false;
                            }
                        });
                        rippleAnimation.start();
                        // The loading image is shown when the ripple starts and again when it
                        // ends.
                        matchBinding.clResultChoiceMatch.ivLoading.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Missing data takes the same hide path as going back, then shows the error
                    // toast.
                    regainView();
                    setLayoutAnimation(matchBinding.btnMatch, false);
                    ToastUtils.show(R.string.ek);
                }
            }
        });
    }

    /**
     * Both branches ripple from the given view, and anchorLoading is cleared when that ripple
     * ends.
     */
    public void setLayoutAnimation(View loading, boolean isShow) {
        RippleAnimation rippleAnimation = RippleAnimation.create(loading);
        rippleAnimation.setDuration(rippleAnimationDuration);
        rippleAnimation.setOnAnimationEndListener(() -> anchorLoading = false);
        rippleAnimation.start();
        if (isShow) {
            showLayer++;
            matchBinding.clSearchMatch.setVisibility(View.GONE);
            matchBinding.clResultChoiceMatch.setVisibility(View.VISIBLE);
            matchBinding.tvHintMatching.setVisibility(View.GONE);
        } else {
            matchBinding.clResultChoiceMatch.setVisibility(View.GONE);
            matchBinding.clSearchMatch.setVisibility(View.VISIBLE);
            // Pre-decrement then clamp keeps showLayer at zero or more; 1 becomes 0, and 0 stays
            // 0.
            showLayer = Math.max(--showLayer, 0);
            regainView();
            matchBinding.clResultChoiceMatch.finish();
        }
    }

    public final void startMatchingTips() {
        LoadWebP.loadWebPImage(this, matchBinding.ivSearchMatch, R.mipmap.el);
        matchBinding.btnMatch.setVisibility(View.INVISIBLE);
        refreshDotTimes = 0;
        final String[] tips = {".", "..", "...", ""};
        matchBinding.tvHintMatching.setVisibility(View.VISIBLE);
        // First tick after 200 ms, then every 800 ms; the counter modulo 4 picks the suffix, so
        // the fifth tick (index 4 % 4 = 0) shows ".".
        Disposable disposable = Observable.interval(200, 800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(along -> {
            int i = (refreshDotTimes++) % tips.length;
            matchBinding.tvHintMatching.setText(getString(R.string.eb, tips[i]));
        });
        mDisposable.add(disposable);
    }

    public void regainView() {
        matchBinding.tvHintMatching.setVisibility(View.GONE);
        matchBinding.btnMatch.setVisibility(View.VISIBLE);
        matchBinding.ivSearchMatch.setImageResource(R.mipmap.a1);
        mDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!Constant.doNotDisturb) {
            setUserBusyModeGuYa(false, "1");
        }
    }

    public boolean actIsClose() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public boolean videoMatchCountIsOk() {
        // VIP members are never limited; others may match while the count is below 50.
        return getUserInfo().isVipMember() || videoMatchCount < 50;
    }

    @Override
    public void addVideoMatchCount() {
        // The count keeps rising in memory past 50, but only values up to 50 are saved, together
        // with the current time; 49 to 50 is saved, 50 to 51 is not.
        ++videoMatchCount;
        if (videoMatchCount > 50) {
            return;
        }
        SPUtils.put(this, Constant.SP_SHOW_COUNT_MATCH, TimeUtils.getCurrentTimeInLong());
        SPUtils.put(this, Constant.SP_VIDEO_MATH_COUNT, videoMatchCount);
    }

    /**
     * Left empty; this screen does not vibrate on that callback.
     */
    @Override
    public void doVibrate() {

    }

    /**
     * Left empty; heart clicks are not counted here.
     */
    @Override
    public void addClickHeartCount() {

    }

    @Override
    public void clickSkipOrTimeGone() {
        // These views change on every call, even when a skip is already pending.
        matchBinding.clResultChoiceMatch.ivLoading.setVisibility(View.VISIBLE);
        matchBinding.clResultChoiceMatch.videoAnchor.setVisibility(View.GONE);
        // Only one skip per request; both request callbacks reset isClickNext.
        if (isClickNext) return;
        isClickNext = true;
        delayedAnchor();

    }

    @Override
    public void doBack(View v) {
        // Going back reuses the hide branch, which also ends the result view.
        setLayoutAnimation(v, false);
    }

    @Override
    public boolean isLoadingAnchor() {
        return anchorLoading;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai;
    }

    @Override
    public Activity getMatchActivity() {
        // Gives the result view this activity as its context.
        return this;
    }
}
