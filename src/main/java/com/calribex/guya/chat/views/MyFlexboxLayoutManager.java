/*
 * A FlexboxLayoutManager that turns any incoming layout params into flexbox ones and keeps the
 * margins when the source carries them.
 */
package com.calribex.guya.chat.views;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // RecyclerView.LayoutParams extends MarginLayoutParams, so it must be tested first or the
        // margin branch would catch it.
        if (lp instanceof RecyclerView.LayoutParams) {
            return new FlexboxLayoutManager.LayoutParams((RecyclerView.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new FlexboxLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new FlexboxLayoutManager.LayoutParams(lp);
        }

    }

    protected MyFlexboxLayoutManager() {
        super(null);
    }
}
