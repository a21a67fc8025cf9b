/*
 * Builds and shows the bottom sheets and dialogs for reporting and blacklisting a user, marking
 * all conversations read, and previewing a video. The report flow runs from
 * showReportAnchorBottomSheet to showReportChatBottomSheet. That method skips straight to the
 * blacklist hint when the id is already in the local Room table; otherwise it lets the user
 * confirm, which calls addServiceBlackList. A successful server call stores the id locally,
 * broadcasts it on the black_list_data LiveEventBus channel and shows the hint dialog. Dialogs
 * close through closeDialog, which cancels first so cancel listeners run.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.match.MatchActivity;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.LocalBlackListEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.adapter.ReportAdapter;
import com.calribex.guya.chat.views.MyDialog;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.MessageListBean;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class QMUIUtils {


    public static QMUIBottomSheet  bottomSheet;
    /**
     * 底部上滑列表布局
     */
    public static QMUIBottomSheet.BottomListSheetBuilder  builder;

    /**
     * Shows a centred list sheet with up to three items. The first item opens the report dialog
     * and the second blacklists the user on the server. The third item, added only when
     * isShowBlackListFunction is true, posts an AnchorwomanBean on EventBus. context must be an
     * Activity, because the second item casts it.
     */
    public static void showReportAnchorBottomSheet(Context context, boolean isShowBlackListFunction, String id, int roomType) {
        builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true);
        builder.setSkinManager(QMUISkinManager.defaultInstance(context));
        builder.setAddCancelBtn(false);
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
            }
        });
        builder.addItem(context.getResources().getString(R.string.jk));
        builder.addItem(context.getResources().getString(R.string.jr));
        if (isShowBlackListFunction) {
            builder.addItem(context.getResources().getString(R.string.ay));
        }
        // This listener supersedes the one set above, since the builder keeps only one, and it
        // dismisses the sheet before dispatching on position.
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                // Positions follow the addItem order: 0 reports with from 0, and 1 blacklists with
                // from 1. Position 2 exists only when the optional third item was added.
                switch (position){
                    default:
                        break;
                    case 0:
                        showReportChatBottomSheet(context, id,roomType, 0);
                        break;
                    case 1:
                        addServiceBlackList(id, (Activity) context,roomType,1);
                        break;
                    case 2:
                        EventBus.getDefault().post(new AnchorwomanBean());
                        break;
                }
            }
        });
        builder.build().show();
    }

    /**
     * Sends a GET with targetUid=id and type=0 to the blacklist endpoint. On success the id is
     * recorded locally with from, broadcast, and confirmed with the hint dialog; a failure leaves
     * no local record and shows nothing. id must parse as a long, or onSuccess throws
     * NumberFormatException.
     */
    public static void addServiceBlackList(final String id, final Activity context, final int roomType, final int from) {
        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/app/update-black-list"))
                .addParams("targetUid", id)
                .addParams("type","0")
                .build()
                .execute(new GYCallBack() {

                    @Override
                    public void onSuccess(String response, int statusCode) {
                        // This local row is what makes showReportChatBottomSheet skip the report
                        // dialog the next time for the same id.
                        FiltrationBlackListDataGuYaUtil.addLocalBlackGuYa(new LocalBlackListEntity(Long.parseLong(id),from));
                        // Observers of the black_list_data channel receive the blocked id as a
                        // String.
                        LiveEventBus.get("black_list_data").post(id);
                        LogUtils.d("hpy--post",id);
                        new HintDialogUtils(context).addBlackListDialog(id,roomType,from);
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int statusCode) {

                    }
                });
    }

    /**
     * Checks the local blacklist first: a stored row shows the hint dialog and returns. Otherwise
     * it opens a report dialog listing six reasons, whose confirm button closes the dialog and
     * calls addServiceBlackList with the same id, roomType and from. id must parse as a long and
     * context must be an Activity.
     */
    public static void showReportChatBottomSheet(Context context, String id, int roomType, int from) {

        // The lookup goes through the application context, not the passed one, and runs on the
        // calling thread.
        LocalBlackListEntity localBlackListEntity = RoomDB.getInstance(MxApplication.context).LocalBlackListDao().queryLocalBlack(Long.parseLong(id));
        if (localBlackListEntity != null) {
            new HintDialogUtils((Activity) context).addBlackListDialog(id,roomType,from);
            return;
        }
        MyDialog dialog = new MyDialog(context, R.layout.bp, R.style.gl);
        dialog.getWindow().setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(true);
        View mDialogview = dialog.getDialogView();
        // Height is two thirds of the screen, divided before multiplying: a 1920 px screen gives
        // 1920/6 = 320, times 4 = 1280 px, while 1000 px gives 166*4 = 664, not 666.
        mDialogview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DisplayMetricsUtil.getScreenHeight(context) / 6) * 4));

        RecyclerView recyclerView = mDialogview.findViewById(R.id.tu);

        List<String> mData = new ArrayList<>();

        mData.add( context.getResources().getString(R.string.jp));
        mData.add( context.getResources().getString(R.string.jm));
        mData.add( context.getResources().getString(R.string.jn));
        mData.add( context.getResources().getString(R.string.jo));
        mData.add( context.getResources().getString(R.string.jl));
        mData.add( context.getResources().getString(R.string.jq));

        ReportAdapter reportAdapter = new ReportAdapter(mData);
        reportAdapter.setOnItemClickListener((adapter, view, position) -> reportAdapter.upBGGuYa(position));

        recyclerView.setAdapter(reportAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // This button only closes the dialog and sends nothing.
        View addInBlackList = mDialogview.findViewById(R.id.ln);
        addInBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
            }
        });
        // This button triggers the server blacklist call, after the dialog is closed.
        View bt_Permission = mDialogview.findViewById(R.id.fy);
        bt_Permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
                addServiceBlackList(id, (Activity) context,roomType,from);
            }
        });
        // Only MatchActivity closes the dialog on a close_window event. The observer is bound to
        // the activity's lifecycle, so it stops when the activity is destroyed, and each call adds
        // another observer.
        if (context instanceof MatchActivity) {
            LiveEventBus.get("close_window").observe((MatchActivity) context, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    closeDialog(dialog);
                }
            });
        }
        showDialog(dialog);

    }

    /**
     * A null dialog is ignored instead of throwing.
     */
    public static void showDialog(Dialog dialog) {
        if (null == dialog) {
            return;
        }
        dialog.show();
    }


    /**
     * Dismisses, cancels and clears the shared sheet; once bottomSheet is null, a repeated call
     * does nothing.
     */
    public void dismissBottomSheet(){
        if (bottomSheet!=null){
            bottomSheet.dismiss();
            bottomSheet.cancel();
            bottomSheet = null;
        }
    }

    /**
     * Shows a one-item sheet. Tapping the item sets Constant.IS_ALL_READ and clears the unread
     * count of every conversation in mData whose count is above zero. mData is read at click time,
     * so changes made to the list after the sheet opens are seen.
     */
    public static void showMessageBottomSheet(Context context, List<MessageListBean> mData) {
        builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true);
        builder.setSkinManager(QMUISkinManager.defaultInstance(context));
        builder.setAddCancelBtn(false);
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
            }
        });
        builder.addItem(context.getResources().getString(R.string.a1));
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                if (position == 0) {
                    Constant.IS_ALL_READ = true;
                    for (int i = 0; i < mData.size(); i++) {
                        MessageListBean messageListBean = mData.get(i);
                        if (messageListBean.getUnreadMessageCount() > 0)
                            RongYunClientUtils.getInstance(context).clearMsgCount(messageListBean.getTargetId());
                    }
                }
            }
        });
        builder.build().show();
    }

    /**
     * Shows a muted, autoplaying video in a dialog with close and report buttons. Report opens
     * showReportChatBottomSheet with roomType 0 and from 0 on top of the video. The player is
     * released when the dialog is cancelled or when playback completes.
     */
    public void videoDialog(Context context, String videoUrl, String id) {
        MyDialog dialog = new MyDialog(context, R.layout.h0, R.style.gl);
        dialog.getWindow().setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = dialog.getDialogView();

        StandardGSYVideoPlayer detailPlayer =  dialogView.findViewById(R.id.a2m);
        TextView close =  dialogView.findViewById(R.id.lp);
        TextView report =  dialogView.findViewById(R.id.n6);
        report.setOnClickListener(view -> showReportChatBottomSheet(context, id,0, 0));
        // closeDialog cancels the dialog, so the cancel listener releases the player for both ways out.
        close.setOnClickListener(view -> closeDialog(dialog));
        dialog.setOnCancelListener(d -> {
            detailPlayer.removeAllViews();
            GSYVideoManager.releaseAllVideos();
        });

        //隐藏标题
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        detailPlayer.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Mute is set on the shared manager before the build and again in onPrepared, so playback
        // starts silent.
        GSYVideoManager.instance().setNeedMute(true);
        // Touch gestures and auto-rotation are off and the stream is not cached while playing, so
        // the dialog acts as a non-interactive preview.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        detailPlayer.getTitleTextView().setVisibility(View.GONE);

                        //设置返回键
                        detailPlayer.getBackButton().setVisibility(View.GONE);

                        GSYVideoManager.instance().setNeedMute(true);
                    }


                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // After this release, closeDialog cancels the dialog, so the cancel
                        // listener runs the same release a second time.
                        detailPlayer.removeAllViews();
                        GSYVideoManager.releaseAllVideos();
                        closeDialog(dialog);
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                       detailPlayer.getTitleTextView().setVisibility(View.GONE);

                        //设置返回键
                        detailPlayer.getBackButton().setVisibility(View.GONE);

                    }
                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                    }
                })
                .build(detailPlayer);

        // Playback starts before the dialog is shown, and the buttons below are hidden after the
        // start call.
        detailPlayer.startPlayLogic();

        detailPlayer.setDismissControlTime(0);
        detailPlayer.getStartButton().setVisibility(View.GONE);
        detailPlayer.getStartButton().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);

        //点击全屏按键进入窗口全屏
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPlayer.startWindowFullscreen(context, true, true);
            }
        });
        dialog.show();
    }


    /**
     * Cancels first so any OnCancelListener runs, which videoDialog relies on, then dismisses. A
     * null dialog is ignored, and any exception thrown by either call is caught and discarded.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.cancel();
            dialog.dismiss();
        } catch (Exception e) {

        }
    }


}
