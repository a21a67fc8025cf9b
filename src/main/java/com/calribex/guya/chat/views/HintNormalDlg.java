/*
 * Shows a hint dialog with a content line and up to two buttons. It is set up through chained
 * setters, each of which returns the dialog. The views are looked up only in onCreate, which runs
 * on the first show. Any setter called before that finds null views and does nothing, which is why
 * the static helper shows the dialog before handing it back. Each button first dismisses the
 * dialog and then runs its listener, if one is set. The dialog cannot be cancelled, so only the
 * two buttons close it.
 */
package com.calribex.guya.chat.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.calribex.guya.chat.R;

public class HintNormalDlg extends Dialog {
    public TextView tvContent;
    public TextView btnPositive;
    public TextView btnNegative;
    public ClickListener nListener;
    public ClickListener pListener;
    public View vLine;

    public HintNormalDlg(Context context) {
        super(context, R.style.fl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initgyiView, because findViewById only finds views in
        // content that is already set.
        setContentView(R.layout.c0);
        initgyiView();
    }

    public final void initgyiView() {
        vLine = findViewById(R.id.a2i);
        TextView tvTitle = findViewById(R.id.a1n);
        tvContent = findViewById(R.id.yt);
        btnPositive = findViewById(R.id.d1);
        btnNegative = findViewById(R.id.cz);

        // With both turned off, neither a tap outside nor the back key closes the dialog; only the
        // button handlers below dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        btnNegative.setOnClickListener(view -> {
            // Dismissing before the null check means a button closes the dialog even when no
            // listener was given.
            dismiss();
            if (nListener != null)
                nListener.onClick();
        });

        btnPositive.setOnClickListener(view -> {
            dismiss();
            if (pListener != null)
                pListener.onClick();
        });
    }

    /**
     * Colours the content text, makes it visible and sets it. It does nothing while tvContent is
     * still null, before onCreate.
     */
    public HintNormalDlg setgyContentC(String content,@ColorRes int resColor) {
        if (tvContent != null) {
            tvContent.setTextColor(getContext().getResources().getColor(resColor));
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        return this;
    }

    public HintNormalDlg setgyContentC(@StringRes int res,@ColorRes int resColor) {
        setgyContentC(getContext().getString(res), resColor);
        return this;
    }

    public HintNormalDlg setgyContentC(@StringRes int res) {
        // The one-argument overloads fill in a default colour resource for each slot: b3 for
        // content, b1 for positive and b4 for negative.
        setgyContentC(res, R.color.b3);
        return this;
    }

    public HintNormalDlg setgyPositiveC(String content,@ColorRes int resColor) {
        if (btnPositive != null) {
            btnPositive.setVisibility(View.VISIBLE);
            // Showing the positive button also shows vLine; the negative setter leaves vLine
            // alone.
            vLine.setVisibility(View.VISIBLE);
            btnPositive.setText(content);
            btnPositive.setTextColor(getContext().getResources().getColor(resColor));
        }
        return this;
    }

    public HintNormalDlg setgyPositiveC(@StringRes int res,@ColorRes int resColor) {
        setgyPositiveC(getContext().getString(res), resColor);
        return this;
    }

    public HintNormalDlg setgyPositiveC(@StringRes int res) {
        setgyPositiveC(res, R.color.b1);
        return this;
    }

    public final HintNormalDlg setgyNegativeC(String content,@ColorRes int resColor) {
        if (btnNegative != null) {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(content);
            btnNegative.setTextColor(getContext().getResources().getColor(resColor));
        }
        return this;
    }

    public final HintNormalDlg setgyNegativeC(@StringRes int res,@ColorRes int resColor) {
        setgyNegativeC(getContext().getString(res), resColor);
        return this;
    }

    public HintNormalDlg setNegativeC(@StringRes int res) {
        setgyNegativeC(res, R.color.b4);
        return this;
    }

    /**
     * nListener is the only listener with a setter; pListener is a public field that callers
     * assign directly.
     */
    public HintNormalDlg setnListener(ClickListener listener) {
        this.nListener = listener;
        return this;

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Creates and shows the dialog, unless the context is an Activity that is destroyed or
     * finishing. In that case the dialog comes back unshown, its views stay null and later setter
     * calls have no effect.
     */
    public static HintNormalDlg showgyIng(Context context) {
        HintNormalDlg contactNormalDlg = new HintNormalDlg(context);
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                return contactNormalDlg;
            }
        }
        contactNormalDlg.show();
        return contactNormalDlg;
    }

    /**
     * A callback with no arguments, run after the dialog has been dismissed.
     */
    public interface ClickListener {
        void onClick();
    }
}
