/*
 * Smoke run of the whole start-up: after AppHarness.start it builds the splash screen, then
 * follows new activities one second at a time, printing each screen's class and visible texts and
 * clicking the sign-in icon when the login screen appears, until the home screen shows or 30
 * rounds pass.
 */
package com.calribex.guya.chat;

import android.app.Activity;

import com.calribex.guya.chat.ui.activity.LoginActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): the backend stand-in, then the launcher activity as Android starts
 * it, following each screen the app opens and printing its activity and texts. On the login
 * screen it taps the Google sign-in icon, as a new user would.
 */
@RunWith(RobolectricTestRunner.class)
public class GuYaLauncher {
    @Test
    public void start() {
        AppHarness.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        for (int i = 0; i < 30 && !(screen instanceof MainActivity); i++) {
            Activity next = AppHarness.follow(screen, 1000);
            // A round that opened nothing still counts toward the 30-round limit.
            if (next == screen) continue;
            print(screen = next);
            if (screen instanceof LoginActivity) ((LoginActivity) screen).binding.imageViewG.performClick();
        }
        AppHarness.run(3000);
        print(screen);
        AppHarness.backend.stop();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : AppHarness.texts(screen)) System.out.println("   " + text);
    }
}
