// Stand-in for GSYVideoPlayer's GSYVideoManager (not served here; no media engine): one player plays at a time.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        // The value is only stored and nothing reads it. GSYVideoManager uses it to mute playback.
        this.needMute = needMute;
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        if (player != null) player.release();
    }

    /** A player that starts stops the one playing before it; null when a player stops. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player, boolean playing) {
        if (playing) {
            if (current != null && current != player) current.release();
            current = player;
        } else if (current == player) {
            current = null;
        }
    }
}
