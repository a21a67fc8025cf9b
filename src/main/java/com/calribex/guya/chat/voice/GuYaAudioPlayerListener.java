/*
 * Callbacks for playing audio from a Uri: start, stop, completion, error and progress, plus an
 * isPlay query.
 */
package com.calribex.guya.chat.voice;

import android.net.Uri;

public interface GuYaAudioPlayerListener {
    public void onStart(Uri uri);

    public void onStop(Uri uri);

    public void onComplete(Uri uri);

    public void onError();

    public boolean isPlay();

    public void onProgress(Uri uri, int position, int duration);
}
