/*
 * A Dialog that inflates its layout in the constructor, so callers can get dialogView and find
 * views in it before the dialog is shown. onCreate installs that view as the content. In full mode
 * it sizes the view to the screen width and height reported by DisplayMetricsUtil.
 */
package com.calribex.guya.chat.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.calribex.guya.chat.utils.DisplayMetricsUtil;

public class MyDialog extends Dialog {

    public View dialogView;
    public Context context;
    public boolean isFull = false;

    public MyDialog(Context context, int layout, int style) {
        super(context, style);
        this.context = context;
        // Inflating with a null parent drops the root's XML layout params, which is why full mode
        // passes explicit ones.
        dialogView = (LayoutInflater.from(context)).inflate(layout, null);
    }

    public MyDialog(Context context, int layout, int style, boolean isFull) {
        super(context, style);
        this.context = context;
        this.isFull = isFull;
        dialogView = (LayoutInflater.from(context)).inflate(layout, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFull) {
            setContentView(dialogView);
        } else {
            // Sizes come from DisplayMetricsUtil and are given in pixels.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayMetricsUtil.getScreenWidth(context), DisplayMetricsUtil.getScreenHeight(context));
            setContentView(dialogView, params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * Returns the same view instance on every call, both before and after onCreate.
     */
    public View getDialogView() {
        return dialogView;
    }
}
