/*
 * Vertical ScrollView that reports each scroll change to an optional listener.
 */
package com.calribex.guya.chat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class GYScrollView extends ScrollView {

    public OnScrollListener onScrollListener;

    public GYScrollView(Context context) {
        this(context,null);
    }

    public GYScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GYScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollListener{

        /**
         * Receives the absolute vertical scroll offset, not the change since the last call.
         */
        void onScroll(int scrollHeight);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener){
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if(onScrollListener != null){
            // With no listener set, scrolling behaves as a plain ScrollView.
            onScrollListener.onScroll(t);
        }
    }
}
