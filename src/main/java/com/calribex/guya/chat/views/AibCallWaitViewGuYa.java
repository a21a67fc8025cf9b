/*
 * Runs the modal waiting dialog for an outgoing video call to an anchor. showWaitViewGuya is the
 * entry point. It stores the activity and anchor, builds and binds the dialog, registers the RTM
 * callee listener, posts the create-call request and starts the auto-hang-up timer. A successful
 * create stores channelId and sends an RTM invitation. Acceptance dismisses the dialog; refusal or
 * a server error code shows the failed view, held back until at least 3000 after opening.
 * channelId being null or 0 means no server call exists, and mDisposable holds the timer and
 * waiting-text subscriptions that dismiss and failure clear.
 */
package com.calribex.guya.chat.views;

import android.app.Dialog;
import android.text.TextUtils;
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
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.ui.activity.AIBMockCallGuYaActivity;
import com.calribex.guya.chat.utils.BaseUserGuYaUtil;
import com.calribex.guya.chat.utils.GlideGuYaUtils;
import com.calribex.guya.chat.utils.GuYaSoundPlayer;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;

public class AibCallWaitViewGuYa {
    public TextView tvCancel;
    public CompositeDisposable mDisposable = new CompositeDisposable();
    public ConstraintLayout clWaiting, clSuccess, clFailed;
    public ImageView ivUserFailed;
    public AnchorwomanBean.DataDTO anchorBean;
    public TextView tvFailed;
    /**
     * Seconds before delayedCancelCall fires; read when the timer is created, so changes after
     * showWaitViewGuya have no effect on the running timer.
     */
    public int autoHangUpTime = 15;
    /**
     * Cleared when the user taps cancel; showConnectFailViewGuya then finishes the activity
     * instead of showing the failed view.
     */
    public boolean isAutoHangUp = true;
    /**
     * TimeUtils timestamp taken when the dialog opens; showConnectFailViewGuya measures elapsed
     * time against it.
     */
    public long lastTimeGuya = 0;
    public MyDialog resultDialog;
    public AIBMockCallGuYaActivity aibMockActivity;
    public TextView tvUserNameFailed, tvWaiting;
    /**
     * Null until the create-call response arrives; set back to null on refusal and after a
     * server-side cancel, so a null or 0 value always routes cancellation to a plain dismiss.
     */
    public volatile Long channelId;
    /**
     * Guards createVideoCallGuya against overlapping requests; reset by both callbacks and by
     * dismissDialog.
     */
    public volatile boolean isCreateVideoCallIng = false;

    /**
     * Must run after aibMockActivity and anchorBean are set, because setPageInfo reads both.
     */
    public final void initDialogViewGuya(View viewDialog) {
        ImageView ivUserAvatar = viewDialog.findViewById(R.id.mv);
        TextView tvAnchorNick = viewDialog.findViewById(R.id.a0h);
        TextView tvUserNick = viewDialog.findViewById(R.id.a0m);
        ImageView ivAnchorFullAvatar = viewDialog.findViewById(R.id.kn);

        clWaiting = viewDialog.findViewById(R.id.ff);
        clFailed = viewDialog.findViewById(R.id.f9);
        ivUserFailed = viewDialog.findViewById(R.id.m1);
        tvWaiting = viewDialog.findViewById(R.id.a20);
        clSuccess = viewDialog.findViewById(R.id.f_);
        tvCancel = viewDialog.findViewById(R.id.yk);
        tvUserNameFailed = viewDialog.findViewById(R.id.a0l);
        tvFailed = viewDialog.findViewById(R.id.zc);
        setPageInfo(ivUserAvatar, tvAnchorNick, tvUserNick, ivAnchorFullAvatar);
    }

    public final void setPageInfo(ImageView ivUserAvatar, TextView tvAnchorNick, TextView tvUserNick, ImageView ivAnchorFullAvatar) {

        tvUserNick.setText(BaseUserGuYaUtil.getInstance().getUserInfo().getNickName());
        tvAnchorNick.setText(anchorBean.getNickName());
        GlideGuYaUtils.loadImageGuYaRes(aibMockActivity, ivAnchorFullAvatar, anchorBean.getAvatar(), R.mipmap.du);
        GlideGuYaUtils.loadImageGuYaRes(aibMockActivity, ivUserAvatar, BaseUserGuYaUtil.getInstance().getUserInfo().getAvatar(), R.mipmap.du);
        showCancelCallButton();
        tvCancelListener();
        mDisposable.add(WaitTextTipsGuYa.startCallWaitTipsGuya(tvWaiting));
    }

    /**
     * Chooses the action by the button's current text: R.string.da cancels a pending call, while
     * R.string.ep, set by setFailViewGuya, closes the dialog and finishes the activity.
     */
    public final void tvCancelListener() {
        tvCancel.setOnClickListener(v -> {
            if (TextUtils.equals(aibMockActivity.getString(R.string.da), tvCancel.getText().toString())) {
                isAutoHangUp = false;
                cancelCallInvitationGuya();
            }

            if (TextUtils.equals(aibMockActivity.getString(R.string.ep), tvCancel.getText().toString())) {
                closeDialog(resultDialog);
                aibMockActivity.finish();
            }

        });
    }

    public void showWaitViewGuya(AIBMockCallGuYaActivity activity, AnchorwomanBean.DataDTO item) {
        channelId = null;
        aibMockActivity = activity;
        anchorBean = item;
        lastTimeGuya = TimeUtils.getCurrentTimeInLong();
        resultDialog = new MyDialog(activity, R.layout.dz, R.style.gl, true);
        resultDialog.getWindow().setWindowAnimations(R.style.uy);
        resultDialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every key event, so the back key cannot close the dialog.
        resultDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return true;
        });
        View viewDialog = resultDialog.getDialogView();
        initDialogViewGuya(viewDialog);
        initCallListenerGuya();
        createVideoCallGuya();
        // Added to mDisposable so dismissDialog and showConnectFailViewGuya stop the pending
        // auto-hang-up.
        mDisposable.add(delayedCancelCall());
        if (!aibMockActivity.isFinishing() && !aibMockActivity.isDestroyed() && !resultDialog.isShowing()) {
            resultDialog.show();
        }
    }

    /**
     * After autoHangUpTime seconds, on the main thread: with no channel yet the dialog is simply
     * dismissed, otherwise the sent RTM invitation is cancelled.
     */
    public final Disposable delayedCancelCall() {
        return Observable.timer(autoHangUpTime, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> {
            if (channelId == null || 0 == channelId) {
                dismissDialog();
            } else {
                cancelCallInvitationGuya();
            }
        });
    }

    public final void showCancelCallButton() {
        // 2.5秒后淡入显示取消按钮
        tvCancel.postDelayed(() -> {
            // Alpha drops to 0 before the view becomes visible, so it fades in over 500 ms instead
            // of flashing fully opaque.
            tvCancel.setAlpha(0);
            tvCancel.animate().alpha(1).setDuration(500);
            tvCancel.setVisibility(View.VISIBLE);
        }, 2500);
    }

    /**
     * Stops the ringing sound and clears the timer and waiting text first. The failed view then
     * appears no sooner than 3000 after opening: opened at 1000 and failed at 2200 gives an
     * elapsed 1200 and a delay of 1800.
     */
    public final void showConnectFailViewGuya() {
        GuYaSoundPlayer.getInstance().stopSound();
        mDisposable.clear();
        if (isAutoHangUp) {
            long WAIT_TIME = 3000;
            long curentTmp = TimeUtils.getCurrentTimeInLong();
            long connectLastTime = curentTmp - lastTimeGuya;
            if (connectLastTime < WAIT_TIME) {
                clSuccess.postDelayed(this::setFailViewGuya, WAIT_TIME - connectLastTime);
            } else {
                setFailViewGuya();
            }
        } else {
            aibMockActivity.finish();
        }
    }

    /**
     * synchronized plus the flag lets only one create request be in flight. Long.parseLong throws
     * NumberFormatException if the anchor uid is not numeric.
     */
    public synchronized void createVideoCallGuya() {
        if (isCreateVideoCallIng) return;
        isCreateVideoCallIng = true;
        CreateCallParams callParams = new CreateCallParams(0, Constant.CALLER_ROLE, Long.parseLong(anchorBean.getUid()));
        OkHttpUtils.postString().url(Constant.getFullUrl("/nuwa/guya/call/create")).mediaType(MediaType.parse("application/json; charset=utf-8")).content(JsonUtil.parseBeanToJson(callParams)).build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Only the flag is reset here; channelId stays null, so the auto-hang-up timer
                // later just dismisses the dialog.
                isCreateVideoCallIng = false;
            }

            @Override
            public void onSuccess(String response, int id) {
                isCreateVideoCallIng = false;
                CreateCallBean resultBean = JsonUtil.parseJsonToBean(response, CreateCallBean.class);
                // An unparseable or empty response also leaves the dialog waiting for the timer.
                if (resultBean == null || resultBean.getData() == null) {
                    return;
                }
                if (resultBean.getData().getErrorCode() != 0) {
                    showConnectFailViewGuya();
                    return;
                }
                // Stored before the checks below so cancelNetCallGuya can cancel this call on the
                // server.
                channelId = Long.valueOf(resultBean.getData().getChannelId());
                // If the activity or anchor has been cleared, the server call is cancelled rather
                // than continued.
                if (aibMockActivity == null || anchorBean == null) {
                    cancelNetCallGuya(channelId);
                    return;
                }

                if (!TextUtils.equals(anchorBean.getUid(), anchorBean.getUid())) {
                    cancelNetCallGuya(channelId);
                    return;
                }
                setCallInfoGuya(resultBean);
            }
        });
    }

    /**
     * The invitation payload carries the caller's own age, avatar and nickname plus both tokens
     * from the response, with call type 0 and gender 1 fixed. It is sent over RTM to the anchor
     * uid, with channelId as the channel name.
     */
    public final void setCallInfoGuya(CreateCallBean resultBean) {
        CallInvitationInfo callInvitationInfo = new CallInvitationInfo();
        UserEntity userGuYaInfo = BaseUserGuYaUtil.getInstance().getUserInfo();
        callInvitationInfo.setAge(userGuYaInfo.getAge());
        callInvitationInfo.setAvatar(userGuYaInfo.getAvatar());
        callInvitationInfo.setCalleeToken(resultBean.getData().getCalleeToken());
        callInvitationInfo.setCallerToken(resultBean.getData().getCallerToken());
        callInvitationInfo.setCallType(0);
        callInvitationInfo.setGender(1);
        callInvitationInfo.setNickName(userGuYaInfo.getNickName());
        AgoraRTMInstanceUtils.getInstance(aibMockActivity).createLocalInvitation(aibMockActivity, anchorBean.getUid(), String.valueOf(channelId), JsonUtil.parseBeanToJson(callInvitationInfo));
    }

    /**
     * With no channel yet there is nothing to cancel remotely, so the dialog just closes;
     * otherwise the RTM invitation from setCallInfoGuya is cancelled.
     */
    public final void cancelCallInvitationGuya() {
        if (channelId == null || 0 == channelId) {
            dismissDialog();
        } else {
            AgoraRTMInstanceUtils.getInstance(aibMockActivity).cancelLocalInvitation();
        }
    }

    /**
     * Cancels on the server, clears channelId, then takes the failure path, which finishes the
     * activity if the user had tapped cancel.
     */
    public final void cancelNetCallGuya(long callId) {
        CallNetUtils.getInstance().cancelCall(callId + "");
        channelId = null;
        showConnectFailViewGuya();
    }

    public final void setFailViewGuya() {
        clSuccess.setVisibility(View.GONE);
        clFailed.setVisibility(View.VISIBLE);
        clWaiting.setVisibility(View.GONE);
        tvFailed.setVisibility(View.VISIBLE);
        GlideGuYaUtils.loadImageGuYaRes(aibMockActivity, ivUserFailed, BaseUserGuYaUtil.getInstance().getUserInfo().getAvatar(), R.mipmap.du);
        tvUserNameFailed.setText(BaseUserGuYaUtil.getInstance().getUserInfo().getNickName());
        // Switching the text changes what tvCancelListener does on the next tap.
        tvCancel.setText(aibMockActivity.getString(R.string.ep));
    }

    public final void initCallListenerGuya() {
        // RTM callbacks may arrive off the main thread, so each UI change is posted with
        // runOnUiThread.
        AgoraRTMInstanceUtils.getInstance(aibMockActivity).setCalleeRespListener(new AgoraRTMInstanceUtils.RtmCalleeRespListener() {
            @Override
            public void onAccepted() {
                aibMockActivity.runOnUiThread(() -> AibCallWaitViewGuYa.this.dismissDialog());
            }

            @Override
            public void onRefused() {
                // Cleared before the failure path so a later timer or cancel tap only dismisses
                // the dialog.
                AibCallWaitViewGuYa.this.channelId = null;
                aibMockActivity.runOnUiThread(() -> showConnectFailViewGuya());
            }

            @Override
            public void onCanceled() {
                aibMockActivity.runOnUiThread(() -> {
                    // With a known channel, the server call is cancelled and the failure path
                    // runs; otherwise the activity is finished directly.
                    if (channelId != null) {
                        cancelNetCallGuya(channelId);
                    } else {
                        aibMockActivity.finish();
                    }
                });
            }
        });
    }

    /**
     * Resetting the flag allows a new create request, and clearing mDisposable stops the timer and
     * waiting text before the dialog closes.
     */
    public final void dismissDialog() {
        isCreateVideoCallIng = false;
        mDisposable.clear();
        closeDialog(resultDialog);
    }

    public void closeDialog(Dialog dialog) {
        // Detached first, even when the dialog is null or the activity is finishing, so later RTM
        // callbacks no longer reach this instance.
        AgoraRTMInstanceUtils.getInstance(aibMockActivity).setCalleeRespListener(null);

        if (dialog == null) {
            return;
        }

        if (dialog == null || aibMockActivity.isFinishing() || aibMockActivity.isDestroyed()) {
            return;
        }

        // Any exception from cancelling or dismissing is ignored, so closing never propagates an
        // error to the caller.
        try {
            dialog.cancel();
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

}
