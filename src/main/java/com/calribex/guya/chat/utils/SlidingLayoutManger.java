/*
 * A horizontal-only LinearLayoutManager whose smooth scrolls run at a fixed, slow pixel rate
 * instead of the default speed; vertical scrolling is turned off.
 */
package com.calribex.guya.chat.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 解决recycleView 支持onScrolled缓慢滑动
 */
public class SlidingLayoutManger extends LinearLayoutManager {
    // 控制水平滑动速度
    public final float MILLISECONDS_PER_INCH;

    public SlidingLayoutManger(Context context) {
        super(context);
        // Screen density times 12. Dividing by the density in calculateSpeedPerPixel cancels it
        // out.
        MILLISECONDS_PER_INCH = context.getResources().getDisplayMetrics().density * 12f;
        setOrientation(HORIZONTAL);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Lets the scroller ask this layout manager which direction the target lies in.
                return SlidingLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                // With both densities from the same display, this returns 12 ms per pixel, so a
                // 100 px smooth scroll takes about 1200 ms whatever the density.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public boolean canScrollHorizontally() {
        // True while the orientation set in the constructor stays horizontal.
        boolean b = super.canScrollHorizontally();
        return b;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
