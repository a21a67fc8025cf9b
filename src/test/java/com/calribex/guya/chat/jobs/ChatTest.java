/*
 * Exercises the Message tab and the chat screen under Robolectric. A signed-in user gets an anchor
 * text from the scripted backend, opens conversations from the tab's rows, sends texts and
 * pictures, answers robot prompts, and deletes or blocks conversations. Assertions read the rows,
 * the tab badge, the dialogs and the backend's recorded state. Every test starts from
 * homeWithAnchorText, which keeps the home activity and its controller in fields. open pauses that
 * controller under the chat and back destroys the chat and resumes it, so the two must be called
 * in that order to match Android's lifecycle. Row 0 is the system chat, row 1 the service chat,
 * and the anchor's conversation comes after them at row 2.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.SelectPictureActivity;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.vm.ChatMsgBean;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** Chat with an anchor, the message list, the service and system chats. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Set by homeWithAnchorText and shared by the helpers below.
     */
    private MainActivity home;
    private ActivityController<?> homeController;

    /** A signed-in user (VIP when asked, taken up by the user tab) with a text from anchor 200001, on the Message tab. */
    private void homeWithAnchorText(boolean vip) {
        home = AppHarness.home();
        // The home's controller is the last one the harness registered, which holds because home()
        // was the last activity started.
        homeController = AppHarness.controllers.get(AppHarness.controllers.size() - 1);
        if (vip) {
            // VIP for 30 is granted on the backend, then the user tab (index 3) is shown so the
            // app fetches the new status.
            backend.setVip(AppHarness.uid(), 30);
            home.mCustomTabView.setCurrentItem(3);
            run(1000);
        }
        // The anchor text arrives before the Message tab (index 2) is shown, so its row and unread
        // count are there when the tab loads.
        backend.sendAnchorMessage(200001, AppHarness.uid(), "Hello there");
        home.mCustomTabView.setCurrentItem(2);
        run(1000);
    }

    private View row(int position) {
        // The row must be laid out; otherwise the view holder is null and this throws.
        return home.messageFragment.binding.rlMsg.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of the Message tab; the home screen pauses under the chat. */
    private ChatActivity open(int position) {
        row(position).performClick();
        // Robolectric does not pause the home screen by itself, so open pauses it before taking
        // the chat, and back resumes it.
        homeController.pause();
        ChatActivity chat = (ChatActivity) AppHarness.next();
        run(1000);
        return chat;
    }

    /** The chat's back icon, then the home screen resumes. */
    private void back(ChatActivity chat) {
        chat.findViewById(R.id.ku).performClick();
        assertTrue(chat.isFinishing());
        // Only the chat's controller is taken through pause, stop and destroy.
        for (ActivityController<?> c : AppHarness.controllers) if (c.get() == chat) c.pause().stop().destroy();
        homeController.resume();
        run(1000);
    }

    private static void send(ChatActivity chat, String text) {
        chat.binding.etChat.setText(text);
        chat.binding.btnSendChat.performClick();
        run(500);
    }

    /** Taps the view showing the text (e.g. a row of a bottom sheet). */
    private static void tap(View root, String text) {
        // Half a second first lets a sheet or dialog lay out its rows.
        run(500);
        ArrayList<View> found = new ArrayList<>();
        // Takes the first view whose text matches; if there is none, get(0) fails the test.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        // Clicks the nearest clickable ancestor of the text, because a row's listener can sit on a
        // parent layout.
        view.performClick();
        run(1000);
    }

    private String badge() {
        TextView count = home.mCustomTabView.getMesCountView();
        // A hidden badge reads as "", so tests compare with "" to mean no unread messages.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private List<String> reports() {
        // The reports the backend stored for the signed-in user, as strings such as "pause sid=7
        // msgId=m-1".
        return backend.state().users.get(AppHarness.uid()).reports;
    }

    @Test
    public void vipUserChatsWithAnchorFromMessageTab() {
        homeWithAnchorText(true);
        // One unread anchor text: both its row and the tab badge show 1.
        assertTrue(texts(home).containsAll(List.of("Luna", "Hello there", "1")));
        assertEquals("1", badge());

        ChatActivity chat = open(2);
        assertTrue(texts(chat).contains("Hello there"));
        // Opening the conversation clears its unread count.
        assertEquals("", badge());
        send(chat, "Nice to meet you");
        assertTrue(texts(chat).contains("Nice to meet you"));
        // The backend's reply from the anchor comes within three seconds.
        run(3000);
        assertTrue(texts(chat).contains("Hi dear, nice to hear from you!"));
        // The Message tab under the chat keeps up with the other anchors.
        backend.sendAnchorMessage(200002, AppHarness.uid(), "Are you there?");
        run(500);
        assertTrue(texts(home).containsAll(List.of("Mia", "Are you there?")));

        back(chat);
        // Back on the tab, Mia's text is still unread, so the badge shows 1.
        assertTrue(texts(home).containsAll(List.of("Luna", "Hi dear, nice to hear from you!", "Mia", "1")));
        assertEquals("1", badge());
        // "Mark all as read" clears the rest.
        home.messageFragment.binding.ivAllMsg.performClick();
        // Taps the a1 option in the dialog opened by the mark-all icon.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.a1));
        assertFalse(texts(home).contains("1"));
        assertEquals("", badge());
    }

    @Test
    public void nonVipTextAndImageAskForSubscriptionAndEmptyTextSendsNothing() {
        homeWithAnchorText(false);
        ChatActivity chat = open(2);
        // The row count before sending, compared at the end to show nothing was added.
        int rows = chat.mChatAdapter.getItemCount();
        Dialog before = ShadowDialog.getLatestDialog();
        send(chat, "");
        // An empty text opens no dialog: the latest dialog is still the same object.
        assertEquals(before, ShadowDialog.getLatestDialog());

        send(chat, "Hi");
        Dialog sub = ShadowDialog.getLatestDialog();
        // A non-VIP text opens the subscription dialog, recognised by its ts view.
        assertTrue(sub.isShowing() && sub.findViewById(R.id.ts) != null);
        // After lp is tapped, the picture button js opens another dialog instead of the gallery.
        sub.findViewById(R.id.lp).performClick();
        chat.findViewById(R.id.js).performClick();
        run(3000);
        assertTrue(ShadowDialog.getLatestDialog() != sub && ShadowDialog.getLatestDialog().isShowing());
        // No activity was started, so the picture picker never opened.
        assertNull(shadowOf(chat.getApplication()).getNextStartedActivity());
        // Neither the text nor the picture added a row, and no anchor reply came.
        assertEquals(rows, chat.mChatAdapter.getItemCount());
        assertFalse(texts(chat).contains("Hi dear, nice to hear from you!"));
    }

    /** Android's MediaStore, which Robolectric lacks: one JPEG in the gallery. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query reads its path, size and name.
         */
        static File image;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // One row of id 1, path, size and name, so the query must ask for exactly four columns
            // in that order, or addRow rejects it.
            cursor.addRow(new Object[]{1, image.getPath(), image.length(), image.getName()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert returns null, and delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void vipSendsPictureUploadedToStorage() throws Exception {
        // A real 64 by 48 JPEG at quality 90, so the gallery row points at a readable file.
        Gallery.image = File.createTempFile("beach", ".jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registered under the MediaStore authority so the picker's gallery queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
        homeWithAnchorText(true);
        ChatActivity chat = open(2);
        chat.findViewById(R.id.js).performClick();
        run(300);
        SelectPictureActivity picker = (SelectPictureActivity) AppHarness.next();
        run(1000);
        // i_ on the first gallery row selects the picture, and tvTitleRight confirms the choice.
        picker.binding.recyclerViewGalley.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.i_).performClick();
        picker.binding.tvTitleRight.performClick();
        // Three seconds cover the upload before the picker finishes.
        run(3000);
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver activity results, so the picker's result intent is handed
        // to the chat with request code 999 and the intent the chat started.
        shadowOf(chat).receiveResult(shadowOf(chat).peekNextStartedActivityForResult().intent, 999, shadowOf(picker).getResultIntent());
        run(1000);
        ChatMsgBean sent = chat.mChatAdapter.getLastMsg();
        // Type 3 is the picture message.
        assertEquals(3, sent.getType());
        // The message holds the hosted URL; removing the host and the /oss/guya/ prefix leaves the
        // storage key.
        String key = sent.getMsg().substring((backend.host() + "/oss/guya/").length());
        // The key must sit under message_image/ and appear in a logged PUT; it also serves as the
        // failure message.
        assertTrue(key, key.startsWith("message_image/") && backend.log.stream().anyMatch(l -> l.startsWith("PUT /oss/guya/" + key)));
        // The IM history holds the picture with its hosted URL.
        back(chat);
        // Reopening the chat reads the IM history again, and its last message must carry the same
        // URL.
        assertEquals(sent.getMsg(), open(2).mChatAdapter.getLastMsg().getMsg());
    }

    @Test
    public void serviceChatAnswersQuestionsAndSystemChatIsReadOnly() {
        homeWithAnchorText(false);
        ChatActivity chat = open(1);
        Dialog help = ShadowDialog.getLatestDialog();
        // Opening the service chat (row 1) shows the help dialog and its tips.
        assertTrue(help.isShowing() && texts(chat).contains(chat.getString(R.string.service_help_tips)));
        // fy on the help dialog lists the numbered questions in the chat.
        help.findViewById(R.id.fy).performClick();
        assertTrue(texts(chat).contains("1.How do I get diamonds?"));
        // The Message tab under the chat keeps its conversations.
        assertTrue(texts(home).contains("Luna"));

        // Tapping a question in the list posts the question and its answer.
        tap(chat.binding.rlChat, "2.How much does a video call cost?");
        assertTrue(texts(chat).containsAll(List.of("How much does a video call cost?",
                "Each anchor shows a price per minute; every started minute is charged from your diamonds.")));
        send(chat, "My diamonds are missing");
        run(1000);
        assertTrue(texts(chat).contains("My diamonds are missing"));
        // The typed text reaches the backend as the user's user_complaint preference.
        assertEquals("My diamonds are missing", backend.state().users.get(AppHarness.uid()).prefs.get("user_complaint"));
        back(chat);

        Map<String, Object> notice = new HashMap<>();
        // A type 200 notice with content goes to the system chat in row 0.
        notice.put("type", 200);
        notice.put("content", "Welcome to Guya");
        backend.sendSystemMessage(AppHarness.uid(), notice);
        run(500);
        assertTrue(texts(home).contains("Welcome to Guya"));
        chat = open(0);
        assertTrue(texts(chat).contains("Welcome to Guya"));
        // The system chat hides its input bar.
        assertEquals(View.GONE, chat.binding.clBottom.getVisibility());
    }

    @Test
    public void conversationGoesByLongPressDeleteOrBlockButFixedRowsStay() {
        homeWithAnchorText(false);
        Dialog before = ShadowDialog.getLatestDialog();
        row(0).performLongClick();
        // A long press on fixed row 0 opens no dialog.
        assertEquals(before, ShadowDialog.getLatestDialog());
        View anchorRow = row(2);
        long t = SystemClock.uptimeMillis();
        // The anchor row gets a down event and, a second later, an up event at the same point: a
        // long press made through touch dispatch.
        anchorRow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        run(1000);
        anchorRow.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        run(300);
        // The long press opens no chat.
        assertNull(shadowOf(home.getApplication()).getNextStartedActivity());
        // fy confirms deleting the conversation, which also clears its unread badge.
        ShadowDialog.getLatestDialog().findViewById(R.id.fy).performClick();
        run(500);
        assertFalse(texts(home).contains("Luna"));
        assertEquals("", badge());
        // Switching tabs away and back reloads the list, and the deleted conversation stays gone.
        home.mCustomTabView.setCurrentItem(0);
        home.mCustomTabView.setCurrentItem(2);
        run(500);
        assertFalse(texts(home).contains("Luna"));

        // Blocking the anchor from the chat closes it and drops the conversation.
        backend.sendAnchorMessage(200002, AppHarness.uid(), "Are you there?");
        run(1000);
        ChatActivity chat = open(2);
        // n8 opens the chat's menu; the jr option and then fy confirm the block.
        chat.findViewById(R.id.n8).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.jr));
        ShadowDialog.getLatestDialog().findViewById(R.id.fy).performClick();
        assertTrue(chat.isFinishing() && backend.state().users.get(AppHarness.uid()).blacklist.containsKey(200002L));
        back(chat);
        assertFalse(texts(home).contains("Mia"));
    }

    @Test
    public void robotMessagesReportOwnTextsAndAnswers() {
        homeWithAnchorText(true);
        // %d fills the msgId suffix and then answerNeeded; answer item 1, Sure, pairs with reply
        // item 1.
        String extra = "{\"sid\":7,\"msgId\":\"m-%d\",\"answerNeeded\":%d,\"answerItem1\":\"Sure\",\"answerItem2\":\"Later\","
                + "\"replyItem1\":\"Great, call me!\",\"replyItem2\":\"OK, bye\"}";
        // m-1 needs no answer, so the answer panel flEssay stays hidden.
        backend.sendAnchorMessage(200001, AppHarness.uid(), "Are you free?", String.format(extra, 1, 0));
        run(1000);
        ChatActivity chat = open(2);
        assertEquals(View.GONE, chat.binding.flEssay.getVisibility());
        send(chat, "Maybe");
        // A typed reply to a robot message reports it as paused, with its sid and msgId.
        assertTrue(reports().contains("pause sid=7 msgId=m-1"));
        run(3000);

        // m-2 needs an answer, so flEssay shows.
        backend.sendAnchorMessage(200001, AppHarness.uid(), "Shall we talk?", String.format(extra, 2, 1));
        run(1000);
        assertEquals(View.VISIBLE, chat.binding.flEssay.getVisibility());
        // cm picks an answer; the message is reported as answered and the panel hides.
        chat.findViewById(R.id.cm).performClick();
        run(500);
        assertTrue(reports().contains("answered sid=7 msgId=m-2"));
        assertEquals(View.GONE, chat.binding.flEssay.getVisibility());
        // The reply comes 5 to 9 s later, on a java.util.Timer (real time).
        for (int i = 0; i < 60 && !texts(chat).contains("Great, call me!"); i++) run(1000);
        // The loop above polls once a second for up to 60 s before this check.
        assertTrue(texts(chat).containsAll(List.of("Sure", "Great, call me!")));
    }

    @Test
    public void failedSendShowsRetryAndRetryClearsIt() {
        homeWithAnchorText(true);
        ChatActivity chat = open(2);
        // Logging the IM client out makes the next send fail.
        RongIMClient.getInstance().logout();
        send(chat, "Still there?");
        // The failed message is the last row.
        int failed = chat.mChatAdapter.getItemCount() - 1;
        View retry = chat.binding.rlChat.findViewHolderForAdapterPosition(failed).itemView.findViewById(R.id.nb);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The connection comes back; the retry icon sends the text again.
        RongYunClientUtils.getInstance(home).connectRY();
        run(500);
        retry.performClick();
        run(3000);
        // Looks the row up again, because the holder may have been rebound since the retry.
        assertEquals(View.GONE, chat.binding.rlChat.findViewHolderForAdapterPosition(failed).itemView.findViewById(R.id.nb).getVisibility());
        assertTrue(texts(chat).contains("Hi dear, nice to hear from you!"));
    }
}
