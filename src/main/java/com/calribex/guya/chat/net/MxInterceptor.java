/*
 * Rebuilds every outgoing OkHttp request with a fixed set of headers taken from static app state:
 * login token, app version, platform and role codes, device id, brand, language, region, country,
 * source and a JSON content type. The modified request is then passed on down the chain.
 */
package com.calribex.guya.chat.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.utils.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MxInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Context context = MxApplication.context;
        String brand = Build.BRAND;
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // header() replaces any value already set under the same name, so these values override
        // headers the caller put on the request.
        requestBuilder.header("X-Access-Token", Constant.getLoginToken());
        requestBuilder.header("X-Version", AppUtils.getVersionName(context));
        requestBuilder.header("X-Platform", "105");
        requestBuilder.header("X-Role", "1");
        requestBuilder.header("X-DeviceId", getDeviceId());
        requestBuilder.header("X-Brand", brand);
        requestBuilder.header("X-Lang", Constant.LANG);
        requestBuilder.header("X-Region", Constant.getUserRegion());
        requestBuilder.header("X-Country", Constant.getUserCountry());
        requestBuilder.header("X-Source", MxApplication.sourceGuYa);
        requestBuilder.header("Content-Type", "application/json; charset=UTF-8");
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * Reads the Settings.Secure ANDROID_ID through the application context. A null or empty result
     * (TextUtils.isEmpty covers both) becomes the literal "unknown", so the X-DeviceId header
     * always gets a non-empty string.
     */
    public static String getDeviceId() {
        String android_id = Settings.Secure.getString(MxApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        android_id = TextUtils.isEmpty(android_id) ? "unknown" : android_id;
        return android_id;
    }
}
