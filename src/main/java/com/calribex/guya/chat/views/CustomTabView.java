/*
 * Builds the bottom tab bar in code. Each addTab appends an equal-width cell holding the tab's
 * icon, and the cell's tag is its index, which a click passes to setCurrentItem. setCurrentItem
 * swaps the icons between pressed and normal and reports the cell to OnTabCheckListener; the bar
 * keeps no selected index of its own. The red count badge is created only for the cell added at
 * index 2.
 */
package com.calribex.guya.chat.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calribex.guya.chat.utils.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部导航栏：每个 tab 一个图标，消息 tab（第3个）带未读数角标
 */
public class CustomTabView extends LinearLayout implements View.OnClickListener {

    public static final int MESSAGE_TAB_INDEX = 2;
    public List<Tab> mTabs = new ArrayList<>();
    public List<ImageView> mTabIcons = new ArrayList<>();
    public List<View> mTabViews = new ArrayList<>();
    public OnTabCheckListener mOnTabCheckListener;
    /**
     * Null until the third tab is added; it starts GONE, and nothing here changes its text or
     * visibility.
     */
    public TextView mesCountView;

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addTab(Tab tab) {
        Context context = getContext();
        FrameLayout item = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(tab.mNormalIcon);
        item.addView(icon, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The size is read before the new tab is stored, so it equals the index this tab will get.
        if (mTabViews.size() == MESSAGE_TAB_INDEX) {
            mesCountView = new TextView(context);
            mesCountView.setTextColor(Color.WHITE);
            mesCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            mesCountView.setGravity(Gravity.CENTER);
            int size = DisplayMetricsUtil.dip2px(context, 16);
            mesCountView.setMinWidth(size);
            mesCountView.setMinHeight(size);
            // A 16 dp minimum, 4 dp side padding and an 8 dp corner radius: a one-digit count is a
            // circle, and longer counts stretch into a pill.
            mesCountView.setPadding(size / 4, 0, size / 4, 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(size / 2f);
            mesCountView.setBackground(badge);
            mesCountView.setVisibility(GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            // From the top-centre anchor, the badge is pushed 18 dp right and 4 dp down.
            params.leftMargin = DisplayMetricsUtil.dip2px(context, 18);
            params.topMargin = DisplayMetricsUtil.dip2px(context, 4);
            item.addView(mesCountView, params);
        }
        item.setTag(mTabViews.size());
        item.setOnClickListener(this);
        // Width 0 with weight 1 gives every cell the same share of the bar.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        mTabIcons.add(icon);
        mTabViews.add(item);
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored; reselecting the current tab still notifies the
        // listener.
        if (position < 0 || position >= mTabViews.size()) return;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabIcons.get(i).setImageResource(i == position ? mTabs.get(i).mPressedIcon : mTabs.get(i).mNormalIcon);
        }
        if (mOnTabCheckListener != null) {
            mOnTabCheckListener.onTabSelected(mTabViews.get(position), position);
        }
    }

    public void setOnTabCheckListener(OnTabCheckListener listener) {
        mOnTabCheckListener = listener;
    }

    public TextView getMesCountView() {
        return mesCountView;
    }

    @Override
    public void onClick(View v) {
        // The tag set in addTab is an Integer, so the cast unboxes it to the cell's index.
        setCurrentItem((int) v.getTag());
    }

    public static class Tab {
        public int mColor;
        public int mCheckedColor;
        public int mNormalIcon;
        public int mPressedIcon;

        public void setColor(int color) {
            mColor = color;
        }

        public void setCheckedColor(int checkedColor) {
            mCheckedColor = checkedColor;
        }

        public void setNormalIcon(int normalIcon) {
            mNormalIcon = normalIcon;
        }

        public void setPressedIcon(int pressedIcon) {
            mPressedIcon = pressedIcon;
        }
    }

    public interface OnTabCheckListener {
        void onTabSelected(View view, int position);
    }
}
