/*
 * Shows the new-user top-up offer dialog and keeps it in a lazily created singleton, so a later
 * call closes the previous dialog before building a new one. firstTopUpGuYa inflates the layout
 * and fills the diamond, bonus, discount and price texts from the offer data. It also starts a
 * background video and wires the pay and close buttons. The dialog field is shared between that
 * method and closeDialog. showDialog and closeDialog skip work for a null dialog and swallow
 * exceptions.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.commion.GuYaReportEvent;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.views.GYVideoPlayer;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.views.MyDialog;
import com.calribex.guya.chat.vm.NewUserTopUpActivityBean;
import com.calribex.guya.chat.vm.PayChannelCallBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

public class NewUserTopUpDialogUtils {
    public MyDialog dialog;
    public static NewUserTopUpDialogUtils newUserTopUpDialogUtils;

    public static NewUserTopUpDialogUtils getInstance() {
        if (null == newUserTopUpDialogUtils) {
            newUserTopUpDialogUtils = new NewUserTopUpDialogUtils();
        }
        return newUserTopUpDialogUtils;
    }

    //新用户充值弹窗
    public void firstTopUpGuYa(BaseActivity baseActivity, NewUserTopUpActivityBean.NewUserActivityData newUserActivityData) {
        // Closing the old dialog first keeps two offer dialogs from stacking; the field is then
        // replaced by the new one.
        if (null != dialog) {
            closeDialog(baseActivity,dialog);
        }
        dialog = new MyDialog(baseActivity, R.layout.bn, R.style.gl, true);
        dialog.getWindow().setWindowAnimations(R.style.uy);//设置窗口弹出动画
        dialog.setCanceledOnTouchOutside(false);

        View dialogView = dialog.getDialogView();
        TextView newUserTopUpDialogTvValueGuYa = dialogView.findViewById(R.id.z8);
        TextView newUserTopUpDialogTvBonusGuYa = dialogView.findViewById(R.id.yb);
        TextView newUserTopUpDialogTvDiscountGuYa = dialogView.findViewById(R.id.a11);
        TextView newUserTopUpDialogTvActualPriceGuYa = dialogView.findViewById(R.id.a10);

        GYVideoPlayer newUserTopUpGiftVideoGuYa = dialogView.findViewById(R.id.a2s);
        GSYVideoUtils.getInstance(baseActivity).setBGVideo(newUserTopUpGiftVideoGuYa,true);

        newUserTopUpDialogTvValueGuYa.setText(newUserActivityData.getDiamond());
        newUserTopUpDialogTvBonusGuYa.setText("+" + newUserActivityData.getBonus());
        newUserTopUpDialogTvDiscountGuYa.setText(newUserActivityData.getPromotion() + baseActivity.getString(R.string.eo));
        // Prefers the localised price string for the product id. When that is empty, the text is
        // built from the currency symbol, a space and the normalised server price.
        String localPrice = GuYaCommonUtil.getLocalPrice(newUserActivityData.getProductId());
        if (TextUtils.isEmpty(localPrice)){
            newUserTopUpDialogTvActualPriceGuYa.setText(GuYaCommonUtil.getCurrencySymbol(newUserActivityData.getCurrency()) + " " + GuYaReportEvent.normalizePrice(newUserActivityData.getCurrentPrice()));
        }else {
            newUserTopUpDialogTvActualPriceGuYa.setText(localPrice);
        }

        ImageView newUserTopUpCloseGuYa = dialogView.findViewById(R.id.fj);
        ImageView newUserTopUpBackGroundGuYa = dialogView.findViewById(R.id.lw);
        ConstraintLayout newUserTopUpPayGuYa = dialogView.findViewById(R.id.ex);
        LoadWebP.loadWebPImage(baseActivity,newUserTopUpBackGroundGuYa, R.mipmap.f1);

        //点击购买
        List<GuYaProductInfo> quickDiamond = baseActivity.getQuickDiamond();
        // The pay area is wired only when the activity has at least one quick-diamond product, and
        // it always pays with the first. With an empty list, tapping does nothing.
        if (quickDiamond.size() > 0) {
            newUserTopUpPayGuYa.setOnClickListener(v -> ShowPayQuickUtils.getInstance().showPayList(baseActivity,new PayChannelCallBean(0,quickDiamond.get(0))));
        }

        //点击关闭
        newUserTopUpCloseGuYa.setOnClickListener(view -> {
            // Releases all video players and clears the player view before closing, so the
            // background video stops together with the dialog.
            GSYVideoManager.releaseAllVideos();
            newUserTopUpGiftVideoGuYa.removeAllViews();
            closeDialog(baseActivity,dialog);
        });

        //屏蔽返回键
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            // Returning true consumes every key event, so back cannot dismiss the dialog. Because
            // outside touches are also disabled, the close button is the only way out.
            return true;
        });
        showDialog(baseActivity,dialog);
    }
    public final void showDialog(Activity activity, Dialog dialog) {
        if (dialog == null) return;
        try {
            // Activity extends ContextWrapper, so this condition holds for any non-null activity;
            // a null activity makes it false and nothing is shown.
            if ((activity instanceof Activity && !activity.isFinishing() && !activity.isDestroyed())
                    || activity instanceof ContextWrapper) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }
    public final void closeDialog(Activity activity, Dialog dialog) {
        if (dialog == null) return;
        if ((activity instanceof Activity && !activity.isFinishing() && !activity.isDestroyed())
                || activity instanceof ContextWrapper) {
            try {
                if (dialog.isShowing()) {
                    // Runs only while the dialog is showing, so closing an already hidden dialog
                    // is a no-op.
                    dialog.cancel();
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }
}
