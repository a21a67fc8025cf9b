/*
 * Builds and shows the app's modal dialogs and bottom sheets on one host Activity: exit-retention
 * prompts, name and birthday editors, conversation-deletion and blacklist notices, a rating
 * prompt, purchase-result notices, and the diamond and VIP store sheets. Each public method
 * inflates a layout into a MyDialog or BottomSheetDialog, wires the button listeners, and passes
 * the dialog to showDialog. showDialog, closeDialog and initDialog all check the host first and
 * swallow any exception. Two fields carry state across calls: dialog is reused by the
 * exit-retention and quick-subscription prompts, and sheetDialog by the two store sheets; each is
 * dismissed before it is replaced. A static instance is shared through getInstance and is cleared
 * by closeDialog or recycleGuYa, so the next getInstance call binds to whatever Activity is passed
 * then.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.match.MatchActivity;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.activity.LoginActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.adapter.SingleAdapter;
import com.calribex.guya.chat.views.GYVideoPlayer;
import com.calribex.guya.chat.views.ImageHolderCreator;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.views.MyDialog;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.PayChannelCallBean;
import com.calribex.guya.chat.vm.SubBean;
import com.calribex.guya.chat.vm.UserInfoParams;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class HintDialogUtils {

    /**
     * Host that inflates, shows and checks every dialog. Several methods cast it to BaseActivity,
     * and those methods throw ClassCastException for any other Activity.
     */
    public Activity mActivity;
    /**
     * Shared slot for the dialog of callExitDetainment, exitDetainment and quickSub. Each of those
     * methods dismisses whatever the slot holds before putting its own dialog there.
     */
    public MyDialog dialog;
    /**
     * Slot for the store sheet from openDiamond or openVip; it is replaced the same way.
     */
    public BottomSheetDialog sheetDialog;
    /**
     * Shared instance; closeDialog and recycleGuYa set it back to null.
     */
    public static HintDialogUtils utils;

    /**
     * Returns the existing instance whenever there is one and ignores the argument in that case.
     * For example, getInstance(A) followed by getInstance(B), with no close in between, gives two
     * helpers that both use A.
     */
    public static HintDialogUtils getInstance(Activity mActivity) {
        if (utils == null) {
            utils = new HintDialogUtils(mActivity);
        }
        return utils;
    }

    public HintDialogUtils(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Shows the exit-retention prompt, which touching outside does not cancel. The d0 button
     * closes it and posts an empty string on the "hangup_exit" LiveEventBus channel. The cs button
     * only dismisses it.
     */
    public void callExitDetainment() {
        if (dialog != null) {
            initDialog(dialog);
        }
        dialog = new MyDialog(mActivity, R.layout.dd, R.style.gl);
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(false);
        View inflate = dialog.getDialogView();
        Button mButton = inflate.findViewById(R.id.d0);
        Button mDialogConfirm = inflate.findViewById(R.id.cs);
        ImageView lottieView = inflate.findViewById(R.id.nh);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
                LiveEventBus.get("hangup_exit").post("");
            }
        });
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels and dismisses the dialog, then clears the slot, so the next prompt finds
                // nothing to dismiss.
                dialog.cancel();
                dialog.dismiss();
                dialog = null;
            }
        });
        // Loads the animated WebP artwork into the image view before the dialog is shown.
        LoadWebP.loadWebPImage(mActivity,lottieView,R.mipmap.bp);
        showDialog(dialog);
    }

    /**
     * Same prompt shape with a different layout; openVip calls it when a non-member closes the VIP
     * sheet. d0 closes this prompt and the passed sheet, then stops all GSY playback and strips
     * the player's child views; a null player skips that last step. cs dismisses only this prompt
     * and opens the quick pay list for the given product with channel argument 0, so the sheet
     * underneath stays open.
     */
    public void exitDetainment(GuYaProductInfo guYaSDPrice, BottomSheetDialog dialogVip, StandardGSYVideoPlayer detailPlayer) {
        if (dialog != null) {
            initDialog(dialog);
        }
        dialog = new MyDialog(mActivity, R.layout.de, R.style.gl);
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = dialog.getDialogView();
        Button mButton = dialogView.findViewById(R.id.d0);
        Button mDialogConfirm = dialogView.findViewById(R.id.cs);
        ImageView lottieView = dialogView.findViewById(R.id.nh);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
                closeDialog(dialogVip);
                if (null != detailPlayer) {
                    GSYVideoManager.releaseAllVideos();
                    detailPlayer.removeAllViews();
                }
            }
        });

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
                dialog = null;
                ShowPayQuickUtils.getInstance().showPayList(mActivity, new PayChannelCallBean(0,guYaSDPrice));
            }
        });
        LoadWebP.loadWebPImage(mActivity,lottieView,R.mipmap.bp);
        showDialog(dialog);
    }

    /**
     * Opens a date picker seeded from a "yyyy-MM-dd" string and saves the first date the user
     * picks.
     */
    public void showDatePicker(String time, TextView dateBirthday) {
        MyDialog dialog = new MyDialog(mActivity, R.layout.d6, R.style.ms);
        dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        DatePicker dataTime = dialog.getDialogView().findViewById(R.id.gv);

        // Parses the seed. "1995-07-04" gives init(1995, 6, 4), because DatePicker months are
        // zero-based. A null, malformed or short string throws inside the try and is ignored,
        // which leaves the picker at its default date.
        try {
            String[] split = time.split("-");
            if (null != split && split.length > 0) {
                dataTime.init(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]), null);
            }
        } catch (Exception ignored) {

        }
        // The change listener is registered only on API 26 and above. On older releases, picking a
        // date neither updates the text view nor saves anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dataTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Writes the date back as yyyy-MM-dd with zero padding; year 1995, month index
                    // 6 and day 4 become "1995-07-04". The dialog closes on the first change. The
                    // displayed text is then converted to a long by TimeUtils and sent as the
                    // birthday update.
                    dateBirthday.setText(year + "-" + String.format(Locale.US, "%02d", monthOfYear + 1) + "-" + String.format(Locale.US, "%02d", dayOfMonth));
                    closeDialog(dialog);
                    UserInfoParams params = new UserInfoParams();
                    params.setBirthday(TimeUtils.getLongTime(dateBirthday.getText().toString().trim(), TimeUtils.DATE_FORMAT_DATE));
                    NetUpDateUtils.getInstance().upDateUserInfo(params);
                }
            });
        }
        showDialog(dialog);
    }

    /**
     * Edits the nickname, starting from the current text of the given view.
     */
    public void showUpName(TextView tvName) {
        MyDialog dialog = new MyDialog(mActivity, R.layout.d8, R.style.gm);
        dialog.setCanceledOnTouchOutside(true);
        View view = dialog.getDialogView();
        EditText etName = view.findViewById(R.id.hc);
        TextView dialogCancel = view.findViewById(R.id.yj);
        TextView dialogConfirm = view.findViewById(R.id.y6);
        etName.setText(tvName.getText().toString().trim());
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the input is checked, so an empty or whitespace-only
                // entry just dismisses it and changes nothing.
                closeDialog(dialog);
                String nickName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) return;
                tvName.setText(nickName);
                UserInfoParams params = new UserInfoParams();
                params.setNickName(nickName);
                NetUpDateUtils.getInstance().upDateUserInfo(params);
                // After the server update, this refreshes the cached user entity and the user
                // fragment of the MainActivity found on the BaseActivity stack, so they show the
                // new name. The instanceof check skips this when no MainActivity is on the stack.
                Activity activity = ((BaseActivity) mActivity).appActivityStack.findActivity(MainActivity.class);
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    UserEntity userInfo = mainActivity.getUserInfo();
                    userInfo.setNickName(nickName);
                    mainActivity.upUserInfo(userInfo);
                    mainActivity.userFragment.upDateUser(params);
                }
            }
        });
        showDialog(dialog);
    }

    /**
     * Confirmation for deleting a chat. fy removes the conversation for targetId exactly as given,
     * then recomputes the total unread count; d9 only closes.
     */
    public void deleteConversationDialog(final String targetId) {
        MyDialog dialogT = new MyDialog(mActivity, R.layout.bf, R.style.gl);
        dialogT.setCanceledOnTouchOutside(false);
        View view = dialogT.getDialogView();
        view.findViewById(R.id.d9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialogT);
            }
        });
        view.findViewById(R.id.fy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialogT);
                RongYunClientUtils.getInstance(mActivity).removeConversation(targetId);
                RongYunClientUtils.getInstance(mActivity).setTotalUnreadCount();
            }
        });
        showDialog(dialogT);
    }

    /**
     * Update prompt. fy opens the store listing for the package of the passed context through
     * GuYaCommonUtil; d9 closes. The dialog itself is built on mActivity, not on the context
     * argument.
     */
    public void upDateDialog(Context context) {
        MyDialog dialog = new MyDialog(mActivity, R.layout.bs, R.style.gl);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = dialog.getDialogView();

        dialogView.findViewById(R.id.fy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuYaCommonUtil.openMarket(context, context.getPackageName());
                closeDialog(dialog);
            }
        });
        dialogView.findViewById(R.id.d9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
            }
        });
        showDialog(dialog);
    }

    /**
     * Two-variant prompt on layout bs. Type 1 shows the login texts, and its fy button launches
     * LoginActivity. Any other value shows the other texts, and fy posts true on the "disturb"
     * channel. d9 always just closes.
     */
    public void hintTextDialog(final Context context, int type) {
        MyDialog myDialog = new MyDialog(mActivity, R.layout.bs, R.style.go);
        myDialog.setCanceledOnTouchOutside(false);
        View dialogView = myDialog.getDialogView();
        TextView hint = dialogView.findViewById(R.id.x4);
        hint.setText(context.getString(type == 1 ? R.string.e7 : R.string.en));
        TextView fy = dialogView.findViewById(R.id.fy);
        fy.setText(context.getString(type == 1 ? R.string.e6 : R.string.em));
        TextView d9 = dialogView.findViewById(R.id.d9);
        d9.setText(context.getString(R.string.da));
        fy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    LoginActivity.launch();
                } else {
                    LiveEventBus.get("disturb").post(true);
                }
                closeDialog(myDialog);
            }
        });
        d9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(myDialog);
            }
        });
        showDialog(myDialog);
    }

    /**
     * Non-cancelable notice; its fy button restarts the app from its root through
     * AppUtils.rootStart and then closes.
     */
    public void noDataHintReStart() {
        MyDialog myDialog = new MyDialog(mActivity, R.layout.bk, R.style.gl);
        myDialog.setCanceledOnTouchOutside(false);
        View dialogView = myDialog.getDialogView();
        dialogView.findViewById(R.id.fy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.rootStart(mActivity);
                closeDialog(myDialog);
            }
        });


        showDialog(myDialog);
    }

    /**
     * Same layout with the caller's text placed in x4; fy closes.
     */
    public void textHintDialog(String content) {
        MyDialog myDialog = new MyDialog(mActivity, R.layout.bk, R.style.gl);
        myDialog.setCanceledOnTouchOutside(false);
        View dialogView = myDialog.getDialogView();
        TextView hint = dialogView.findViewById(R.id.x4);
        hint.setText(content);
        dialogView.findViewById(R.id.fy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(myDialog);
            }
        });
        showDialog(myDialog);
    }

    /**
     * Opens the diamond store sheet. The list must hold at least seven products, because entries 0
     * to 6 each get their own icon and a shorter list throws IndexOutOfBoundsException. Entries
     * from index 7 on share one icon. The icon is stored as the decimal string of a drawable
     * resource id, not as a URL.
     */
    public void openDiamond(List<GuYaProductInfo> diamondsDTOS, IOnClickListener listener) {
        if (sheetDialog != null) {
            initDialog(sheetDialog);
        }
        sheetDialog = new BottomSheetDialog(mActivity, R.style.ff);
        View view = mActivity.getLayoutInflater().inflate(R.layout.dn, null);
        TextView tvDiamond = view.findViewById(R.id.z9);
        tvDiamond.setText(((BaseActivity) mActivity).getUserInfo().getBalance() + "");
        diamondsDTOS.get(0).setIconUrl(String.valueOf(R.mipmap.bg));
        diamondsDTOS.get(1).setIconUrl(String.valueOf(R.mipmap.bh));
        diamondsDTOS.get(2).setIconUrl(String.valueOf(R.mipmap.bi));
        diamondsDTOS.get(3).setIconUrl(String.valueOf(R.mipmap.bj));
        diamondsDTOS.get(4).setIconUrl(String.valueOf(R.mipmap.bk));
        diamondsDTOS.get(5).setIconUrl(String.valueOf(R.mipmap.bl));
        diamondsDTOS.get(6).setIconUrl(String.valueOf(R.mipmap.bm));
        if (diamondsDTOS.size() > 7) {
            for (int i = 7; i < diamondsDTOS.size(); i++) {
                diamondsDTOS.get(i).setIconUrl(String.valueOf(R.mipmap.bn));
            }
        }
        RecyclerView gvDiamond = view.findViewById(R.id.tm);
        // Six blank products are appended to the caller's own list. A call with seven products
        // therefore shows thirteen items, and calling again with the same list adds six more.
        for (int i = 0; i < 6; i++) {
            diamondsDTOS.add(new GuYaProductInfo());
        }
        SingleAdapter adapter = new SingleAdapter(mActivity, diamondsDTOS, R.layout.c_);
        gvDiamond.setAdapter(adapter);
        adapter.setItemOnClick(listener);
        // Two-column grid; item clicks go to the caller's listener.
        gvDiamond.setLayoutManager(new GridLayoutManager(mActivity, 2));
        GYVideoPlayer detailPlayer = view.findViewById(R.id.a2p);
        // Starts the sheet's background video. Every close path below releases all GSY videos and
        // clears the player's children.
        GSYVideoUtils.getInstance(mActivity).setBGVideo(detailPlayer, true);
        view.findViewById(R.id.lo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(sheetDialog);
                GSYVideoManager.releaseAllVideos();
                detailPlayer.removeAllViews();
            }
        });
        sheetDialog.setContentView(view);
        // The content view's parent is the sheet container that carries the behavior, so
        // setContentView must run before this lookup.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtils.d(newState);
                // A drag that starts settling or collapsing closes the sheet instead of leaving it
                // partly open.
                if (newState == BottomSheetBehavior.STATE_SETTLING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    closeDialog(sheetDialog);
                    GSYVideoManager.releaseAllVideos();
                    detailPlayer.removeAllViews();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Swallow all key events so the back key cannot dismiss the sheet
        sheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // Shown only while the host is neither finishing nor destroyed.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            sheetDialog.show();
        }
    }


    /**
     * Fills a banner with three title and text pairs from string resources. It adds a centered
     * dark-gray indicator with a white selection and a 15 dp top margin converted to pixels, and
     * installs an empty page transformer.
     */
    public final void initBanner(Banner mBannerViewPager) {
        List<OnClickBean> mList = new ArrayList<>();
        mList.add(new OnClickBean(mActivity.getString(R.string.ah), mActivity.getString(R.string.ai)));
        mList.add(new OnClickBean(mActivity.getString(R.string.al), mActivity.getString(R.string.am)));
        mList.add(new OnClickBean(mActivity.getString(R.string.aj), mActivity.getString(R.string.ak)));
        RelativeLayout.LayoutParams indicatorParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorParam.topMargin = DisplayMetricsUtil.dip2px(mActivity, 15);
        IndicatorView views = new IndicatorView(mActivity);
        views.setIndicatorColor(Color.DKGRAY);
        views.setParams(indicatorParam);
        views.setIndicatorSelectorColor(Color.WHITE);
        views.setIndicatorStyle(1);
        mBannerViewPager.setIndicator(views);
        mBannerViewPager.setHolderCreator(new ImageHolderCreator(1));
        mBannerViewPager.setPages(mList);
        mBannerViewPager.setPageMargin(0, 0);
        mBannerViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
            }
        });
    }

    /**
     * Opens the VIP store sheet and appends six blank products to the caller's list, as
     * openDiamond does.
     */
    public void openVip(List<GuYaProductInfo> vipMembersDTOS, IOnClickListener listener) {
        if (sheetDialog != null) {
            initDialog(sheetDialog);
        }
        sheetDialog = new BottomSheetDialog(mActivity, R.style.ff);
        View view = mActivity.getLayoutInflater().inflate(R.layout.dq, null);
        Banner banner = view.findViewById(R.id.c0);
        initBanner(banner);
        RecyclerView gvDiamond = view.findViewById(R.id.tq);

        for (int i = 0; i < 6; i++) {
            vipMembersDTOS.add(new GuYaProductInfo());
        }
        SingleAdapter adapter = new SingleAdapter(mActivity, vipMembersDTOS, R.layout.cw);
        adapter.setItemOnClick(listener);
        gvDiamond.setAdapter(adapter);
        gvDiamond.setLayoutManager(new GridLayoutManager(mActivity, 2));
        GYVideoPlayer detailPlayer = view.findViewById(R.id.a2v);
        GSYVideoUtils.getInstance(mActivity).setBGVideo(detailPlayer, true);
        // On close, a non-member gets the exitDetainment prompt for the first product. This sheet
        // and its player are passed along so that prompt can close both. A member simply closes
        // the sheet.
        view.findViewById(R.id.lo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((BaseActivity) mActivity).getUserInfo().isVipMember()) {
                    exitDetainment(vipMembersDTOS.get(0), sheetDialog, detailPlayer);
                } else {
                    closeDialog(sheetDialog);
                }
            }
        });
        sheetDialog.setContentView(view);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A peek height equal to the screen height, together with hideable set to false, keeps the
        // sheet fully expanded and stops a drag from dismissing it. The key listener below
        // consumes the back key as well.
        mDialogBehavior.setPeekHeight(DisplayMetricsUtil.getScreenHeight(mActivity));
        mDialogBehavior.setHideable(false);
        sheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            sheetDialog.show();
        }
    }

    /**
     * Rating prompt. Its pop time is saved before it is shown, so closing it with the close icon
     * still counts as shown.
     */
    public void firstEvaluate() {
        final MyDialog dialog = new MyDialog(mActivity, R.layout.dc, R.style.gl);
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = dialog.getDialogView();
        EditText etEvaluate = dialogView.findViewById(R.id.hb);
        RatingBar rbEvaluate = dialogView.findViewById(R.id.sp);
        Button dialogGo = dialogView.findViewById(R.id.d2);
        ImageView dialogIvClose = dialogView.findViewById(R.id.lp);
        // One-element array so the listener lambdas can update the rating. It starts at 4, so
        // pressing go without touching the bar takes the store path.
        final int[] evaluateRating = {4};
        rbEvaluate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated: 3.5 stores 3 and shows the feedback field, while
                // 4.5 stores 4 and hides it.
                evaluateRating[0] = (int) rating;
                if (rating >= 4) {
                    etEvaluate.setVisibility(View.GONE);
                } else {
                    etEvaluate.setVisibility(View.VISIBLE);
                }
            }
        });

        dialogGo.setOnClickListener(v -> {
            // Four stars or more opens the store listing; fewer shows a toast. Either way
            // IS_EVALUATE is set to 1 before the dialog closes.
            if (evaluateRating[0] >= 4) {
                openMarket(mActivity, mActivity.getPackageName());
            } else {
                ToastUtils.show(R.string.l9);
            }
            SPUtils.put(mActivity, Constant.IS_EVALUATE, 1);
            closeDialog(dialog);
        });
        dialogIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
            }
        });
        SPUtils.put(mActivity, Constant.IS_POP_EVALUATE, TimeUtils.getCurrentTimeInLong());
        showDialog(dialog);
        LogUtils.d("okm-p", TimeUtils.getCurrentTimeInLong());
    }

    /**
     * Informational dialog, closed by its d4 button or by touching outside.
     */
    public void showSexyHint() {
        MyDialog dialog = new MyDialog(mActivity, R.layout.bq, R.style.gl);
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = dialog.getDialogView();
        Button view = dialogView.findViewById(R.id.d4);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
            }
        });
        showDialog(dialog);
    }

    /**
     * Returns an overlay dialog that the caller must dismiss itself. It has no dim and a
     * transparent background, and FLAG_NOT_FOCUSABLE keeps it from taking key focus from the
     * window beneath. Touching outside also cancels it.
     */
    public MyDialog hintWringCalled() {
        MyDialog dialog = new MyDialog(mActivity, R.layout.bh, R.style.gn);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0f);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        showDialog(dialog);
        return dialog;
    }

    /**
     * Simple notice, closed by cq or by touching outside.
     */
    public void showGiveDiamond() {
        MyDialog dialog = new MyDialog(mActivity, R.layout.dg, R.style.gl);
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = dialog.getDialogView();
        Button knowOpenWindow = dialogView.findViewById(R.id.cq);
        knowOpenWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
            }
        });
        showDialog(dialog);

    }

    /**
     * Purchase-success notice. It looks for the diamond product whose id equals id and fills the
     * title, content, amount and "+famount" bonus texts from it. With no match, the texts stay as
     * the layout defines them; with several matches, the last one wins.
     */
    public void showBugDiamondSuccess(String id, Integer famount) {
        MyDialog dialog = new MyDialog(mActivity, R.layout.d1, R.style.gl);
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = dialog.getDialogView();
        TextView tvHintTitle = dialogView.findViewById(R.id.zo);
        TextView tvHintContent = dialogView.findViewById(R.id.zp);
        TextView tdDiamond = dialogView.findViewById(R.id.z4);
        TextView tvDiamondOftenFree = dialogView.findViewById(R.id.yc);
        List<GuYaProductInfo> diamondsDTOS = ((BaseActivity) mActivity).getProductInfo().getDiamonds();
        for (GuYaProductInfo diamondsDTO : diamondsDTOS) {
            if (TextUtils.equals(diamondsDTO.getProductId(), id)) {
                tvHintTitle.setText(mActivity.getString(R.string.c_, String.valueOf(diamondsDTO.getDiamond())));
                tvHintContent.setText(mActivity.getString(R.string.dt, String.valueOf(famount)));
                tdDiamond.setText(String.valueOf(diamondsDTO.getDiamond()));
                tvDiamondOftenFree.setText("+" + famount);
            }
        }
        Button knowOpenWindow = dialogView.findViewById(R.id.cq);
        knowOpenWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
            }
        });
        showDialog(dialog);

    }

    /**
     * Quick-subscription prompt, held in the shared dialog slot. chooseNum is one-based: 1 opens
     * the banner on page 0 and 3 opens it on page 2.
     */
    public void quickSub(int chooseNum) {
        if (dialog != null) {
            initDialog(dialog);
        }
        dialog = new MyDialog(mActivity, R.layout.ds, R.style.gl);
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = dialog.getDialogView();
        ImageView ivClose = dialogView.findViewById(R.id.lp);
        RecyclerView rvSub = dialogView.findViewById(R.id.ts);
        Banner banner = dialogView.findViewById(R.id.c2);

        initSubBanner(banner, chooseNum - 1);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(dialog);
            }
        });
        // Shows at most the first two VIP products; an empty list gives an empty grid. No click
        // listener is set on this adapter.
        List<GuYaProductInfo> vipMembers = ((BaseActivity) mActivity).getProductInfo().getVipMembers();
        List<GuYaProductInfo> guYaProductInfos = new ArrayList<>();
        if (vipMembers.size() > 0) {
            guYaProductInfos.add(vipMembers.get(0));
        }
        if (vipMembers.size() > 1) {
            guYaProductInfos.add(vipMembers.get(1));
        }
        SingleAdapter adapter = new SingleAdapter(mActivity, guYaProductInfos, R.layout.cx);
        rvSub.setAdapter(adapter);
        rvSub.setLayoutManager(new GridLayoutManager(mActivity, 2));
        showDialog(dialog);
    }

    /**
     * Builds three banner pages, each pairing the image and the string at the same index;
     * currentItem picks the page shown first.
     */
    public final void initSubBanner(Banner banner, int currentItem) {
        int[] imgBg = {R.mipmap.ex, R.mipmap.fu, R.mipmap.fc};
        String[] strings = {mActivity.getString(R.string.lv), mActivity.getString(R.string.ly), mActivity.getString(R.string.ah)};
        List<SubBean> subBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SubBean subBean = new SubBean();
            subBean.setImgs(imgBg[i]);
            subBean.setStrings(strings[i]);
            subBeans.add(subBean);
        }
        banner.setHolderCreator(new ImageHolderCreator(6));
        banner.setPages(subBeans, currentItem);
        banner.setPageMargin(0, 0);
        banner.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {

            }
        });
    }

    /**
     * Blacklist notice. Type 0 picks one layout and text set, and any other value picks the other.
     * isManage decides what confirm does besides closing: 1 and 3 do nothing more, 0 finishes the
     * host, and 2 finishes it and removes the conversation for the prefixed id. Any other value
     * also only closes.
     */
    public void addBlackListDialog(String targetId, int isManage, int type) {
        MyDialog dialogT = new MyDialog(mActivity, type == 0 ? R.layout.bj : R.layout.bg, R.style.gl);
        dialogT.setCanceledOnTouchOutside(false);
        dialogT.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = dialogT.getDialogView();
        TextView tv_title = view.findViewById(R.id.a1n);
        tv_title.setText(mActivity.getString(type == 0 ? R.string.kn : R.string.jr));

        TextView tv_content = view.findViewById(R.id.yt);
        tv_content.setText(mActivity.getString(type == 0 ? R.string.a2 : R.string.js));
        view.findViewById(R.id.fy).setOnClickListener(v -> {
            closeDialog(dialogT);
            if (1 == isManage || 3 == isManage) {

            } else {
                switch (isManage) {
                    case 0:
                        if (mActivity instanceof Activity && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                            mActivity.finish();
                        }
                        break;
                    case 2:
                        if (mActivity instanceof Activity && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                            mActivity.finish();
                        }
                        RongYunClientUtils.getInstance(mActivity).removeConversation(addHeadId(targetId));
                        break;
                }
            }
        });

        // Returning true consumes every key, so back cannot dismiss this dialog.
        dialogT.setOnKeyListener((dialog, keyCode, event) -> true);

        // In a MatchActivity the dialog also closes on a "close_window" event. The observer is
        // tied to that activity's lifecycle.
        if (mActivity instanceof MatchActivity) {
            LiveEventBus.get("close_window").observe((MatchActivity) mActivity, aBoolean -> {
                closeDialog(dialogT);
            });
        }

        showDialog(dialogT);
    }

    /**
     * Puts CHAT_HEAD_ID in front of the id unless the id already contains it anywhere. Writing the
     * prefix as P, "123" becomes "P123", while "P123" and "1P23" are returned unchanged.
     */
    public String addHeadId(String targetId) {
        return !targetId.contains(Constant.CHAT_HEAD_ID) ? Constant.CHAT_HEAD_ID + targetId : targetId;
    }

    /**
     * Dismisses the dialog if it is showing, and clears the shared instance whether or not it was.
     * Activity extends ContextWrapper, so the second clause is true for any non-null host and the
     * finishing check never stops the call. Exceptions are swallowed.
     */
    public void closeDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            if (mActivity instanceof Activity && !mActivity.isFinishing() && !mActivity.isDestroyed()
                    || (mActivity instanceof ContextWrapper)) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                    dialog.dismiss();
                }
                utils = null;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Dismisses a showing dialog as closeDialog does, but keeps the shared instance. It runs
     * before a shared slot is replaced.
     */
    public void initDialog(Dialog dialog) {
        try {
            if (mActivity instanceof Activity && !mActivity.isFinishing() && !mActivity.isDestroyed()
                    || (mActivity instanceof ContextWrapper)) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Drops the shared instance so the next getInstance call binds to a new host.
     */
    public void recycleGuYa() {
        utils = null;
    }

    /**
     * Shows a non-null dialog under the same host check as closeDialog; any exception from show is
     * swallowed.
     */
    public void showDialog(Dialog dialog) {
        if (dialog == null) return;
        try {
            if (mActivity instanceof Activity && !mActivity.isFinishing() && !mActivity.isDestroyed()
                    || (mActivity instanceof ContextWrapper)) {
                dialog.show();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Tries the Play Store app for the package first. When nothing handles that intent, it falls
     * back to the web listing, and if that has no handler either, nothing happens.
     */
    public void openMarket(Context con, String appID) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appID));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(con.getPackageManager()) != null) {
                con.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appID));
                if (intent.resolveActivity(con.getPackageManager()) != null) {
                    con.startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }

    }


}
