// Stand-in for GSYVideoPlayer's GSYVideoType (not served here): keeps the chosen display type; this stand-in renders no video.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        // The type is only stored and no view reads it. In GSYVideoPlayer it changes how the video
        // is scaled.
        showType = type;
    }
}
