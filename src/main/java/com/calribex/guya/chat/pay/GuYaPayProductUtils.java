/*
 * Starts a payment. doGuYaPay records the chosen product, channel, method and country, and
 * newGuYaOrder posts them as JSON to the create-order endpoint while a loading dialog shows. The
 * reply's channel name picks the path. For "google", the server order id goes to
 * GuYaGooglePayUtil.purchaseGuYaInApp. The llpay_03 and llpay_05 channels open the returned page
 * URL in an external viewer. Any other channel opens it in WebActivity. The dialog is dismissed on
 * error, on failure and after a handled success.
 */
package com.calribex.guya.chat.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.activity.WebActivity;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.vm.OrderPayCallBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class GuYaPayProductUtils {

    public GuYaProductInfo productItem;
    public String channelName;
    public String methodCode;
    /**
     * Static, so uid and productId are shared by every instance; the latest doGuYaPay overwrites
     * them before the asynchronous reply reads them.
     */
    public static Long uid;
    public String countryBean;
    public static String productId = "";

    /**
     * Returns null for a null item without creating an order; activity must be a BaseActivity that
     * has user info.
     */
    public GuYaPayProductUtils doGuYaPay(final Activity activity, GuYaProductInfo item, String channel, String method, String countryBean) {
        if (item == null) {
            return null;
        }
        this.productItem = item;
        this.channelName = channel;
        this.methodCode = method;
        this.countryBean = countryBean;
        productId = item.getProductId();
        uid = ((BaseActivity) activity).getUserInfo().getUid();
        newGuYaOrder(activity);
        return this;
    }

    public final void newGuYaOrder(final Activity activity) {
        final GuYaOrderParams orderParams = new GuYaOrderParams();
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showLoading(false);
        orderParams.setProductId(productItem.getProductId());
        orderParams.setMethodCode(methodCode);
        orderParams.setCountry(countryBean);
        orderParams.setChannelId(channelName);
        OkHttpUtils
                .postString()
                .url(Constant.getFullUrl("/nuwa/guya/create/order"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonUtil.parseBeanToJson(orderParams))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        baseActivity.dismissDialog();
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int i) {
                        baseActivity.dismissDialog();
                    }

                    @Override
                    public void onSuccess(String s, int i) {
                        OrderPayCallBean back = JsonUtil.parseJsonToBean(s, OrderPayCallBean.class);
                        OrderPayCallBean.DataDTO data = back.getData();
                        if (data != null) {
                            if ("google".equals(data.getChannelName())) {
                                // Uses the static productId with the SP_NAME prefix, matching the
                                // SKU ids built by queryGuYaSkuDetailsAsync, and passes the server
                                // order id and uid for the billing flow.
                                GuYaGooglePayUtil.getInstance().purchaseGuYaInApp(activity, Constant.SP_NAME + "_" + productId, data.getOrderId(), String.valueOf(uid));
                            } else {
                                // Substring test against the marker string: "llpay_03" and
                                // "llpay_05" match, as does any other substring of it, for example
                                // "llpay".
                                if ("##llpay_03##llpay_05##".contains(orderParams.getChannelId())) {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(data.getPageUrl()));
                                        // NEW_TASK lets the view intent start from any context; a
                                        // missing handler or a bad URL is swallowed by the empty
                                        // catch.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        baseActivity.startActivity(intent);
                                    } catch (Exception ignored) {
                                    }

                                } else {
                                    WebActivity.webLaunch(productItem.getTitle(), data.getPageUrl());
                                }
                            }
                        }
                        baseActivity.dismissDialog();
                    }
                });
    }

    /**
     * Returns a new object on each call, unlike GuYaGooglePayUtil's singleton, so instance fields
     * belong to one payment.
     */
    public static GuYaPayProductUtils getInstance() {
        return new GuYaPayProductUtils();
    }
}
