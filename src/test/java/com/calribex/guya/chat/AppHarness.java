package com.calribex.guya.chat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.facebook.internal.FacebookInitProvider;

import com.calribex.guya.chat.call.AgoraRTCInstanceUtils;
import com.calribex.guya.chat.call.AgoraRTMInstanceUtils;
import com.calribex.guya.chat.call.RenewTokenTimer;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.LoginActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.SplashActivity;
import com.calribex.guya.chat.utils.AIBMockCalTaskGuYa;
import com.calribex.guya.chat.utils.AppActivityStack;
import com.calribex.guya.chat.utils.FiltrationBlackListDataGuYaUtil;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.RongYunClientUtils;

import com.android.billingclient.api.BillingService;

import io.rong.imlib.RongCloudService;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

import backend.BackendServer;

/**
 * Runs the app as Android would under Robolectric: the backend stand-in on 127.0.0.1, activities
 * built from the intents the app starts, the main looper driven in simulated time while the
 * stand-ins answer on their own threads.
 */
public final class AppHarness {
    public static BackendServer backend;
    public static final List<ActivityController<?>> controllers = new ArrayList<>();
    /** The HTTP client of the former test's application. */
    private static OkHttpClient client;

    /** Starts the backend stand-in and clears the process-wide state a former test in this JVM left. */
    public static Application start() {
        // A former test's call may still be renewing its token: its timer stops, and the replies on their way land now,
        // before the engine they renew is released with the screens below.
        RenewTokenTimer renewals = AgoraRTCInstanceUtils.SingletonHolder.INSTANCE.renewTokenTimer;
        if (renewals != null) renewals.onTimerCancel();
        for (int i = 0; i < 100 && client != null && client.dispatcher().runningCallsCount() > 0; i++) sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        // A former test's activities would go on running (timers, bus observers on a closed database): end them.
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        controllers.clear();
        backend = BackendServer.start();
        if (RoomDB.instance != null) RoomDB.instance.close();
        RoomDB.instance = null;
        Constant.LOGIN_TOKEN = Constant.REGION = Constant.COUNTRY = "";
        Constant.mUserEntity = null;
        Constant.mBasicEntity = null;
        Constant.mProductInfo = null;
        Constant.mProductEntity = null;
        Constant.doNotDisturb = false;
        Constant.appOnForeground = true;
        Constant.isOneStart = true;
        AIBMockCalTaskGuYa.mStopRunnable = true;
        Constant.AIB_WAIT_COUNT = 0;
        AgoraRTMInstanceUtils.getInstance(null).destroy();
        AgoraRTCInstanceUtils.mRtcEngine = null;
        RongYunClientUtils.utils = null;
        RongYunClientUtils.isConnect = false;
        MxApplication.callBalance = 0;
        BillingService.get().reset();
        RongCloudService.get().reset();
        FiltrationBlackListDataGuYaUtil.localBlackListEntities = null;
        HintDialogUtils.utils = null;
        AppActivityStack.create().finishAllActivity();
        client = OkHttpUtils.getInstance().getOkHttpClient();
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers when the process starts; Robolectric only on first use.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.calribex.guya.chat.FacebookInitProvider");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        return app;
    }

    /** From the launcher through the Google sign-in to the home screen, as a new user. */
    public static MainActivity home() {
        start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(LoginActivity.class, 5000).binding.imageViewG.performClick();
        return await(MainActivity.class, 20000);
    }

    /** The uid the backend stand-in gave the signed-in user. */
    public static long uid() {
        return Constant.mUserEntity.getUid();
    }

    /** Lets ms of simulated time pass on the main looper, in steps that leave the stand-ins' threads time to answer. */
    public static void run(long ms) {
        for (long t = 0; t <= ms; t += 100) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Builds and resumes the activity the app started last; null when it started none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the activities the app opens until one of the given type is resumed, for up to ms of simulated time. */
    public static <T extends Activity> T await(Class<T> type, long ms) {
        for (long t = 0; t < ms; t += 100) {
            run(100);
            Activity next = next();
            if (type.isInstance(next)) {
                run(300);
                return type.cast(next);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " opened");
    }

    /** Follows the activities the app opens for up to ms of simulated time; returns the last one. */
    public static Activity follow(Activity current, long ms) {
        for (long t = 0; t < ms; t += 500) {
            run(500);
            Activity next = next();
            if (next != null) {
                current = next;
                run(300);
            }
        }
        return current;
    }

    /** The texts a screen shows (its views, then an open dialog). */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run(300);
    }
}
