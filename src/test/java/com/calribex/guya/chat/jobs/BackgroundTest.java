/*
 * End-to-end checks of the app's background work. Each test signs in through AppHarness.home, then
 * moves between foreground and background by setting the process importance ActivityManager
 * reports and driving the home screen's lifecycle, waiting until Constant.appOnForeground follows.
 * Results are read from BackendServer's per-user state and request log, the Room pay table and
 * Robolectric's notification shadow.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Process;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.pay.GuYaGooglePaymentOrder;
import com.calribex.guya.chat.room.dao.PayDao;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.SplashActivity;
import com.calribex.guya.chat.utils.AIBMockCalTaskGuYa;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** What runs in the background: heartbeat, order reports, local notifications. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Set by start; controller() finds its controller by identity in AppHarness.controllers.
     */
    private MainActivity home;

    private void start() {
        home = AppHarness.home();
        AIBMockCalTaskGuYa.mStopRunnable = true; // the anchors' mock calls (another job) stay out
        // With this handler installed, Rx computation-scheduler work is posted to the main looper,
        // so run() advances it in simulated time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread()); // Rx timers on the test's clock
    }

    /** The home screen ends, so its timer does not tick into the next test. */
    @After
    public void end() {
        // findFirst().get() throws NoSuchElementException if home was never registered through
        // AppHarness.next.
        controller().close();
    }

    /** Lets time pass until done; the app's one-second timer runs in real time. */
    private static void until(BooleanSupplier done) {
        // Up to 100 rounds of run(200), about 30 s of looper time since each run(200) idles 300
        // ms; returns at once when done already holds.
        for (int t = 0; t < 100 && !done.getAsBoolean(); t++) run(200);
    }

    private static int heartbeats() {
        return backend.state().users.get(uid()).heartbeats;
    }

    private ActivityController<?> controller() {
        // Matched by identity against the current home; reviewModeDropsMessages replaces home, so
        // this then finds the new screen's controller.
        return AppHarness.controllers.stream().filter(c -> c.get() == home).findFirst().get();
    }

    /** The user leaves the app or comes back: the screen's lifecycle and the importance ActivityManager reports. */
    private void away(boolean away) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(home.getPackageName(), Process.myPid(), null);
        process.importance = away ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // Only this app's process is listed, at the chosen importance.
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // The importance is set before the lifecycle moves, so code run during pause, stop,
        // restart or resume reads the new value.
        if (away) controller().pause().stop();
        else controller().restart().resume();
        // The loop gives up silently after its 100 rounds, so a flag that never flips shows up
        // only in later assertions.
        until(() -> Constant.appOnForeground != away);
    }

    private static GuYaGooglePaymentOrder order(String orderId, int reported, long createdTime) {
        GuYaGooglePaymentOrder order = new GuYaGooglePaymentOrder();
        order.setOrderId(orderId);
        order.setContent("{\"orderId\":\"" + orderId + "\"}");
        order.setSign("sign");
        order.setReported(reported);
        order.setCreatedTime(createdTime);
        return order;
    }

    @Test
    public void timerReportsHeartbeatAndStoredOrders() {
        start();
        assertEquals(1, heartbeats());
        // The first heartbeat is sent while signing in and starting the home screen, before the
        // test does anything else.
        assertTrue(backend.log.contains("POST /nuwa/guya/report/heartbeat {\"appInfo\":\"GuYa#1.0.0#en\",\"online\":0,\"role\":1}"));
        // Orders a purchase stored but did not report yet, and one reported more than 30 minutes ago.
        PayDao pay = RoomDB.getInstance(home).PayDao();
        pay.insertGoogleOrder(order("STATUS.1-GPA.1", 0, System.currentTimeMillis()));
        // Dated 31 minutes back, one minute past the 30-minute mark, and already reported.
        pay.insertGoogleOrder(order("STATUS.1-GPA.0", 1, System.currentTimeMillis() - 31 * 60 * 1000));
        away(true);
        away(false); // back in the foreground the timer starts again at its first tick
        until(() -> heartbeats() > 1);
        run(1000);
        // Still exactly two after another second: coming back produced one heartbeat, no more.
        assertEquals(2, heartbeats());
        // Only the unreported order goes to the server; the old reported one is deleted, not sent
        // again.
        assertEquals(Collections.singletonList("google-order STATUS.1-GPA.1"), backend.state().users.get(uid()).reports);
        assertEquals(1, pay.queryGoogleOrder("STATUS.1-GPA.1").getReported());
        assertNull(pay.queryGoogleOrder("STATUS.1-GPA.0"));
    }

    @Test
    public void doNotDisturbStopsHeartbeat() {
        start();
        // Index 3 shows userFragment, whose binding holds the mute switch.
        home.mCustomTabView.setCurrentItem(3);
        run(500);
        home.userFragment.binding.switchMuteUser.performClick();
        // The switch opens a dialog; clicking its R.id.fy view is what sets Constant.doNotDisturb,
        // as the next assertion checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.fy).performClick();
        run(500);
        assertTrue(Constant.doNotDisturb);
        away(true);
        away(false);
        // Three ticks of the restarted timer and still one heartbeat: none is sent while
        // do-not-disturb is on.
        until(() -> home.timerTaskHelper.mSchedule >= 3);
        assertEquals(1, heartbeats());
        home.userFragment.binding.switchMuteUser.performClick(); // off again: a heartbeat at once
        run(500);
        assertFalse(Constant.doNotDisturb);
        assertEquals(2, heartbeats());
    }

    @Test
    public void backgroundPostsNotifications() throws Exception {
        start();
        ShadowNotificationManager posted = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE));
        away(true);
        away(false); // back before the first one is due: the round stops
        run(30000);
        assertEquals(0, posted.size());

        away(true);
        // The notification for this message is posted with the anchor's uid as its id, as
        // getNotification(200001) shows below.
        backend.sendAnchorMessage(200001, uid(), "Hello there");
        until(() -> posted.size() > 0);
        Notification message = posted.getNotification(200001);
        assertEquals("messageChannelId", message.getChannelId());
        assertEquals("Luna", message.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello there", message.extras.getString(Notification.EXTRA_TEXT));
        // 70 s more in the background brings the recharge (id 222) and guide (id 333)
        // notifications, and replaces the notification with id 200001 by one titled R.string.fv.
        run(70000);
        assertEquals("rechargeChannelId", posted.getNotification(222).getChannelId());
        assertEquals("guideChannelId", posted.getNotification(333).getChannelId());
        assertEquals(home.getString(R.string.fv), posted.getNotification(200001).extras.getString(Notification.EXTRA_TITLE));
        message.contentIntent.send();
        // Sending the content intent queues the chat activity, which next() builds.
        ChatActivity chat = (ChatActivity) AppHarness.next();
        assertTrue(AppHarness.texts(chat).contains("Luna"));

        // The recharge offer opens the diamond store on the Me tab of the running home screen (singleTask).
        Intent recharge = shadowOf(posted.getNotification(222).contentIntent).getSavedIntent();
        // With singleTask the intent goes to the existing home screen through newIntent instead of
        // a new activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(recharge.getComponent(), 0).launchMode);
        controller().newIntent(recharge);
        away(false);
        assertEquals(home.userFragment, home.showFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tm));
    }

    @Test
    public void reviewModeDropsMessages() {
        start();
        backend.setReviewMode(true); // the app's next start learns it from basic-data
        // Closing the home screen lets the next start from the splash screen read basic-data
        // again.
        controller().close();
        Robolectric.buildActivity(SplashActivity.class).setup();
        home = AppHarness.await(MainActivity.class, 20000);
        away(true);
        backend.sendAnchorMessage(200002, uid(), "Under review");
        run(3000);
        assertEquals(0, shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        List<Message> history = new ArrayList<>();
        // Reads up to 20 stored messages from the private conversation whose target id is
        // Constant.CHAT_HEAD_ID + 200002.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, Constant.CHAT_HEAD_ID + 200002, -1, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        history.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // 300 ms of looper time for the callback to fill history before it is read.
        run(300);
        assertFalse(history.stream().anyMatch(m -> ((TextMessage) m.getContent()).getContent().equals("Under review")));
    }
}
