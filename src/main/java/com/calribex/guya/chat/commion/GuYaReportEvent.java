/*
 * Reports a completed payment to three sinks in turn: an Adjust revenue event, a Facebook purchase
 * event, and a GET request to the server's trade-report endpoint. Amounts arrive in hundredths of
 * the currency unit and are divided by 100 before reporting. The Adjust event is skipped when
 * Adjust is disabled or revenue is null, and the Facebook event is skipped when its amount is
 * null. The server request is always sent, and its result is ignored.
 */
package com.calribex.guya.chat.commion;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.MxApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;

import okhttp3.Call;

/**
 * 打点事件
 */
public class GuYaReportEvent {

    /**
     * Created once when the class loads, so MxApplication.context must already be set before first
     * use.
     */
    public final static AppEventsLogger fbLogger = AppEventsLogger.newLogger(MxApplication.context);

    /**
     * 充值成功打点
     */
    public static void report(Long tradeId, Long revenue, String payCurrency, String fbPaymentChannel, String contentId, String fbContentType, Long fbPaymentDistribution) {
        if (Adjust.isEnabled() && revenue != null) {
            AdjustEvent event = new AdjustEvent(Constant.EVENT_TOKEN);
            // Example: a revenue of 499 is reported as 4.99 in payCurrency.
            event.setRevenue((double) revenue / 100, payCurrency);
            event.setOrderId(String.valueOf(tradeId));
            Adjust.trackEvent(event);
        }

        if (fbPaymentDistribution != null) {
            Bundle params = new Bundle();
            params.putString("fb_payment_channel", fbPaymentChannel);
            params.putString("fb_market_code", "google");
            params.putString("fb_content_id", contentId);
            params.putString("fb_content_type", fbContentType);

            // payCurrency must be a valid ISO 4217 code here, or Currency.getInstance throws.
            fbLogger.logPurchase(
                    new BigDecimal(normalizePrice(fbPaymentDistribution)),
                    Currency.getInstance(payCurrency),
                    params
            );
        }

        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/report/trade"))
                .addParams("tradeId", String.valueOf(tradeId))// 交易id
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onSuccess(String response, int id) {

                    }

                    @Override
                    public void onFailure(Call request, Exception e, int id) {

                    }
                });
    }

    /**
     * Returns a two-decimal string rounded half up, so 1999 becomes "19.99"; null returns an empty
     * string.
     */
    public static String normalizePrice(Long price) {
        if (price == null) return "";
        return new BigDecimal(price / 100d).setScale(2, RoundingMode.HALF_UP).toString();
    }
}
