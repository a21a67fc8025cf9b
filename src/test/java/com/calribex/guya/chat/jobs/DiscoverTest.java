/*
 * Tests the Discover tab's card deck under Robolectric. After sign-in, open switches to tab 1 and
 * waits for cards or the empty view, closeGuide dismisses the first-run guide, and drag swipes or
 * taps the top card with synthetic touch events. A right swipe should follow the anchor and, when
 * she can take calls, leave one greeting in the IM history. A left swipe only moves on, and a tap
 * opens the profile. Results come from the backend's follows and request log, the stack's child
 * views and the IM history, and BrowseTest.until keeps the loop running while loads finish.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.CallNetUtils;
import com.calribex.guya.chat.room.data.LocalBlackListEntity;
import com.calribex.guya.chat.ui.activity.AnchorwomanActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.fragment.DiscoverGuYaFragment;
import com.calribex.guya.chat.utils.FiltrationBlackListDataGuYaUtil;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.chat.views.CardChildGuYaView;
import com.calribex.guya.chat.views.CardStackGuYaLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Discover, swipe anchor cards. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    private MainActivity home;
    private DiscoverGuYaFragment discover;
    private CardStackGuYaLayout stack;

    @Before
    public void signIn() {
        // Every test starts signed in on the home screen; open then moves to Discover.
        home = AppHarness.home();
    }

    private void open() {
        home.mCustomTabView.setCurrentItem(1);
        run(300);
        discover = home.discoverGuYaFragment;
        stack = discover.discoverBinding.tinderStackLayout;
        // Loading ends either with cards in the stack or with the no-data view, so both count as
        // done.
        BrowseTest.until(() -> stack.getChildCount() > 0 || discover.discoverBinding.rlCardNoDataGuya.getVisibility() == View.VISIBLE);
    }

    private void closeGuide() {
        // Three taps step through the guide, after which the top card's video player must appear.
        for (int i = 0; i < 3; i++) discover.discoverBinding.clGuiDiscoverGuya.performClick();
        BrowseTest.until(() -> top().gyVideoPlayer.getVisibility() == View.VISIBLE);
    }

    private boolean follows(long anchor) {
        return backend.state().users.get(AppHarness.uid()).follows.containsKey(anchor);
    }

    private CardChildGuYaView top() {
        // The last child is the card drawn on top.
        return (CardChildGuYaView) stack.getChildAt(stack.getChildCount() - 1);
    }

    /** Drags the top card by dx (0: a tap) and lets the card fly off. */
    private void drag(float dx) {
        CardChildGuYaView card = top();
        long t = SystemClock.uptimeMillis();
        // DOWN, an optional MOVE by dx, and UP, 10 ms apart; with dx of 0 there is no move, so the
        // gesture is a tap.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        if (dx != 0) card.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
        // 1.5 s lets the card fly off and the next one settle.
        run(1500);
    }

    /** The texts in the user's IM conversation with the anchor, newest first. */
    private static List<String> chat(String anchor, Message.MessageDirection direction) {
        List<String> out = new ArrayList<>();
        // An oldest id of 0 and a count of 30 ask for the latest 30 messages.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "global-yame" + anchor, 0, 30,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message m : messages) {
                            // Every message in the chosen direction is cast to TextMessage, so the
                            // conversation must hold only texts in that direction.
                            if (m.getMessageDirection() == direction) out.add(((TextMessage) m.getContent()).getContent());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // An IM error fails the test instead of returning an empty list.
                        throw new AssertionError(e);
                    }
                });
        run(300);
        return out;
    }

    private long requests(String what) {
        // Counts log lines containing the text, so a request logged twice counts twice.
        return backend.log.stream().filter(l -> l.contains(what)).count();
    }

    @Test
    public void likeFollowsAndGreets() {
        open();
        // The deck holds three cards, and the guide shows on the first visit.
        assertEquals(3, stack.getChildCount());
        assertEquals(View.VISIBLE, discover.discoverBinding.clGuiDiscoverGuya.getVisibility());
        closeGuide();
        assertEquals(View.GONE, discover.discoverBinding.clGuiDiscoverGuya.getVisibility());
        // Closing the guide stores false under DISCOVER_GUI_GUYA, which reads as true by default.
        assertFalse((Boolean) SPUtils.get(home, "DISCOVER_GUI_GUYA", true));
        assertEquals("200001", top().userShowsDTO.getUid());
        // The top card's video is fetched with the anchor as viewedId.
        assertTrue(backend.log.contains("GET /nuwa/guya/user-show/detail/video viewedId=200001"));
        assertEquals(View.VISIBLE, top().gyVideoPlayer.getVisibility());

        // A drag of +1000 is a right swipe: the anchor is followed and greeted.
        drag(1000);
        BrowseTest.until(() -> follows(200001) && top().gyVideoPlayer.getVisibility() == View.VISIBLE);
        assertTrue(follows(200001));
        List<String> greeting = chat("200001", Message.MessageDirection.RECEIVE);
        assertEquals(1, greeting.size());
        // The greeting is one of the strings in the e array.
        assertTrue(List.of(home.getResources().getStringArray(R.array.e)).contains(greeting.get(0)));
        assertEquals("200002", top().userShowsDTO.getUid());
        assertTrue(backend.log.contains("GET /nuwa/guya/user-show/detail/video viewedId=200002"));

        // A zero drag is a tap, which opens the next card's profile.
        drag(0);
        android.app.Activity profile = AppHarness.next();
        assertTrue(profile instanceof AnchorwomanActivity);
        assertTrue(AppHarness.texts(profile).contains("ID:200002"));
    }

    @Test
    public void dragThatRestsBeforeTheLiftIsASwipe() {
        open();
        closeGuide();
        CardChildGuYaView card = top();
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 1100, 100, 0));
        // The card has followed the finger, which then rests: the last step is zero.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        // The finger lifts where it started after a zero last step, yet the card had moved, so
        // this still counts as a right swipe and opens no profile.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        run(1500);
        BrowseTest.until(() -> follows(200001));
        assertTrue(follows(200001));
        assertNull(AppHarness.next());
        assertEquals("200002", top().userShowsDTO.getUid());
    }

    @Test
    public void deckRefillsWhenOneCardIsLeftAndReloadsWhenEmpty() {
        open();
        closeGuide();
        drag(-1000);
        drag(-1000);
        // Two left swipes leave one card; the deck then refills to three with 200003 on top, and
        // nothing is followed.
        assertEquals(3, stack.getChildCount());
        assertEquals("200003", top().userShowsDTO.getUid());
        assertEquals(0, backend.state().users.get(AppHarness.uid()).follows.size());
        // Swiping through cards 3 to 20 empties the deck.
        for (int i = 3; i <= 20; i++) drag(-1000);
        BrowseTest.until(() -> stack.getChildCount() == 3);
        // Only two discover-anchors requests are logged across all twenty swipes, and the reloaded
        // deck starts again at 200001.
        assertEquals(2, requests("common/discover-anchors"));
        assertEquals(3, stack.getChildCount());
        assertEquals("200001", top().userShowsDTO.getUid());
        assertEquals(View.GONE, discover.discoverBinding.rlCardNoDataGuya.getVisibility());
    }

    @Test
    public void alreadyFollowedIsNotFollowedAgain() {
        // Follows 200001 through the app's network helper before Discover opens.
        CallNetUtils.getInstance().setAttention("200001", 0);
        BrowseTest.until(() -> follows(200001));
        open();
        closeGuide();
        drag(1000);
        // Only the earlier follow request is logged, so the swipe sends none, and the history
        // still holds one greeting.
        assertEquals(1, requests("detail/follow followUid=200001"));
        assertEquals(1, chat("200001", Message.MessageDirection.RECEIVE).size());
    }

    @Test
    public void anchorThatCannotTakeCallsGetsNoGreeting() {
        // With her online state set to 3 she cannot take calls: the swipe still follows her but
        // sends no greeting.
        backend.setAnchorOnline(200001, 3);
        open();
        closeGuide();
        drag(1000);
        BrowseTest.until(() -> follows(200001));
        assertTrue(follows(200001));
        assertTrue(chat("200001", Message.MessageDirection.RECEIVE).isEmpty());
    }

    @Test
    public void emptyDeckShowsRetry() {
        // Locally blocking anchors 200001 to 200020 filters out every card, which leaves the empty
        // view.
        for (int i = 1; i <= 20; i++) FiltrationBlackListDataGuYaUtil.addLocalBlackGuYa(new LocalBlackListEntity(200000 + i, 1));
        open();
        assertEquals(0, stack.getChildCount());
        assertEquals(View.VISIBLE, discover.discoverBinding.rlCardNoDataGuya.getVisibility());
        for (int i = 1; i <= 20; i++) FiltrationBlackListDataGuYaUtil.deleteLocalBlackGuYa(200000 + i);
        // After they are unblocked, tapping the empty view reloads the deck.
        discover.discoverBinding.rlCardNoDataGuya.performClick();
        BrowseTest.until(() -> stack.getChildCount() == 3);
        assertEquals(3, stack.getChildCount());
        assertEquals(View.GONE, discover.discoverBinding.rlCardNoDataGuya.getVisibility());
    }

    @Test
    public void chatSheetSendsTypedTextOnly() {
        open();
        closeGuide();
        top().ivChat.performClick();
        run(500);
        // ha is the chat sheet's text field and ng its send button.
        EditText text = ShadowDialog.getLatestDialog().findViewById(R.id.ha);
        View send = ShadowDialog.getLatestDialog().findViewById(R.id.ng);
        // Whitespace alone sends nothing.
        text.setText("   ");
        send.performClick();
        run(300);
        assertTrue(chat("200001", Message.MessageDirection.SEND).isEmpty());
        text.setText("Hi Luna");
        send.performClick();
        run(300);
        assertEquals(List.of("Hi Luna"), chat("200001", Message.MessageDirection.SEND));
        // A sent text clears the field.
        assertEquals("", text.getText().toString());
    }
}
