/*
 * Drives the popup shown after a match with an anchor. It opens a dialog that cannot be dismissed
 * by keys or outside touches, shows both users' avatars and an animated waiting text, asks the
 * server to create a video call channel, and then sends an RTM call invitation to the anchor.
 * State is shared through fields: callStatus blocks a second dialog while one is active, channelId
 * holds the server channel once it exists, and mDisposable owns the dot animation and the timeout
 * timer. The timeout, the cancel button and the callee listener's answers end either in
 * dismissDialog, which closes everything, or in showErrorView, which switches the same dialog to
 * its failed layout.
 */
package com.calribex.guya.chat.match;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTMInstanceUtils;
import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.call.CallNetUtils;
import com.calribex.guya.chat.call.CreateCallBean;
import com.calribex.guya.chat.call.CreateCallParams;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.utils.GlideGuYaUtils;
import com.calribex.guya.chat.utils.GuYaSoundPlayer;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.views.MyDialog;
import com.calribex.guya.chat.vm.MatchAnchorBean;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;

public class MatchResultDialogView {
    public MyDialog resultDialog;

    public TextView tvResultTop;
    public ImageView ivHeart;
    public ImageView ivSuccess;
    public ImageView ivAnchor;
    public ImageView ivUser;
    public ImageView ivUserFailed;
    public TextView tvAnchorName;
    public TextView tvUserName;
    public TextView tvUserNameFailed;
    public TextView tvCancel;
    public TextView tvFailed;
    public TextView tvWaiting;

    public ConstraintLayout clWaiting;
    public ConstraintLayout clSuccess;
    public ConstraintLayout clFailed;

    /**
     * Counts animation ticks and is taken modulo the dot array length to pick the next frame; it
     * is reset to 0 each time the animation starts.
     */
    public int refreshDotTimes = 0;

    /**
     * Holds the waiting animation and the timeout. clear() disposes both but keeps the container
     * usable for the next dialog, unlike dispose().
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * True from the start of showResultDialog until closeDialog or a callee answer resets it.
     * While it is true, showResultDialog returns at once, and a late create-call response with it
     * false is treated as stale.
     */
    public boolean callStatus = false;
    public MatchActivity matchActivity;
    public MatchAnchorBean.DataDTO matchAnchorBean;


    /**
     * Server channel of the current call, which is null or 0 while none exists. It is volatile
     * because it is written in callbacks and read by the timer and click handlers, which may run
     * on different threads.
     */
    public volatile Long channelId;


    /**
     * Binds the view fields to the children of the inflated dialog layout. It must run on each new
     * dialog before any field is used, because every dialog inflates fresh views.
     */
    public final void initDialogView(View view) {
        tvResultTop = view.findViewById(R.id.a15);
        ivHeart = view.findViewById(R.id.mi);
        ivSuccess = view.findViewById(R.id.l9);
        ivAnchor = view.findViewById(R.id.kn);
        ivUser = view.findViewById(R.id.mv);
        ivUserFailed = view.findViewById(R.id.m1);
        tvAnchorName = view.findViewById(R.id.a0h);
        tvUserName = view.findViewById(R.id.a0m);
        tvUserNameFailed = view.findViewById(R.id.a0l);
        tvCancel = view.findViewById(R.id.yk);
        tvFailed = view.findViewById(R.id.zc);
        tvWaiting = view.findViewById(R.id.a20);
        clWaiting = view.findViewById(R.id.ff);
        clSuccess = view.findViewById(R.id.f_);
        clFailed = view.findViewById(R.id.f9);

    }


    /**
     * Opens the result dialog for one matched anchor; a call made while a dialog is already active
     * is ignored.
     */
    public void showResultDialog(MatchActivity matchActivity, MatchAnchorBean.DataDTO matchAnchorBean) {
        if (callStatus) {
            return;
        }
        LogUtils.d("callStatus-", callStatus);
        callStatus = true;
        this.matchActivity = matchActivity;
        this.matchAnchorBean = matchAnchorBean;
        GuYaSoundPlayer.getInstance().playSound(matchActivity);
        resultDialog = new MyDialog(matchActivity, R.layout.dl, R.style.gl, true);
        resultDialog.getWindow().setWindowAnimations(R.style.uy);
        resultDialog.setCanceledOnTouchOutside(false);
        initDialogView(resultDialog.getDialogView());
        LoadWebP.loadWebPImage(matchActivity, ivHeart, R.mipmap.ej);
        LoadWebP.loadWebPImage(matchActivity, ivSuccess, R.mipmap.ek);
        startMatchingTips();
        // Cleared before the call is created so the timeout and cancel paths treat this dialog as
        // having no channel until the create response arrives.
        channelId = null;

        tvResultTop.setText(getSpannableString(MatchResultDialogView.this.matchActivity, R.string.fc, matchAnchorBean.getNickName()));
        tvUserName.setText(matchActivity.getUserInfo().getNickName());
        tvAnchorName.setText(matchAnchorBean.getNickName());
        GlideGuYaUtils.loadImageGuYaRes(matchActivity, ivAnchor, matchAnchorBean.getAvatar(), R.mipmap.du);
        GlideGuYaUtils.loadImageGuYaRes(matchActivity, ivUser, matchActivity.getUserInfo().getAvatar(), R.mipmap.du);

        // The timeout is 20 s when the user can call and a call is created, and 7 s otherwise.
        // With a channel it cancels the RTM invitation and leaves the dialog up for the onCanceled
        // answer. Without one (calling not allowed, or the request failed or is still pending), it
        // offers a quick diamond purchase only when calling is not allowed, then closes the
        // dialog.
        Disposable disposable = Observable.timer(GuYaCommonUtil.isCanCall(MatchResultDialogView.this.matchActivity, null) ? 20 : 7, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    if (channelId != null && 0 != (long) channelId) {
                        cancelCallInvitation();
                    } else {
                        if (!GuYaCommonUtil.isCanCall(MatchResultDialogView.this.matchActivity, null)) {
                            ShowPayQuickUtils.getInstance().quickPayDiamond(matchActivity, 0);
                        }
                        dismissDialog();
                    }
                });
        mDisposable.add(disposable);
        // Closing comes first, which drops the callee listener and resets callStatus. The button
        // text equals R.string.ep only after showErrorView, when no invitation is pending, so the
        // cancel step is skipped in that case.
        tvCancel.setOnClickListener(v1 -> {
            closeDialog(resultDialog);
            if (!TextUtils.equals(matchActivity.getString(R.string.ep), tvCancel.getText().toString())) {
                cancelCallInvitation();
                // The callee listener is already removed, so onCanceled will not run (the RTM
                // helper then tells the server itself); the timers are cleared here.
                mDisposable.clear();
            }
        });
        // Consumes every key, including Back, so the dialog closes only through the button, the
        // timeout or a callee answer.
        resultDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // The listener is set before any invitation can be sent.
        initCallListener();
        if (GuYaCommonUtil.isCanCall(MatchResultDialogView.this.matchActivity, null)) {
            createVideoCall();
        }
        // Showing is skipped if the activity is finishing or destroyed, but the timer, listener
        // and call request have already started by then.
        if (!matchActivity.isFinishing() && !matchActivity.isDestroyed()) {
            resultDialog.show();
        }
    }


    /**
     * With no channel, only the dialog is closed. Otherwise only the RTM invitation is cancelled
     * and the dialog stays open, leaving the outcome to onCanceled while the listener is still
     * set.
     */
    public final void cancelCallInvitation() {
        if (channelId == null || 0 == (long) channelId) {
            dismissDialog();
            return;
        }
        AgoraRTMInstanceUtils.getInstance(matchActivity).cancelLocalInvitation();
        LogUtils.d("match-", "cancelCall-取消通话邀请" + channelId);
    }

    /**
     * Tells the server to void the channel, forgets it, and turns the dialog into its failed
     * state.
     */
    public final void cancelMatchCall(long channelId1) {
        LogUtils.d("match-", "cancelMatchCall-取消通话" + channelId1 + "/" + matchActivity);
        new CallNetUtils().cancelCall(channelId1 + "");
        channelId = null;
        showErrorView();
    }


    /**
     * Stops the ringing and both timers so neither the timeout nor the animation touches the
     * failed layout. The cancel text set here is what the cancel button checks to skip cancelling
     * the invitation.
     */
    public final void showErrorView() {
        GuYaSoundPlayer.getInstance().stopSound();
        mDisposable.clear();
        clSuccess.setVisibility(View.GONE);
        clFailed.setVisibility(View.VISIBLE);
        clWaiting.setVisibility(View.GONE);
        tvUserNameFailed.setText(matchActivity.getUserInfo().getNickName());
        GlideGuYaUtils.loadImageGuYaRes(matchActivity, ivUserFailed, matchActivity.getUserInfo().getAvatar(), R.mipmap.du);
        tvCancel.setText(matchActivity.getString(R.string.ep));
        tvFailed.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing isCreateVideoCallIng lets a later dialog create a call even if this dialog's
     * request never got an answer.
     */
    public final void dismissDialog() {
        isCreateVideoCallIng = false;
        mDisposable.clear();
        closeDialog(resultDialog);
    }


    public final void initCallListener() {
        // Answers may arrive off the main thread, so each UI change is posted with runOnUiThread.
        // callStatus is reset directly so that a new dialog may open.
        AgoraRTMInstanceUtils.getInstance(matchActivity).setCalleeRespListener(new AgoraRTMInstanceUtils.RtmCalleeRespListener() {
            @Override
            public void onAccepted() {
                callStatus = false;
                matchActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onRefused() {
                // The channel is forgotten before the error view so the timeout and cancel button
                // do not cancel a refused invitation; as a result, the log below prints null.
                channelId = null;
                callStatus = false;
                matchActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorView();
                    }
                });
                LogUtils.d("match-", "onRefused-拒绝通话" + channelId);
            }

            @Override
            public void onCanceled() {
                LogUtils.d("match-", "onCanceled-取消通话" + channelId);
                callStatus = false;
                matchActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // channelId is read when the runnable runs, so a channel already voided by
                        // cancelMatchCall or onRefused is not cancelled a second time.
                        if (channelId != null) {
                            cancelMatchCall(channelId);
                        }
                    }
                });
            }
        });
    }

    public volatile boolean isCreateVideoCallIng = false;

    /**
     * The method is synchronized and also checks the flag, so overlapping calls send only one
     * create request. The flag is reset by either response or by dismissDialog.
     */
    synchronized public void createVideoCall() {
        if (isCreateVideoCallIng) {
            return;
        }
        // The uid and the dialog are captured now so the response can tell whether it still
        // belongs to the dialog that asked for it.
        final String calleeUid = matchAnchorBean.getUid();
        final MyDialog requestDialog = resultDialog;

        isCreateVideoCallIng = true;

        // The callee uid must be numeric, because Long.parseLong throws NumberFormatException
        // otherwise.
        CreateCallParams callParams = new CreateCallParams(0, Constant.CALLER_ROLE, Long.parseLong(calleeUid));
        OkHttpUtils.postString().url(Constant.getFullUrl("/nuwa/guya/call/create"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonUtil.parseBeanToJson(callParams))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        isCreateVideoCallIng = false;
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        isCreateVideoCallIng = false;
                        CreateCallBean bean = JsonUtil.parseJsonToBean(response, CreateCallBean.class);
                        LogUtils.d("match-onSuccess", bean);
                        // A missing or unparseable body leaves the dialog waiting for the timeout.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        // A response for a dialog that has closed or been replaced only voids
                        // its own channel on the server and leaves the current dialog alone.
                        if (requestDialog != resultDialog || !callStatus) {
                            if (bean.getData().getErrorCode() == 0) {
                                new CallNetUtils().cancelCall(bean.getData().getChannelId() + "");
                            }
                            return;
                        }
                        // errorCode 0 means a channel was created; any other code shows the failed
                        // layout.
                        if (bean.getData().getErrorCode() == 0) {
                            channelId = Long.valueOf(bean.getData().getChannelId());
                            LogUtils.d("match-onSuccess2", matchActivity + "/" + matchAnchorBean + "/" + calleeUid);
                            // Even for the current dialog, the channel is voided if the activity
                            // or anchor is gone, or if the anchor changed since the request was
                            // sent.
                            if (matchActivity == null || matchAnchorBean == null || !TextUtils.equals(matchAnchorBean.getUid(), calleeUid)) {
                                //回调是无效的
                                cancelMatchCall(channelId);
                                return;
                            }
                            // The payload carries the caller's age, avatar and nickname plus both
                            // tokens, with call type 0 and gender 1 set as fixed values.
                            CallInvitationInfo callInvitationInfo = new CallInvitationInfo();
                            callInvitationInfo.setAge(matchActivity.getUserInfo().getAge());
                            callInvitationInfo.setAvatar(matchActivity.getUserInfo().getAvatar());
                            callInvitationInfo.setCalleeToken(bean.getData().getCalleeToken());
                            callInvitationInfo.setCallerToken(bean.getData().getCallerToken());
                            callInvitationInfo.setCallType(0);
                            callInvitationInfo.setGender(1);
                            callInvitationInfo.setNickName(matchActivity.getUserInfo().getNickName());
                            // The invitation goes to the anchor's uid, with the channel id as text
                            // and the payload as JSON.
                            AgoraRTMInstanceUtils.getInstance(matchActivity).createLocalInvitation(matchActivity, calleeUid, String.valueOf(channelId), JsonUtil.parseBeanToJson(callInvitationInfo));
                        } else {
                            showErrorView();
                        }
                    }
                });

    }


    // 动画，点 循环
    public final void startMatchingTips() {
        // Restarted at 0 so each dialog begins on the single-dot frame.
        refreshDotTimes = 0;
        String[] dotArray = {".", "..", "...", ""};
        // The first frame appears after 200 ms, then one every 800 ms; ticks 0, 1, 2, 3 and 4 give
        // the frames ".", "..", "...", "" and ".".
        Disposable disposable = Observable.interval(200, 800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    int i = (refreshDotTimes++) % dotArray.length;
                    tvWaiting.setText(MxApplication.context.getString(R.string.fd, dotArray[i]));
                });
        mDisposable.add(disposable);
    }

    /**
     * Formats the string resource with the name and colors the first occurrence of that name. For
     * "Matched with Ann!" and "Ann", start is 13 and end is 16. The name must appear in the
     * result; otherwise start is -1 and setSpan rejects the range.
     */
    public static SpannableStringBuilder getSpannableString(Context activity, int id, String anchor) {
        String str = activity.getString(id, anchor);
        int start = str.indexOf(anchor);
        int end = start + anchor.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#B86DFF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Resets the shared state before the null check, so the reset happens even without a dialog.
     * Dismissal is skipped once the activity is finishing or destroyed, and any exception thrown
     * while closing is ignored.
     */
    public void closeDialog(Dialog dialog) {
        GuYaSoundPlayer.getInstance().stopSound();
        callStatus = false;
        AgoraRTMInstanceUtils.getInstance(matchActivity).setCalleeRespListener(null);
        if (dialog == null) {
            return;
        }
        if (dialog != null && !matchActivity.isFinishing() && !matchActivity.isDestroyed()) {
            try {
                dialog.cancel();
                dialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

}
