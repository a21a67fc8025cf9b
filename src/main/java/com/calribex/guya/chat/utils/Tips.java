/*
 * Shows short centered toast messages and converts dp values to pixels using a context stored by
 * init. show builds a rounded light-grey card with black text through createTextToastView, which
 * uses that stored context, as dp2px does. showToastView uses MxApplication.context and an
 * inflated layout with fixed red text instead.
 */
package com.calribex.guya.chat.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.MxApplication;

public class Tips {
    /**
     * Set only by init; show, createTextToastView and dp2px dereference it, so init must run
     * before any of them.
     */
    public static Context context;

    public static void init(Application application) {
        context = application;
    }

    public static void show(String content) {
        show(content, Toast.LENGTH_SHORT);
    }

    /**
     * Builds a fresh Toast each call with the custom card from createTextToastView, centered with
     * no offset.
     */
    public static void show(String content, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(createTextToastView(content));
        toast.show();
    }


    /**
     * Inflates a layout from resources, with no root, sets one of its TextViews to a fixed string
     * resource in red, and shows it as a short centered toast.
     */
    public static void showToastView() {
        Toast toast = new Toast(MxApplication.context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        final View view = LayoutInflater.from(MxApplication.context).inflate(R.layout.dj, null);
        final TextView mTvMessage = view.findViewById(R.id.a1r);
        mTvMessage.setText(MxApplication.context.getString(R.string.f6));
        mTvMessage.setTextColor(Color.parseColor("#FF1E38"));
        toast.setView(view);
        toast.show();
    }

    public static View createTextToastView(String content) {
        // All eight radii, an x and y pair for each of the four corners, are 6dp, so every corner
        // gets the same rounding.
        float[] dp = new float[]{dp2px(6), dp2px(6), dp2px(6), dp2px(6), dp2px(6), dp2px(6), dp2px(6), dp2px(6)};
        RoundRectShape cornerShape = new RoundRectShape(dp, null, null);
        ShapeDrawable drawable = new ShapeDrawable(cornerShape);
        // An alpha of 225 out of 255 leaves the grey card slightly see-through.
        drawable.getPaint().setColor(Color.argb(225, 240, 240, 240));
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setAntiAlias(true);
        drawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        FrameLayout content_layout = new FrameLayout(context);
        ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content_layout.setLayoutParams(full);
        content_layout.setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12));
        content_layout.setBackground(drawable);

        TextView content_view = new TextView(context);
        FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content_view.setLayoutParams(l);
        // The single-argument setTextSize takes scaled pixels, so 15 follows the user's font
        // scale.
        content_view.setTextSize(15);
        content_view.setText(content);
        // The extra line spacing is an added pixel amount, hence the conversion; the multiplier 1
        // keeps normal spacing.
        content_view.setLineSpacing(dp2px(4), 1);
        content_view.setTextColor(Color.BLACK);
        content_layout.addView(content_view);
        return content_layout;
    }


    /**
     * Adds 0.5 before the int cast so positive results round to nearest: 4dp at density 2.625 is
     * 10.5, plus 0.5 gives 11.0, cast to 11 rather than truncated to 10.
     */
    public static int dp2px(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
