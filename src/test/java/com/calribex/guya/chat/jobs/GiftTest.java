/*
 * Drives the gift sheet end to end against the in-process backend. paidUser seeds a user who has
 * paid before with a chosen balance and lets the user tab reload it, and a chat or an answered
 * anchor call provides the gift button. send opens the sheet, picks one grid cell and taps Send.
 * Each test then checks the places that must agree: the backend's stored balance or call spend,
 * the app's cached user or MxApplication.callBalance, the gift messages in the RongIM
 * conversation, and the count of gift POSTs in backend.log.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.texts;
import static com.calribex.guya.chat.AppHarness.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.message.GiftMessage;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.ui.activity.CallCalledActivity;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.adapter.ViewPageAdapter;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.vm.ChatMsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** Send a gift in a chat, a real call, a virtual call. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /** The signed-in user has paid before and holds the balance; the user tab reloads it into the app. */
    private static MainActivity paidUser(long balance) {
        MainActivity home = AppHarness.home();
        // A total cost above zero marks the user as having paid before; without it, as in
        // userWhoNeverPaidGetsHintAndNoGiftIsSent, the app shows a hint instead of sending.
        backend.setTotalCost(uid(), 299);
        backend.setBalance(uid(), balance);
        // Tab 3 reloads the user from the backend, so the app's cached balance matches the value
        // just set; run(1000) gives that request time to land.
        home.mCustomTabView.setCurrentItem(3);
        run(1000);
        return home;
    }

    /** The chat with Luna (200001), opened as her profile's chat button opens it. */
    private static ChatActivity chat(MainActivity home) {
        PageStartInstance.showChatIntent(home, new ChatMsgBean("200001", "Luna", null, 22));
        return (ChatActivity) AppHarness.next();
    }

    /** Opens the gift sheet, picks the gift at (page, cell) and taps Send. */
    private static void send(View giftButton, int page, int cell) {
        giftButton.performClick();
        run(1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Page and cell are both zero-based: page 1, cell 0 is the first gift on the second page.
        ViewPager pager = sheet.findViewById(R.id.a3b);
        // getChildAt(cell) counts laid-out children, so it reaches the cell only while that cell
        // is shown in the grid.
        RecyclerView grid = (RecyclerView) ((ViewPageAdapter) pager.getAdapter()).mViews.get(page);
        grid.getChildAt(cell).findViewById(R.id.cl_gift).performClick();
        sheet.findViewById(R.id.a1_).performClick();
        // The send request, the balance update and the message send all run during these 2 s of
        // looper time.
        run(2000);
    }

    private static List<Message> history() {
        List<Message> list = new ArrayList<>();
        // The callback fills the list only when the looper runs, so run(100) below is what makes
        // the result visible; an error leaves the list empty.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "global-yame200001", -1, 50,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        list.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        run(100);
        // Only gift messages are kept, so text messages in the same conversation don't shift the
        // counts.
        list.removeIf(m -> !(m.getContent() instanceof GiftMessage));
        return list;
    }

    private static long gifts() {
        // Counts every gift send request, whether the backend accepted or refused it.
        return backend.log.stream().filter(l -> l.startsWith("POST /nuwa/guya/gift/send")).count();
    }

    @Test
    public void giftInChatIsChargedAndReachesTheAnchor() {
        ChatActivity chat = chat(paidUser(1000));
        int before = history().size();
        // The second page of the sheet holds gifts 109 (Yacht, 999) and 110.
        send(chat.binding.ivGiftChat, 1, 0);
        // Worked: 1000 less the Yacht's 999 leaves 1, both on the backend and in the chat's cached
        // user.
        assertEquals(1, backend.state().users.get(uid()).balance);
        assertEquals(1L, (long) chat.getUserInfo().getBalance());
        List<Message> sent = history();
        assertEquals(before + 1, sent.size());
        // Index 0 must be the gift just sent, so the newest message comes first in the history
        // list.
        assertEquals("109", ((GiftMessage) sent.get(0).getContent()).getGiftId());
        // Each gift file was downloaded once, when the sheet first opened.
        BrowseTest.until(() -> RoomDB.getInstance(chat).GiftsDao().getAll().stream().allMatch(g -> g.getIsCache() == 1 || "10001".equals(g.getGiftId())));
        chat.binding.ivGiftChat.performClick();
        run(1000);
        // Still 10 file downloads after the second opening, so the cache served the sheet.
        assertEquals(10, backend.log.stream().filter(l -> l.startsWith("GET /gift/")).count());
    }

    @Test
    public void giftInRealCallCountsAgainstTheCallsSpend() {
        MainActivity home = paidUser(100);
        backend.anchorCalls(200001, uid());
        AppHarness.await(CallCalledActivity.class, 3000).findViewById(R.id.ko).performClick();
        CallBusyActivity call = AppHarness.await(CallBusyActivity.class, 3000);
        run(3000);
        // Three seconds into the call its spend has reached 60.
        assertEquals(60, MxApplication.callBalance);
        send(call.mViewBinding.ivGiftCall, 0, 0);
        // The first gift (9) is added to the call's spend, 60 + 9 = 69, while the backend balance
        // drops by the gift alone, 100 - 9 = 91, and the call records 9 in gifts.
        assertEquals(69, MxApplication.callBalance);
        assertEquals(91, backend.state().users.get(uid()).balance);
        assertEquals(9, backend.state().calls.values().iterator().next().gifts);
        // 100 less the 69 the call has used leaves too little for Teddy (59): the quick top-up opens instead.
        send(call.mViewBinding.ivGiftCall, 0, 3);
        assertTrue(texts(call).contains(call.getString(R.string.af)));
        // Still one gift POST: the refused Teddy never reached the backend.
        assertEquals(1, gifts());
        // The home screen's cached balance was not reloaded during the call and still reads the
        // seeded 100.
        assertEquals(100L, (long) home.getUserInfo().getBalance());
    }

    @Test
    public void userWhoNeverPaidGetsHintAndNoGiftIsSent() {
        ChatActivity chat = chat(AppHarness.home());
        send(chat.binding.ivGiftChat, 0, 0);
        assertTrue(texts(chat).contains(chat.getString(R.string.eq)));
        assertEquals(0, gifts());
        // 60 is the backend's starting balance for this user, left untouched.
        assertEquals(60, backend.state().users.get(uid()).balance);
    }

    @Test
    public void giftWithWrongSignIsRefusedAndNothingChanges() {
        ChatActivity chat = chat(paidUser(100));
        int before = history().size();
        // SIGN_MIX_CK is a static field shared by every later test in the run; the finally block
        // puts the saved value back even when send throws.
        String mix = Constant.SIGN_MIX_CK;
        Constant.SIGN_MIX_CK = "*other*";
        try {
            send(chat.binding.ivGiftChat, 0, 0);
        } finally {
            Constant.SIGN_MIX_CK = mix;
        }
        // The request did go out once; the backend refused it by its signature.
        assertEquals(1, gifts());
        assertEquals("invalid sign", ShadowToast.getTextOfLatestToast());
        assertEquals(100, backend.state().users.get(uid()).balance);
        assertEquals(100L, (long) chat.getUserInfo().getBalance());
        // A refused gift adds no message to the conversation.
        assertEquals(before, history().size());
    }
}
