/*
 * Shows a waiting dialog during an outgoing call, with the anchor's and the current user's names
 * and avatars and a changing waiting text. showWaitView must run first: it stores the activity and
 * anchor, builds the dialog, fills it through initDialogView, then shows it only while the
 * activity is alive. dismissDialog and closeDialog use that stored activity to clear the RTM
 * callee response listener and the waiting-text subscription before dismissing.
 */
package com.calribex.guya.chat.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTMInstanceUtils;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.utils.BaseUserGuYaUtil;
import com.calribex.guya.chat.utils.GlideGuYaUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CallWaitViewGuYa {
    public Activity activity;
    public AnchorEntity anchorBean;

    public ImageView ivUser, ivAnchor;
    public TextView tvAnchorName, tvUserName, tvWaiting;
    public MyDialog resultDialog;
    public CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Reads anchorBean and activity, so it must run after showWaitView has assigned both.
     */
    public final void initDialogView(View dialogView) {
        tvAnchorName = dialogView.findViewById(R.id.a0h);
        tvUserName = dialogView.findViewById(R.id.a0m);
        ivAnchor = dialogView.findViewById(R.id.kn);
        tvWaiting = dialogView.findViewById(R.id.a20);
        ivUser = dialogView.findViewById(R.id.mv);
        tvAnchorName.setText(anchorBean.getName());
        tvUserName.setText(BaseUserGuYaUtil.getInstance().getUserInfo().getNickName());
        GlideGuYaUtils.loadImageGuYaRes(activity, ivUser, BaseUserGuYaUtil.getInstance().getUserInfo().getAvatar(), R.mipmap.du);
        GlideGuYaUtils.loadImageGuYaRes(activity, ivAnchor, anchorBean.getPortrait(), R.mipmap.du);
        // The waiting-text subscription is kept in mDisposable and cleared when the dialog closes.
        Disposable disposable = WaitTextTipsGuYa.startCallWaitTipsGuya(tvWaiting);
        mDisposable.add(disposable);
    }

    /**
     * Replaces any earlier dialog reference on each call; the previous dialog is not closed here.
     */
    public void showWaitView(Activity activity, AnchorEntity anchorEntity) {
        anchorBean = anchorEntity;
        this.activity = activity;
        resultDialog = new MyDialog(activity, R.layout.dz, R.style.gl, true);
        resultDialog.getWindow().setWindowAnimations(R.style.uy);
        resultDialog.setCanceledOnTouchOutside(false);
        // Consume every key event so the waiting dialog cannot be closed with Back
        resultDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        View dialogView = resultDialog.getDialogView();
        initDialogView(dialogView);
        // Showing a dialog for a finishing or destroyed activity throws, so it is skipped; the
        // dialog is still built, and its waiting text is stopped.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            resultDialog.show();
        } else {
            mDisposable.clear();
        }
    }

    public void dismissDialog() {
        closeDialog(resultDialog);
    }

    public void closeDialog(Dialog dialog) {
        // Cleared first, even when no dialog exists, so no callee response reaches this view after
        // it closes.
        AgoraRTMInstanceUtils.getInstance(activity).setCalleeRespListener(null);
        mDisposable.clear();
        if (dialog == null) {
            return;
        }
        // When the activity is finishing, the dialog is left alone, but the listener and waiting
        // text are already stopped.
        if (dialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Exceptions from cancel or dismiss are swallowed, so closing never throws to the
            // caller.
            try {
                dialog.cancel();
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
