/*
 * Lets the user drag this FrameLayout around inside its parent, keeping it within the parent's
 * bounds. ACTION_DOWN records the start point and the parent's size and window top. ACTION_MOVE
 * moves the view by the finger's delta. ACTION_UP, when edge attachment is on, animates the view
 * to the nearer left or right edge. Two flags, read from XML attributes, switch dragging and edge
 * snapping.
 */
package com.calribex.guya.chat.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;

import com.calribex.guya.R;

/**
 * 可拖拽布局，支持边缘回弹，可动态设置是否可拖拽
 */
public class DragLamiaLayout extends FrameLayout {
    public float mLastRawX; //上一次触摸的X大小
    public float mLastRawY;
    public int mRootMeasuredWidth; //父控件宽度大小
    public int mRootMeasuredHeight; //父控件高度大小
    public int mRootTopY; //父控件顶部距离屏幕的值
    public boolean isAttach = true; //是否靠边弹出
    public boolean isDrag = true; //是否可拖拽

    public DragLamiaLayout(Context context) {
        // This constructor skips initAttrs, so both flags keep their default of true.
        super(context);
    }

    public DragLamiaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * 初始化属性值
     *
     * @param context
     * @param attrs
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attribute values are read by position, 0 for edge snapping and 1 for dragging, both
            // defaulting to true.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragFrameLayout);
            isAttach = typedArray.getBoolean(0, true);
            isDrag = typedArray.getBoolean(1, true);
            typedArray.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDrag) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    if (getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) getParent();
                        int[] location = new int[2];
                        parent.getLocationInWindow(location);
                        mRootMeasuredWidth = parent.getMeasuredWidth();
                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootTopY = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves whose raw point falls outside the parent are ignored. The horizontal
                    // test uses 0 to the parent width; the vertical test is offset by the parent's
                    // window top.
                    if (rawX < 0 || rawX > mRootMeasuredWidth || rawY < mRootTopY || rawY > (mRootTopY + mRootMeasuredHeight)) {
                        break;
                    }
                    float nowX = rawX - mLastRawX;
                    float nowY = rawY - mLastRawY;
                    float x = getX();
                    float y = getY();
                    float nextX = x + nowX;
                    float nextY = y + nowY;
                    // The furthest allowed position is the parent size minus this view's size, so
                    // nextX and nextY are clamped to that range.
                    float totalX = mRootMeasuredWidth - getWidth();
                    float totalY = mRootMeasuredHeight - getHeight();
                    if (nextX < 0) {
                        nextX = 0;
                    } else {
                        nextX = Math.min(nextX, totalX);
                    }
                    if (nextY < 0) {
                        nextY = 0;
                    } else {
                        nextY = Math.min(nextY, totalY);
                    }
                    setX(nextX);
                    setY(nextY);
                    // The last point updates only on accepted moves, so the next delta is measured
                    // from there.
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (isAttach) {
                        // Integer half of the parent width decides the side: with width 1080, a
                        // last X of 540 snaps left and 541 snaps right.
                        if (mLastRawX <= (mRootMeasuredWidth / 2)) {
                            ViewPropertyAnimator animator = animate();
                            animator.setInterpolator(new AnticipateInterpolator());
                            animator.setDuration(500).x(0).start();
                        } else {
                            ViewPropertyAnimator animator = animate();
                            animator.setInterpolator(new AnticipateInterpolator());
                            animator.setDuration(500).x(mRootMeasuredWidth - getWidth()).start();
                        }
                    }
                    break;
            }
        }
        // While dragging is enabled every event is consumed, so this view gets the rest of each
        // gesture; otherwise default handling applies.
        return isDrag ? isDrag : super.onTouchEvent(event);
    }
}
