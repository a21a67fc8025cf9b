// Stand-in for SVGAPlayer's SVGAImageView (not served here; draws nothing): steps through the frames at 20 fps, reporting to its SVGACallback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    /**
     * A fixed 20 fps whatever frame rate the file declares, whereas the library paces frames by
     * the file's fps.
     */
    private static final long FRAME_MS = 50L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int frame;
    private boolean animating;

    private final Runnable stepper = new Runnable() {
        @Override
        public void run() {
            if (!animating) return;
            int frames = videoItem.getFrames();
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) frames);
            if (++frame < frames) {
                handler.postDelayed(this, FRAME_MS);
                return;
            }
            // One pass played: report the loop point; a player not stopped by then finishes.
            frame = 0;
            // The library's default loop count of zero replays forever; here one pass always ends
            // in onFinished unless onRepeat itself stops the view.
            if (callback != null) callback.onRepeat();
            if (animating) {
                stopAnimation();
                if (callback != null) callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stopAnimation();
        this.videoItem = videoItem;
        frame = 0;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (videoItem == null || animating) return;
        animating = true;
        handler.post(stepper);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        if (videoItem == null) return;
        stopAnimation();
        this.frame = Math.max(0, Math.min(frame, videoItem.getFrames() - 1));
        if (andPlay) startAnimation();
        else if (callback != null) callback.onStep(this.frame, (this.frame + 1) / (double) videoItem.getFrames());
    }

    public void stopAnimation() {
        animating = false;
        handler.removeCallbacks(stepper);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
