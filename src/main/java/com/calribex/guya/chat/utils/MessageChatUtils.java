/*
 * Wires a voice-message bubble so each tap toggles playback through the shared GuYaAudioPlayerMgr.
 * While playing, the icon switches to R.mipmap.g3 and the label counts down the remaining seconds;
 * on stop or completion the icon returns to R.mipmap.g4 and the label shows the full length.
 * context must be an Activity, because label updates are posted with runOnUiThread.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.voice.GuYaAudioPlayerListener;
import com.calribex.guya.chat.voice.GuYaAudioPlayerMgr;

/**
 * <p>类名：MessageChatUtils</p>
 * <p>功能：消息聊天接收</p>
 */
public class MessageChatUtils {
    public static void setVoiceOnClick(View view, String proxyUrl, final Context context, final TextView tvDuration, final ImageView voiceImage) {
        view.setOnClickListener(new View.OnClickListener() {
            // A one-element array held by this listener, so the inner player callbacks can flip
            // the flag that the next tap reads.
            private boolean[] isPlay = {false};

            @Override
            public void onClick(View v) {
                // An empty URL only shows a toast; nothing is played.
                if (TextUtils.isEmpty(proxyUrl)) {
                    ToastUtils.show(R.string.toast_play_voice_wrong);
                    return;
                }
                // A tap while playing stops playback and resets the icon directly, without waiting
                // for onStop.
                if (isPlay[0]) {
                    GuYaAudioPlayerMgr.getInstance().stopPlay();
                    isPlay[0] = false;
                    LoadWebP.loadResourceImage(context, voiceImage, R.mipmap.g4);
                } else {
                    GuYaAudioPlayerMgr.getInstance().startPlay(context, Uri.parse(proxyUrl), new GuYaAudioPlayerListener() {
                        private int duration = 0;
                        // Starts at 1 so isPlay() reports true before the first progress update
                        // arrives.
                        private int timeRemaining = 1;

                        @Override
                        public void onStart(Uri uri) {
                            isPlay[0] = true;
                            LoadWebP.loadWebPImage(context, voiceImage, R.mipmap.g3);
                        }

                        @Override
                        public void onStop(Uri uri) {
                            // Shows the full length from the last progress update; it stays 0 if
                            // playback stopped before any update.
                            LoadWebP.loadResourceImage(context, voiceImage, R.mipmap.g4);
                            isPlay[0] = false;
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvDuration.setText(GuYaCommonUtil.getDuration(duration) + "''");
                                }
                            });
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            LoadWebP.loadResourceImage(context, voiceImage, R.mipmap.g4);
                            isPlay[0] = false;
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvDuration.setText(GuYaCommonUtil.getDuration(duration) + "''");
                                }
                            });
                        }

                        @Override
                        public void onError() {
                        }

                        @Override
                        public boolean isPlay() {
                            // Reports playing while at least one whole second remains.
                            return timeRemaining > 0;
                        }

                        @Override
                        public void onProgress(Uri soundUri, int time, int currentTime) {
                            // Times arrive in milliseconds and are truncated to seconds; for
                            // example, time 12500 and currentTime 4000 give duration 12 and
                            // timeRemaining 8.
                            duration = time / 1000;
                            timeRemaining = (time - currentTime) / 1000;
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvDuration.setText(GuYaCommonUtil.getDuration(timeRemaining) + "''");
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
