/*
 * Customises the StandardGSYVideoPlayer base class with its own layouts and strips away its
 * built-in controls. init hides the top and bottom bars, buttons, progress and time views and
 * extra views found by id. After every state change, setStateAndUi hides the ivPlay image. Several
 * overrides only delegate to the base class, and onProgressChanged leaves seek-bar changes
 * unhandled.
 */
package com.calribex.guya.chat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.calribex.guya.chat.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GYVideoPlayer extends StandardGSYVideoPlayer {

    public ImageView ivPlay;

    public GYVideoPlayer(Context context) {
        super(context);
    }

    public GYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The play image is looked up once here, after the base class has inflated the layout
        // returned by getLayoutId.
        ivPlay = (ImageView)findViewById(R.id.ru);
        // Highlight and normal colours of the progress dialog use the same resource, so both parts
        // look alike.
        mDialogProgressHighLightColor = R.color.app_main_title;
        mDialogProgressNormalColor = R.color.app_main_title;
        // Gone views take no space, so the surface has the player's area to itself.
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mLockScreen, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mThumbImageView, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mFullscreenButton, GONE);
        setViewShowState(mBackButton, GONE);
        setViewShowState(mProgressBar, GONE);
        setViewShowState(mCurrentTimeTextView, GONE);
        setViewShowState(mTotalTimeTextView, GONE);
        findViewById(R.id.pk).setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dw;
    }

    @Override
    public int getProgressDialogLayoutId() {
        return R.layout.dx;
    }

    @Override
    public void setIsTouchWiget(boolean isTouchWidget) {
        super.setIsTouchWiget(isTouchWidget);
    }

    public final void setStartRes() {
        ivPlay.setVisibility(GONE);
    }

    @Override
    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
    }

    @Override
    public int getDuration() {
        return super.getDuration();
    }

    @Override
    public void touchSurfaceUp() {
        super.touchSurfaceUp();
    }

    /**
     * Left empty, so seek-bar progress changes trigger no seeking or UI update here.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Runs after the base class has updated the UI for the new state, so the play image stays
        // hidden whatever that update did.
        setStartRes();
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        ProgressBar progressBar =  (ProgressBar) findViewById(R.id.ce);
        // The extra view pk is hidden only when the ce progress bar exists in the inflated layout.
        if(progressBar!= null) {
            progressBar.setVisibility(GONE);
            findViewById(R.id.pk).setVisibility(GONE);
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        super.onClickUiToggle(e);
    }

}
