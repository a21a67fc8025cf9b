/*
 * Sets up the process in onCreate. It initializes the toast helpers, the shared OkHttp client,
 * Adjust attribution, SVGA parsing, Flurry analytics and LiveEventBus. It then registers lifecycle
 * callbacks that record the name of each started activity and pass resume and pause on to Adjust.
 * Static fields hold state shared across screens, such as the application context, the attribution
 * source and the foreground start time, and BaseActivity.appOnForeground keeps the last of these
 * updated.
 */
package com.calribex.guya.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.flurry.android.FlurryAgent;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.net.MxInterceptor;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.utils.Tips;
import com.opensource.svgaplayer.SVGAParser;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MxApplication extends MultiDexApplication {
    /**
     * Set at the start of onCreate, and isApkInDebug reads it.
     */
    public static Context context;
    public static Map<String, String> anchorIds = new HashMap<>();
    public static Map<Long, Boolean> anchorPushMessage = new HashMap<>();
    public static long callBalance;
    public static long startTimePushGuYa = 0;
    public static int virtualCallAnswerCountGuYa = 0;
    /**
     * Stays "unknown" until Adjust reports an attribution whose network is not empty.
     */
    public static volatile String sourceGuYa = "unknown";
    public static volatile String GY_ActivityName = "";
    /**
     * Set to the current time at startup. BaseActivity.appOnForeground sets it again on each
     * return to the foreground and sets it to 0 while the app is in the background.
     */
    public static long recordAppForegroundTime;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ToastUtils.init(this);
        Tips.init(this);
        MultiDex.install(this);
        // Must run before any OkHttpUtils request, since all requests use the client built here.
        initOkHttp();

        initAdjust();

        SVGAParser.Companion.shareParser().init(this);
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY");
        LiveEventBus.config().autoClear(true).setContext(context);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // getLocalClassName gives the class name relative to the package. It is
                // overwritten on every start, so it holds the most recently started activity.
                GY_ActivityName = activity.getLocalClassName();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Adjust tracks sessions through resume and pause, and this callback forwards them
                // from every activity in one place.
                Adjust.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Counts the launch as the first foreground start, before any activity has run
        // appOnForeground.
        recordAppForegroundTime = TimeUtils.getCurrentTimeInLong();

    }

    /**
     * Reads FLAG_DEBUGGABLE from the app info. Returns false if context is still null or the
     * lookup throws.
     */
    public static boolean isApkInDebug() {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Installs one client for all OkHttpUtils requests, with MxInterceptor on every call and
     * timeouts of 25 s to connect, 40 s to read and 60 s to write.
     */
    public static void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new MxInterceptor());
        builder.connectTimeout(25000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(40000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);

        OkHttpClient okHttpClient = builder.build();

        OkHttpUtils.initClient(okHttpClient);
    }

    public final void initAdjust() {
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = "production";
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        config.setLogLevel(LogLevel.SUPRESS);
        // A network name longer than 12 characters keeps only characters 0 to 11, so a
        // 20-character name becomes its first 12. A null or empty network leaves sourceGuYa
        // unchanged.
        config.setOnAttributionChangedListener(attribution -> {
            if (attribution != null && !TextUtils.isEmpty(attribution.network)){
                if (attribution.network.length() > 12){
                    sourceGuYa = attribution.network.substring(0, 12);//只保留前十二个字符
                } else {
                    sourceGuYa = attribution.network;
                }
            }
        });
        // Starts the Adjust SDK with this config, and the lifecycle callbacks registered in
        // onCreate then send onResume and onPause to it.
        Adjust.onCreate(config);
    }

}
