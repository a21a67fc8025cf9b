/*
 * Buys diamonds and VIP through the app's pay sheets against the in-process backend and
 * BillingService. quickPay opens the quick-pay sheet from the home banner, go confirms its middle
 * package to reach the channel sheet, and pay taps a channel and lets the order, purchase and
 * receipt run. A Google Play purchase succeeds only after
 * BillingService.get().approveNextPurchase(); without it the order stays pending. Results are
 * checked in the backend's order and balance, the app's cached user, and the Room tables of
 * payment orders and unsent receipts.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.texts;
import static com.calribex.guya.chat.AppHarness.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingService;
import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.pay.GuYaGooglePayUtil;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.SplashActivity;
import com.calribex.guya.chat.ui.activity.WebActivity;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.vm.ChatMsgBean;
import com.calribex.guya.databinding.ItemChannelPayBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;

import backend.BackendState;

/** Buy diamonds and VIP; finish pending purchases. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /** The home banner "Top up" opens the quick-pay sheet. */
    private static void quickPay(MainActivity home) {
        // The recommend list's header view holds the banner; the nested getChildAt calls reach its
        // first page and then that page's first view.
        View head = home.recommendFragment.recommendChildFragment.headView;
        ((ViewGroup) ((ViewGroup) head.findViewById(R.id.c1)).getChildAt(0)).getChildAt(0).performClick();
        run(500);
    }

    /** Go on the quick-pay sheet (its middle package chosen) opens the channel sheet. */
    private static Dialog go() {
        ShadowDialog.getLatestDialog().findViewById(R.id.cr).performClick();
        // Lets the channel list load before the newest dialog is returned.
        run(1500);
        // The channel sheet is now the newest dialog, so this returns it rather than the quick-pay
        // sheet.
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog channels(MainActivity home) {
        quickPay(home);
        return go();
    }

    /** Taps the channel in the given row of the channel sheet and lets the order and its payment run. */
    private static void pay(Dialog sheet, int row) {
        ((RecyclerView) sheet.findViewById(R.id.tn)).getChildAt(row).performClick();
        // Four seconds cover order creation, the purchase result, consuming and the receipt
        // submission.
        run(4000);
    }

    private static BackendState.Order order() {
        // The first order a test creates; the last test's second order is 880002.
        return backend.state().orders.get(880001L);
    }

    private static long requests(String prefix) {
        return backend.log.stream().filter(l -> l.startsWith(prefix)).count();
    }

    @Test
    public void diamondsBoughtFromQuickPaySheetReachTheBalance() {
        MainActivity home = AppHarness.home();
        quickPay(home);
        // Three packages (diamonds[0], [1], [4]) at Play's prices.
        assertTrue(texts(home).containsAll(Arrays.asList("300", "US$2.99", "650", "US$5.99", "6500", "US$49.99")));
        Dialog sheet = go();
        assertTrue(texts(home).containsAll(Arrays.asList("650 Diamonds", "Google Play", "E-wallet")));
        // Without this the next purchase is not approved, as in cancelledPurchaseChangesNothing.
        BillingService.get().approveNextPurchase();
        pay(sheet, 0);
        // Row 0 is Google Play, and the order asks for the middle package, diamond_650.
        assertTrue(backend.log.contains("POST /nuwa/guya/create/order {\"productId\":\"diamond_650\",\"methodCode\":\"google_play\",\"country\":\"US\",\"channelId\":\"google\"}"));
        // Worked: a starting 60, plus 650 bought, plus a 50 bonus, gives 760.
        assertEquals(760, backend.state().users.get(uid()).balance);
        assertEquals(760L, (long) home.getUserInfo().getBalance());
        assertTrue(texts(home).containsAll(Arrays.asList("You bought 650 diamonds", "+50")));
        assertEquals("paid", order().state);
        // The receipt was reported, and no receipt is left waiting in Room.
        assertTrue(order().reported);
        assertEquals("STATUS.1-GPA.1", RoomDB.getInstance(home).PayDao().getAllPaymentOrder().get(0).getOrderId());
        assertTrue(RoomDB.getInstance(home).PayDao().getAllGlReceiptParams().isEmpty());
    }

    @Test
    public void cancelledPurchaseChangesNothing() {
        MainActivity home = AppHarness.home();
        pay(channels(home), 0);
        // No approval: the order stays pending, no receipt is submitted and the balance keeps its
        // starting 60.
        assertEquals("pending", order().state);
        assertEquals(0, requests("POST /nuwa/guya/submit/google-receipt"));
        assertEquals(60, backend.state().users.get(uid()).balance);
        assertEquals(60L, (long) home.getUserInfo().getBalance());
        // No payment order is stored for a purchase that never completed.
        assertTrue(RoomDB.getInstance(home).PayDao().getAllPaymentOrder().isEmpty());
    }

    @Test
    public void vipBoughtAtTheChatsGateMakesTheUserVipAndOpensThatChat() {
        MainActivity home = AppHarness.home();
        PageStartInstance.showChatIntent(home, new ChatMsgBean("200001", "Luna", null, 22));
        ChatActivity chat = (ChatActivity) AppHarness.next();
        chat.binding.etChat.setText("hello");
        // The chat's gate stops the send; the first offer in its dialog is vip_30.
        chat.binding.btnSendChat.performClick();
        run(500);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.ts)).getChildAt(0).performClick();
        // Time for the vip_30 channel list to load.
        run(1500);
        assertTrue(backend.log.contains("GET /nuwa/guya/payment-channel/load country=US&productId=vip_30&type=1"));
        BillingService.get().approveNextPurchase();
        pay(ShadowDialog.getLatestDialog(), 0);
        assertTrue(home.getUserInfo().isVipMember());
        long until = backend.state().users.get(uid()).vipUntil;
        // The app shows the expiry as the UTC date of the backend's vipUntil in ISO form.
        assertEquals(Instant.ofEpochMilli(until).atZone(ZoneOffset.UTC).toLocalDate().toString(), home.getUserInfo().getVipStrExpiredDate());
        // 60 + 300 = 360: this VIP purchase also credits 300 diamonds.
        assertEquals(360L, (long) home.getUserInfo().getBalance());
        // The same chat now sends: the anchor's stand-in answers the text.
        chat.binding.etChat.setText("hello again");
        // The gate no longer stops sending, and an answer arrives within 3 s.
        chat.binding.btnSendChat.performClick();
        run(3000);
        assertTrue(texts(chat).containsAll(List.of("hello again", "Hi dear, nice to hear from you!")));
    }

    @Test
    public void purchaseLeftUnconsumedIsFinishedAtTheNextStart() {
        MainActivity home = AppHarness.home();
        // Play completes the purchase but its result never reaches the app (as when the app dies meanwhile).
        GuYaGooglePayUtil.getInstance().destroy();
        // The replacement connection's listener ignores every result, so the completed purchase is
        // never handled.
        GuYaGooglePayUtil.getInstance().guYaInitAndConnect(home, (result, purchases) -> { });
        run(100);
        BillingService.get().approveNextPurchase();
        pay(channels(home), 0);
        // The order is still pending: the app never consumed the purchase or sent its receipt.
        assertEquals("pending", order().state);
        // The app starts again: its new billing connection finds the purchase, consumes it and submits the receipt.
        GuYaGooglePayUtil.getInstance().destroy();
        // A fresh start from SplashActivity builds a new billing connection, which must find the
        // unconsumed purchase on its own.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Allows up to 20 s for the start to reach the home screen; the 4 s after it let the
        // receipt go through.
        MainActivity again = AppHarness.await(MainActivity.class, 20000);
        run(4000);
        assertEquals("paid", order().state);
        // Same result as a normal purchase: a balance of 760 and the stored Play order id.
        assertEquals(760L, (long) again.getUserInfo().getBalance());
        assertEquals("STATUS.1-GPA.1", RoomDB.getInstance(again).PayDao().getAllPaymentOrder().get(0).getOrderId());
    }

    @Test
    public void countryChangeReloadsChannelsAndEachChannelOpensItsPage() {
        MainActivity home = AppHarness.home();
        Dialog sheet = channels(home);
        // Row 1 of the default channel list opens an in-app web page.
        pay(sheet, 1);
        assertTrue(AppHarness.next() instanceof WebActivity);
        sheet.findViewById(R.id.a1d).performClick();
        run(300);
        // The country picker opens as a popup window, not a dialog, so it is found through the
        // application's shadow.
        RecyclerView countries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ta);
        // Row 1 is the Philippines: channels reload for PH with the same diamond_650 product.
        countries.getChildAt(1).performClick();
        run(1500);
        assertTrue(backend.log.contains("GET /nuwa/guya/payment-channel/load country=PH&productId=diamond_650&type=0"));
        RecyclerView list = sheet.findViewById(R.id.tn);
        assertEquals("Philippines", ((TextView) sheet.findViewById(R.id.a1d)).getText().toString());
        // PH offers two channels, and the second is Bank card.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Bank card", ((ItemChannelPayBinding) DataBindingUtil.getBinding(list.getChildAt(1))).tvNamePay.getText().toString());
        pay(sheet, 1);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Paying there opens the backend's checkout page in a browser for order 880002, the second
        // order of this test.
        assertEquals(backend.host() + "/pay/checkout?orderId=880002", browser.getDataString());
    }
}
