// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served here; no media engine, draws no video): "plays" a URL for its duration on the main looper.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calribex.guya.chat.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPAREING = 1;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final int DEFAULT_DURATION = 10_000;
    private static final int TICK_MS = 500;

    protected int mDialogProgressHighLightColor = -11;
    protected int mDialogProgressNormalColor = -11;
    protected View mBottomContainer, mTopContainer, mLockScreen, mLoadingProgressBar, mThumbImageView, mStartButton;
    protected ProgressBar mBottomProgressBar, mProgressBar;
    protected ImageView mFullscreenButton, mBackButton;
    protected TextView mTitleTextView, mCurrentTimeTextView, mTotalTimeTextView;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIsTouchWiget = true;
    protected boolean mLooping;
    protected String mUrl;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPrepared = this::prepared;
    private final Runnable mTicker = this::tick;
    private final Runnable mDismissControl = this::hideAllWidget;
    private GSYSampleCallBack mCallBack;
    private int mDuration;
    private long mStartedAt;
    private int mDismissControlTime = 2500;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.gsy_start);
        mThumbImageView = findViewById(R.id.gsy_thumb);
        mTitleTextView = findViewById(R.id.gsy_title);
        mBackButton = findViewById(R.id.gsy_back);
        mFullscreenButton = findViewById(R.id.gsy_fullscreen);
        mTopContainer = findViewById(R.id.gsy_layout_top);
        mBottomContainer = findViewById(R.id.gsy_layout_bottom);
        mLoadingProgressBar = findViewById(R.id.gsy_loading);
        mProgressBar = findViewById(R.id.gsy_progress);
        mCurrentTimeTextView = findViewById(R.id.gsy_current);
        mTotalTimeTextView = findViewById(R.id.gsy_total);
        mBottomProgressBar = findViewById(R.id.gsy_bottom_progressbar);
        mLockScreen = findViewById(R.id.gsy_lock_screen);
        if (mProgressBar instanceof SeekBar) {
            ((SeekBar) mProgressBar).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    StandardGSYVideoPlayer.this.onProgressChanged(seekBar, progress, fromUser);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    protected int getLayoutId() {
        return R.layout.dw;
    }

    /** Layout of the seek-progress dialog; this stand-in shows no such dialog. */
    protected int getProgressDialogLayoutId() {
        return R.layout.dx;
    }

    public void setUp(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mCallBack = callBack;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getDuration() {
        return mDuration;
    }

    public void startPlayLogic() {
        if (mUrl == null) return;
        mHandler.removeCallbacks(mTicker);
        GSYVideoManager.instance().setCurrentPlayer(this, true);
        // The duration comes only from file metadata, read before playing. The library's player
        // learns it from its media engine once the stream is prepared.
        mDuration = readDuration(mUrl);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mCallBack != null) mCallBack.onStartPrepared(mUrl);
        // Preparing ends on the next main-looper turn with no loading step. The library waits for
        // the engine's prepared event.
        mHandler.post(mPrepared);
    }

    private void prepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mStartedAt = SystemClock.uptimeMillis();
        setStateAndUi(CURRENT_STATE_PLAYING);
        setProgressAndTime(0, 0, 0, mDuration, true);
        mHandler.postDelayed(mTicker, Math.min(TICK_MS, mDuration));
        startDismissControlTimer();
        if (mCallBack != null) mCallBack.onPrepared(mUrl);
    }

    private void tick() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        int position = (int) Math.min(mDuration, SystemClock.uptimeMillis() - mStartedAt);
        // The secondary progress is always full here, where the library shows the buffered
        // percentage.
        setProgressAndTime(position * 100 / mDuration, 100, position, mDuration, false);
        if (position < mDuration) {
            mHandler.postDelayed(mTicker, Math.min(TICK_MS, mDuration - position));
        } else if (mLooping) {
            mStartedAt = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTicker, Math.min(TICK_MS, mDuration));
        } else {
            mHandler.removeCallbacks(mDismissControl);
            GSYVideoManager.instance().setCurrentPlayer(this, false);
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (mCallBack != null) mCallBack.onAutoComplete(mUrl);
        }
    }

    /** Stops playing and returns to the normal state. */
    public void onCompletion() {
        mHandler.removeCallbacks(mPrepared);
        mHandler.removeCallbacks(mTicker);
        mHandler.removeCallbacks(mDismissControl);
        GSYVideoManager.instance().setCurrentPlayer(this, false);
        if (mCurrentState != CURRENT_STATE_NORMAL) setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        onCompletion();
    }

    /** A file or asset clip lasts as long as its metadata says; anything else DEFAULT_DURATION. */
    private int readDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith(ASSET_PREFIX)) {
                try (AssetFileDescriptor fd = getContext().getAssets().openFd(url.substring(ASSET_PREFIX.length()))) {
                    retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else if (url.startsWith("file:") || url.startsWith("/")) {
                retriever.setDataSource(Uri.parse(url).getPath());
            } else {
                // Network URLs are never fetched, so they always last DEFAULT_DURATION.
                return DEFAULT_DURATION;
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int ms = duration == null ? 0 : Integer.parseInt(duration);
            return ms > 0 ? ms : DEFAULT_DURATION;
        } catch (Exception e) {
            return DEFAULT_DURATION;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        setViewShowState(mLoadingProgressBar, state == CURRENT_STATE_PREPAREING ? VISIBLE : INVISIBLE);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        for (ProgressBar bar : new ProgressBar[]{mProgressBar, mBottomProgressBar}) {
            if (bar == null) continue;
            bar.setProgress(progress);
            bar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(stringForTime(currentTime));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(stringForTime(totalTime));
    }

    /** Dragging the progress bar moves the play position. */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || mCurrentState != CURRENT_STATE_PLAYING) return;
        // The position follows the bar while it is being dragged. The library seeks only when the
        // drag ends.
        mStartedAt = SystemClock.uptimeMillis() - (long) progress * mDuration / 100;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void onClickUiToggle(MotionEvent e) {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
            return;
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        startDismissControlTimer();
    }

    /** The finger left the surface: the shown controls hide again after the dismiss time. */
    protected void touchSurfaceUp() {
        startDismissControlTimer();
    }

    private void startDismissControlTimer() {
        mHandler.removeCallbacks(mDismissControl);
        mHandler.postDelayed(mDismissControl, mDismissControlTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsTouchWiget) return super.onTouchEvent(event);
        // Only a lifted finger is handled, and it toggles the controls. The library also turns
        // swipes on the surface into seeking, volume and brightness changes.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchSurfaceUp();
            onClickUiToggle(event);
        }
        return true;
    }

    /** No separate full-screen window in this stand-in: the clip keeps playing in place. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }

    private static String stringForTime(int ms) {
        int seconds = ms / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
