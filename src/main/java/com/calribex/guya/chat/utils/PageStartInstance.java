/*
 * Central place for starting the app's screens with Intents: chat, anchor profile, call dialing,
 * call end, photo viewer and shared-element transitions. A lazily created singleton also serves as
 * the permission callback. getCallPermissions stores the anchor data in a field and requests
 * camera and microphone access. permissionsCall later reads that field to open the dialing screen
 * or the settings prompt. The field must therefore be set before the permission result arrives,
 * and a second request overwrites it.
 */
package com.calribex.guya.chat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTCInstanceUtils;
import com.calribex.guya.chat.call.AgoraRTMInstanceUtils;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.activity.AnchorwomanActivity;
import com.calribex.guya.chat.ui.activity.CallDialingActivity;
import com.calribex.guya.chat.ui.activity.CallEndActivity;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.activity.PhotoActivity;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.ChatMsgBean;
import com.calribex.guya.chat.vm.PermissionsEventBean;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;

public class PageStartInstance implements PermissionsEventBean.IPermissionsCall {
    public static PageStartInstance instance = null;

    public static PageStartInstance getInstance() {
        if (null == instance) {
            instance = new PageStartInstance();
        }
        return instance;
    }

    public static void showChatIntent(Context context, ChatMsgBean chatMsgBean) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("msgBean", chatMsgBean);
        context.startActivity(intent);
    }
    public static void showAnchorwoman(Context context, String anchorId, String imUserId,int fansNumber,int fansStatus,int age,String avatar) {
        // An empty or null anchor id is reported through the analytics helper with the context's
        // string form, and the screen is not opened.
        if (TextUtils.isEmpty(anchorId)) {//安全上报
            GYFlurryReportEvent.reportDataNotIdError(context.toString());
            return;
        }
        Intent intent = new Intent(context, AnchorwomanActivity.class);
        // The target screen receives both a DTO built from the arguments and the bare anchorId as
        // separate extras.
        intent.putExtra("AnchorwomanBean", new AnchorwomanBean.DataDTO(anchorId, imUserId,fansNumber,fansStatus,age,avatar));
        intent.putExtra("anchorId", anchorId);
        context.startActivity(intent);
    }
    public AnchorwomanBean.DataDTO anchorData;
    public void getCallPermissions(Context context, AnchorwomanBean.DataDTO data) {
        anchorData = data;
        // The context must be a FragmentActivity, because it is cast both here and for
        // RxPermissions. A finishing or destroyed activity returns without asking for permissions.
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        PermissionsUtils.requestPermissions(activity, new RxPermissions((FragmentActivity) context), this::permissionsCall, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }
    //通话请求
    public void showCallIntent(Activity activity, AnchorwomanBean.DataDTO data) {
        // Dialing starts only when both the RTM and RTC instances report a successful init. The
        // anchor is then saved through AnchorDao before the screen opens; otherwise a toast is
        // shown.
        if (AgoraRTMInstanceUtils.getInstance(activity).guYaInitSuccess() &&
                AgoraRTCInstanceUtils.getInstance(activity).rtcInitSuccess()) {
            RoomDB.getInstance(activity).AnchorDao().insert(new AnchorEntity(data.getNickName(), data.getUid(),data.getAvatar()));
            Intent intent = new Intent(activity, CallDialingActivity.class);
            intent.putExtra("anchorData", data);
            activity.startActivity(intent);
        } else {
            ToastUtils.show(R.string.cw);
        }
    }

    /**
     * Finishes the calling activity after starting the call-end screen, so back does not return to
     * it.
     */
    public static void showCallEndIntent(Activity activity, String callEndInfo, String invitationInfo, int callType, int message) {
        Intent intent = new Intent(activity, CallEndActivity.class);
        intent.putExtra("callType", callType);
        intent.putExtra("callEndInfo", callEndInfo);
        intent.putExtra("invitationInfo", invitationInfo);
        intent.putExtra("startCode", message);
        activity.startActivity(intent);
        activity.finish();
    }

    //点击主页的小图
    public void startImageGuYa(Context activity, String userId, int position, ArrayList<String> pictureList) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", pictureList);
        bundle.putInt("index", position);
        bundle.putString("uid", userId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * This overload ignores view and name and starts the class without any transition animation.
     */
    public static void showSceneTransition(Activity activity, Class<?> cls, View view, String name) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void showSceneTransition(Activity activity, Intent intent, View view, String name) {
        // The transition name set on the view must match a shared element on the target screen for
        // the animation to link them.
        view.setTransitionName(name);
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, name).toBundle());
    }

    @Override
    public void permissionsCall(int code, Activity activity) {
        // Code 0 opens dialing with the data saved by getCallPermissions; any other code opens the
        // settings dialog with the permission text.
        if (code == 0) {
            showCallIntent(activity, anchorData);
        } else {
            String permissions = activity.getString(R.string.et);
            AppUtils.startSettingDialog(activity, permissions);
        }
    }
}
