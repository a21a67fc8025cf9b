/*
 * Runs the sign-in lifecycle from SplashActivity. A fresh start lands on login, and account
 * sign-in reaches home with the token stored and the IM and RTM clients up. A second start with
 * that token skips login, and logging out from settings clears it. The failure cases check that
 * incomplete fields send no request, a token the backend does not know leads back to login, and an
 * unreachable backend shows a dialog that restarts the splash.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.follow;
import static com.calribex.guya.chat.AppHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.AgoraRTMInstanceUtils;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.ui.activity.AccountActivity;
import com.calribex.guya.chat.ui.activity.LoginActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.SettingActivity;
import com.calribex.guya.chat.ui.activity.SplashActivity;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.utils.SPUtils;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, sign in, sign out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Creates the splash screen and runs it through setup, then hands it to follow with a 1000-ms
     * limit. Tests check whether the result is the login screen or still the splash.
     */
    private static Activity launch() {
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), 1000);
    }

    @Test
    public void accountSignInReachesHomeWithImAndRtm() {
        AppHarness.start();
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        ((LoginActivity) login).binding.flUser.performClick();
        // The account screen must be the next started activity, or the cast fails.
        AccountActivity account = (AccountActivity) AppHarness.next();
        account.binding.etAccountLogin.setText("amy");
        account.binding.etPasswordLogin.setText("secret");
        account.binding.tvLogin.performClick();
        MainActivity home = AppHarness.await(MainActivity.class, 20000);
        // The token saved in shared preferences is the one the app holds in Constant.LOGIN_TOKEN.
        assertEquals(Constant.LOGIN_TOKEN, SPUtils.get(home, Constant.TOKEN, ""));
        // A new account starts with 60 diamonds. Other tests lower this to 59 to get a short
        // balance.
        assertEquals(60L, (long) Constant.mUserEntity.getBalance());
        assertTrue(RongYunClientUtils.isConnect);
        assertTrue(AgoraRTMInstanceUtils.getInstance(home).guYaInitSuccess());

        // A second start with the stored token goes straight to the home screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Reaching home again within 20 s shows the stored token was reused without the login
        // screen.
        AppHarness.await(MainActivity.class, 20000);

        // Settings' log out ends the session and returns to the login screen.
        home.startActivity(new android.content.Intent(home, SettingActivity.class));
        SettingActivity settings = (SettingActivity) AppHarness.next();
        settings.findViewById(R.id.es).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fy).performClick();
        assertTrue(AppHarness.next() instanceof LoginActivity);
        // Logging out stores an empty token, which sends the next start to login.
        assertEquals("", SPUtils.get(home, Constant.TOKEN, ""));
    }

    @Test
    public void emptyAccountFieldsAreRefusedWithoutRequest() {
        AppHarness.start();
        ((LoginActivity) launch()).binding.flUser.performClick();
        AccountActivity account = (AccountActivity) AppHarness.next();
        account.binding.etAccountLogin.setText("amy");
        // The request count is taken before the tap, so any request the tap sent would show up as
        // growth.
        int requests = backend.log.size();
        account.binding.tvLogin.performClick();
        run(500);
        // Only the account name is filled in; an empty password is refused with this toast before
        // any request is made.
        assertEquals(account.getString(R.string.account_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, backend.log.size());
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        AppHarness.home();
        backend.stop();
        // The static field is replaced so that every later use of backend talks to the fresh
        // instance.
        AppHarness.backend = BackendServer.start();
        // The restarted stand-in knows no token: basic-data answers 5001.
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void failedBasicDataShowsRestartDialog() {
        AppHarness.home();
        // The backend is stopped and not replaced, so basic-data cannot be fetched.
        backend.stop();
        Activity splash = launch();
        // The launch stays on the splash screen instead of moving on.
        assertTrue(splash instanceof SplashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.fy).performClick();
        assertFalse(dialog.isShowing());
        // Clicking the dialog's fy view closes it and starts the splash screen again.
        assertTrue(AppHarness.next() instanceof SplashActivity);
    }
}
