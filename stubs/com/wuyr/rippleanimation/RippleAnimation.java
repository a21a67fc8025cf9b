// Stand-in for RippleAnimation (not served here): a plain fade-and-grow of the view over the duration, then the end listener.
package com.wuyr.rippleanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class RippleAnimation {
    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    private final View view;
    private long duration = 1000L;
    private OnAnimationEndListener listener;

    private RippleAnimation(View view) {
        this.view = view;
    }

    public static RippleAnimation create(View view) {
        return new RippleAnimation(view);
    }

    public RippleAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public RippleAnimation setOnAnimationEndListener(OnAnimationEndListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Animates only the passed view's alpha and scale here, while the library's ripple grows a
     * circle out from that view across the whole window.
     */
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            view.setAlpha(0.3f + 0.7f * f);
            view.setScaleX(0.9f + 0.1f * f);
            view.setScaleY(0.9f + 0.1f * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(1f);
                view.setScaleX(1f);
                view.setScaleY(1f);
                if (listener != null) listener.onAnimationEnd();
            }
        });
        animator.start();
    }
}
