/*
 * Shows a quick-purchase dialog listing the activity's quick diamond products, then a bottom sheet
 * of payment channels loaded from the server for a chosen country, and starts a payment when a
 * channel row is tapped. The shared fields carry state between these steps: the dialog methods set
 * mActivity, mProductId, payType and payCountry, and getPayChannelData reads them to build its
 * request. getPayChannelData fills channelsDTOList and rlPayChannel, and the channel click handler
 * reads channelsDTOList. showPayList must run before getPayChannelData or showState, because it
 * creates channelsDTOList and finds rlPayChannel. closeDialog also clears the static instance, so
 * the next getInstance call builds a fresh object.
 */
package com.calribex.guya.chat.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.pay.GuYaPayProductUtils;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.activity.CallCalledActivity;
import com.calribex.guya.chat.ui.activity.CallDialingActivity;
import com.calribex.guya.chat.ui.adapter.SingleAdapter;
import com.calribex.guya.chat.views.MyDialog;
import com.calribex.guya.chat.vm.BasicBean;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.PayChannelBean;
import com.calribex.guya.chat.vm.PayChannelCallBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements IOnClickListener so the channel list adapter can report row taps straight back to
 * this instance (see setItemOnClick in getPayChannelData).
 */
public class ShowPayQuickUtils implements IOnClickListener {
    public String payCountry;
    public PayChannelBean.DataDTO.ChannelsDTO channelsDTO;
    /**
     * Stays -1 until quickPayDiamond or showPayList sets it; it is sent as the "type" request
     * parameter and chooses the header image.
     */
    public int payType = -1;
    public GuYaProductInfo mProductInfo;
    /**
     * Recreated by each showPayList call and refilled by getPayChannelData; the click handler
     * indexes it by adapter position.
     */
    public List<PayChannelBean.DataDTO.ChannelsDTO> channelsDTOList;
    public RecyclerView rlPayChannel;
    // 选中的国家位置
    public int selectCountryPosition;
    public Activity mActivity;
    public String mProductId;
    public MyDialog dialog;
    public static ShowPayQuickUtils utils;

    /**
     * Creates the shared instance lazily; after closeDialog sets utils to null, the next call
     * returns a new object with default field values.
     */
    public static ShowPayQuickUtils getInstance() {
        if (utils == null) {
            utils = new ShowPayQuickUtils();
        }
        return utils;
    }

    /**
     * Closes any dialog this instance still holds, then builds a non-cancelable dialog for the
     * activity's quick diamond products; an empty list returns before any dialog is created.
     */
    public void quickPayDiamond(Activity activity, int typeDialog) {

        closeDialog(dialog);
        this.mActivity = activity;
        // The activity must be a BaseActivity; the cast throws ClassCastException otherwise.
        List<GuYaProductInfo> quickDiamondList = ((BaseActivity) activity).getQuickDiamond();
        if (GuYaCommonUtil.isEmpty(quickDiamondList)) {
            return;
        }

        dialog = new MyDialog(activity, R.layout.dialog_pay_quick, R.style.gm);
        dialog.getWindow().setWindowAnimations(R.style.uy);
        dialog.setCanceledOnTouchOutside(false);

        View layout = dialog.getDialogView();
        Button goPay = layout.findViewById(R.id.cr);
        RecyclerView rlPayList = layout.findViewById(R.id.to);

        // The product at index 1 is the default choice, so the list needs at least two entries.
        mProductId = quickDiamondList.get(1).getProductId();
        payType = typeDialog;
        payCountry = Constant.getPayCountry();
        // A one-element array lets the click lambda replace the default bean, since captured
        // locals must be effectively final.
        PayChannelCallBean[] payChannelCallBean = new PayChannelCallBean[]{
                new PayChannelCallBean(0, quickDiamondList.get(1))
        };


        SingleAdapter payAdapter = new SingleAdapter(activity, quickDiamondList, R.layout.ck);
        rlPayList.setAdapter(payAdapter);
        rlPayList.setLayoutManager(new LinearLayoutManager(activity));

        TextView tvTitle = layout.findViewById(R.id.zs);

        // Type 0 also hides the zq view; types 1 and 2 only set the title; any other value keeps
        // the title from the layout.
        switch (typeDialog) {

            case 0:
                layout.findViewById(R.id.zq).setVisibility(View.GONE);
                tvTitle.setText(activity.getString(R.string.af));
                break;
            case 1:
            case 2:
                tvTitle.setText(activity.getString(R.string.af));
                break;
        }

        // Prefers the bean the activity currently holds and falls back to the index-1 product when
        // the activity returns null.
        goPay.setOnClickListener(v -> {
            if (((BaseActivity) activity).getPayChannelCallBean() != null) {
                payChannelCallBean[0] = ((BaseActivity) activity).getPayChannelCallBean();
            }
            showPayList(activity, payChannelCallBean[0]);
        });


        // The close button always dismisses the dialog; only for type 1 inside a
        // CallDialingActivity does it also end the call with the MY_HANG_UP status.
        layout.findViewById(R.id.a2g).setOnClickListener(v -> {
            closeDialog(dialog);
            if (typeDialog == 1) {
                if (mActivity instanceof CallDialingActivity) {
                    ((CallDialingActivity) mActivity).finishCallDialing(VideoCallStatusMessage.Status.MY_HANG_UP.getStatus());
                } else if (mActivity instanceof CallCalledActivity) {
                }
            }
        });

        // Consumes every key event, Back included; with touch-outside disabled, the a2g button is
        // the only way to close the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;//拦截事件--不做任何处理
            }
        });

        // Shows the dialog only while the activity is alive, and ignores any exception thrown by
        // show.
        if (dialog != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            try {
                dialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A non-null callBean replaces the product id, product info and pay type, and resets
     * payCountry to Constant's country; the title is read from callBean either way.
     */
    public void showPayList(Activity mActivity, PayChannelCallBean callBean) {
        this.mActivity = mActivity;
        if (callBean != null) {
            mProductId = callBean.getProductId();
            mProductInfo = callBean.getProductInfoBean();
            payType = callBean.getPayType();
            payCountry = Constant.getPayCountry();

        }

        // A fresh list per sheet, so the clear and the position lookups work on this sheet's
        // channels only.
        channelsDTOList = new ArrayList<>();

        // This local dialog hides the field of the same name; closing it through lo still goes
        // through closeDialog, which clears the static instance.
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity, R.style.ff);
        View view = mActivity.getLayoutInflater().inflate(R.layout.dp, null);

        view.findViewById(R.id.lo).setOnClickListener(v -> {
            closeDialog(dialog);
        });

        rlPayChannel = view.findViewById(R.id.tn);
        ImageView img = view.findViewById(R.id.no);
        TextView tvTitle = view.findViewById(R.id.a1p);
        TextView tvState = view.findViewById(R.id.a1d);
        // The label starts at the default select country, while the request uses payCountry until
        // the user picks another country.
        tvState.setText(PayInfoGuYaUtil.getInstance().getDefaultSelectCountry().getShowName());

        tvState.setOnClickListener(v -> {
            showState(tvState);
        });
        tvTitle.setText(callBean.getProductTitle());
        // Pay type 1 shows mipmap dn; every other type shows the other image resource.
        img.setImageResource(1 == payType ? R.mipmap.dn : 2131624098);


        // setContentView must come first: view.getParent() is the sheet container only after the
        // view has been attached, and BottomSheetBehavior.from needs that container to expand the
        // sheet fully.
        dialog.setContentView(view);
        ((BottomSheetBehavior) BottomSheetBehavior.from((View) view.getParent())).setState(BottomSheetBehavior.STATE_EXPANDED);

        // The request runs asynchronously; the channel list is filled when the response arrives,
        // which may be after the sheet is shown.
        getPayChannelData();

        if (!this.mActivity.isFinishing() && !this.mActivity.isDestroyed()) {
            try {
                dialog.show();
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * 关闭弹窗
     */
    public void closeDialog(Dialog mDialog) {
        // Since && binds tighter than || and every Activity is a ContextWrapper, this check passes
        // whenever mActivity is non-null. A null mDialog throws inside the try and is ignored,
        // which leaves utils unchanged.
        if (mActivity instanceof Activity &&
                !mActivity.isFinishing() &&
                !mActivity.isDestroyed() ||
                mActivity instanceof ContextWrapper) {

            try {
                mDialog.cancel();
                mDialog.dismiss();
                // Clears the shared instance so the next getInstance call starts from default
                // state.
                utils = null;
            } catch (Exception ignored) {
            }
        }
    }

    @SuppressLint("WrongConstant")
    public final void showState(TextView tvState) {
        // 20dp converted to pixels; it is used as the x offset and, negated, as the y offset, so
        // the popup opens 20dp right of and 20dp higher than the label's bottom edge.
        int yOffset = DisplayMetricsUtil.dip2px(mActivity, 20);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.d3, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focusable, with a background drawable set, so touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.showAsDropDown(tvState, yOffset, -yOffset);

        // Countries for the current payCountry; a tap stores its position, updates the selection
        // through upDateSelect, then closes the popup.
        List<BasicBean.DataDTO.CountryInfoDTO.CountriesDTO> countryAll = PayInfoGuYaUtil.getInstance().getCountryAll(payCountry);
        RecyclerView rlState = view.findViewById(R.id.ta);
        SingleAdapter Adapter = new SingleAdapter(mActivity, countryAll, R.layout.c8);
        Adapter.setItemOnClick(new IOnClickListener() {
            @Override
            public void IOnClickListener(View.OnClickListener view, OnClickBean bean) {
                selectCountryPosition = bean.getPosition();

                upDateSelect(tvState, countryAll, Adapter);

                popupWindow.dismiss();
            }

            @Override
            public void IOnLongClickListener(View.OnLongClickListener view, OnClickBean bean) {

            }
        });
        rlState.setAdapter(Adapter);
        rlState.setLayoutManager(buildFlexboxLayoutManager());

    }

    /**
     * Does nothing if the tapped country is already selected; otherwise moves the selected flag to
     * it. For example, tapping position 2 while 0 is selected clears 0, marks 2, sets payCountry
     * to item 2's nameX, refreshes the label and adapter, and reloads the channels.
     */
    public final void upDateSelect(TextView tvState, List<BasicBean.DataDTO.CountryInfoDTO.CountriesDTO> countryAll, SingleAdapter adapter) {
        BasicBean.DataDTO.CountryInfoDTO.CountriesDTO countriesDTO = countryAll.get(selectCountryPosition);
        if (countriesDTO.isSelectCountry()) {
            return;
        }
        for (int i = 0; i < countryAll.size(); i++) {
            if (countryAll.get(i).isSelectCountry()) {
                countryAll.get(i).setSelectCountry(false);
            }
        }

        countriesDTO.setSelectCountry(true);
        payCountry = countriesDTO.getNameX();
        tvState.setText(countriesDTO.getShowName());
        adapter.notifyDataSetChanged();


        getPayChannelData();

    }


    /**
     * Clears the list at once, then requests channels for payCountry, mProductId and payType. On
     * failure it only prints the stack trace, so the list stays empty.
     */
    public final void getPayChannelData() {
        channelsDTOList.clear();
        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/payment-channel/load"))
                .addParams("country", payCountry)
                .addParams("productId", mProductId)
                .addParams("type", String.valueOf(payType))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String response, int id) {

                        PayChannelBean payChannelBean = JsonUtil.parseJsonToBean(response, PayChannelBean.class);
                        if (payChannelBean != null
                                && payChannelBean.getData() != null
                                && payChannelBean.getData().getChannels() != null) {
                            // Stamps the current product id onto every returned channel.
                            for (int i = 0; i < payChannelBean.getData().getChannels().size(); i++) {
                                payChannelBean.getData().getChannels().get(i).setProductId(mProductId);
                            }
                            channelsDTOList.addAll(payChannelBean.getData().getChannels());

                            // When more than 9 channels come back, three empty entries are
                            // appended; for example, 10 channels give 13 rows.
                            if (channelsDTOList.size() > 9) {

                                for (int i = 0; i < 3; i++) {
                                    channelsDTOList.add(new PayChannelBean.DataDTO.ChannelsDTO());
                                }
                            }
                            // A new adapter is bound on each successful response, with this
                            // instance handling row taps.
                            SingleAdapter adapter = new SingleAdapter(mActivity, channelsDTOList, R.layout.c5);
                            adapter.setItemOnClick(ShowPayQuickUtils.this);
                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity);
                            rlPayChannel.setLayoutManager(layoutManager2);
                            rlPayChannel.setAdapter(adapter);

                        }

                    }
                });
    }


    @Override
    public void IOnClickListener(View.OnClickListener view, OnClickBean bean) {

        // Ignores any position at or beyond the list size.
        if (bean.getPosition() >= channelsDTOList.size()) {
            return;
        }
        channelsDTO = channelsDTOList.get(bean.getPosition());
        // Pays for mProductInfo, which showPayList took from its bean, using the tapped channel's
        // id and method code and the current payCountry.
        GuYaPayProductUtils.getInstance().doGuYaPay(mActivity, mProductInfo, channelsDTO.getChannelId(), channelsDTO.getMethodCode(), payCountry);

    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener view, OnClickBean bean) {

    }

    /**
     * A wrapping, start-aligned row layout for the country chips in the popup.
     */
    public final FlexboxLayoutManager buildFlexboxLayoutManager() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        // 设置主轴排列方式
        layoutManager.setFlexDirection(FlexDirection.ROW);
        // 设置是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        // 设置子项
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        return layoutManager;
    }


}
