/*
 * Shows a fixed list of ready-made Views as ViewPager pages: the page object is the View itself,
 * added to the pager when the page is created and removed when it is destroyed, so the list keeps
 * the views and the pager only borrows them.
 */
package com.calribex.guya.chat.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以 View 列表为页面的 PagerAdapter（礼物面板分页）
 */
public class ViewPageAdapter extends PagerAdapter {

    public List<View> mViews;

    public ViewPageAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object from instantiateItem is the View, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view goes in as it is, so it must have no parent when its page is created.
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
