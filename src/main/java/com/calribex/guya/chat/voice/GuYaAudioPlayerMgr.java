/*
 * Shares one player through INSTANCE: startPlay stops any current clip, builds a new MediaPlayer,
 * prepares it asynchronously and starts it when ready, while completion, error and stopPlay all go
 * through release, which cancels progress ticks and frees the player. mPlayUri and mListener
 * belong to the clip in play.
 */
package com.calribex.guya.chat.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * 语音消息播放（MediaPlayer），同一时间只播放一条；进度每秒回调一次（总时长、当前位置，毫秒）
 */
public class GuYaAudioPlayerMgr {

    public static final GuYaAudioPlayerMgr INSTANCE = new GuYaAudioPlayerMgr();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public MediaPlayer mMediaPlayer;
    public Uri mPlayUri;
    public GuYaAudioPlayerListener mListener;

    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mListener.onProgress(mPlayUri, mMediaPlayer.getDuration(), mMediaPlayer.getCurrentPosition());
                // Reschedules only while the listener still reports playing, so returning false
                // from isPlay ends the ticks.
                if (mListener.isPlay()) mHandler.postDelayed(this, 1000);
            }
        }
    };

    public static GuYaAudioPlayerMgr getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, Uri uri, GuYaAudioPlayerListener listener) {
        // Stopping first gives the previous listener onStop for its own uri before the fields are
        // replaced.
        stopPlay();
        mPlayUri = uri;
        mListener = listener;
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(context, uri);
            mMediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                listener.onStart(uri);
                mHandler.post(progressRunnable);
            });
            mMediaPlayer.setOnCompletionListener(mp -> {
                release();
                listener.onComplete(uri);
            });
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                release();
                listener.onError();
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onError();
        }
    }

    public void stopPlay() {
        // After completion or an error, release has already nulled the player, so stopPlay then
        // sends no onStop.
        if (mMediaPlayer == null) return;
        GuYaAudioPlayerListener listener = mListener;
        Uri uri = mPlayUri;
        release();
        listener.onStop(uri);
    }

    public final void release() {
        mHandler.removeCallbacks(progressRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
