package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.AnchorwomanActivity;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.ui.activity.CallDialingActivity;
import com.calribex.guya.chat.ui.activity.CallEndActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.utils.PageStartInstance;

import backend.BackendState;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Place a video call, be in it, end it and see its summary. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private static final long LUNA = 200001; // callable, 60 diamonds a minute

    /** From the home screen: the anchor's profile. */
    private static AnchorwomanActivity openProfile(MainActivity home, long anchor) {
        // The call only starts the profile; next builds it. run(1000) gives it time to load before
        // its call button is used.
        PageStartInstance.showAnchorwoman(home, String.valueOf(anchor), "", 0, 0, 0, "");
        AnchorwomanActivity profile = (AnchorwomanActivity) AppHarness.next();
        run(1000);
        return profile;
    }

    /** The profile's video-call button: the dialing screen. */
    private static CallDialingActivity dial(AnchorwomanActivity profile) {
        // click already lets 300 ms pass after the press.
        AppHarness.click(profile, R.id.cu);
        return (CallDialingActivity) AppHarness.next();
    }

    /** Until call/create has answered (an invitation then rings for 3 s before the anchor answers). */
    private static void awaitChannel(CallDialingActivity dialing) {
        // createCallBean is set once call/create answers. After 50 steps the loop returns anyway,
        // so a test can also observe a call that was never created.
        for (int i = 0; i < 50 && dialing.createCallBean == null; i++) run(100);
    }

    private static BackendState.Call lastCall() {
        // Takes the last value in the map's iteration order as the newest call. With no calls,
        // get(-1) throws IndexOutOfBoundsException.
        List<BackendState.Call> calls = new ArrayList<>(backend.state().calls.values());
        return calls.get(calls.size() - 1);
    }

    /** The call states in the user's conversation with the anchor, latest first. */
    private static List<Integer> callMessages(long anchor) {
        List<Integer> out = new ArrayList<>();
        // The history arrives through the callback, so out is filled later; the run(300) below
        // gives it time. An error leaves the list empty, which reads the same as having no call
        // messages.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "global-yame" + anchor, -1, 30,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message m : messages)
                            if (m.getContent() instanceof VideoCallStatusMessage) out.add(((VideoCallStatusMessage) m.getContent()).getCallStatus());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        run(300);
        return out;
    }

    /** Android destroys the activities that finished, which ends their EventBus subscriptions; Robolectric leaves it to the test. */
    private static void destroyFinished() {
        // close runs the rest of the lifecycle only for activities that finished and were not yet
        // destroyed.
        for (ActivityController<?> c : AppHarness.controllers) if (c.get().isFinishing() && !c.get().isDestroyed()) c.close();
    }

    @Test
    public void wholeCallFromProfileToSummary() {
        MainActivity home = AppHarness.home();
        // 300 diamonds at 60 a minute gives Luna five minutes.
        backend.setBalance(AppHarness.uid(), 300);
        CallDialingActivity dialing = dial(openProfile(home, LUNA));
        assertTrue(texts(dialing).contains("Luna"));

        CallBusyActivity busy = AppHarness.await(CallBusyActivity.class, 10000);
        run(2000);
        assertEquals("accepted", lastCall().state);
        assertTrue(backend.log.contains("GET /nuwa/guya/call/renew-token channelId=" + lastCall().channelId));
        assertEquals(60, MxApplication.callBalance);
        assertNotEquals("00:00", busy.mViewBinding.tvTimeCall.getText().toString());
        assertEquals(View.GONE, busy.mViewBinding.tvTimeBusy.getVisibility()); // 300 diamonds: 5 minutes left

        busy.mViewBinding.ivHangUpCall.performClick();
        // Confirms the hang-up in the dialog the hang-up button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.d0).performClick();
        CallEndActivity end = AppHarness.await(CallEndActivity.class, 3000);
        assertEquals("completed", lastCall().state);
        assertEquals(60, lastCall().cost);
        assertEquals(240, backend.state().users.get(AppHarness.uid()).balance);
        assertEquals(240L, (long) end.getUserInfo().getBalance());
        run(5000); // the rate-the-app dialog follows after 0.8 s (a Timer)
        List<String> shown = texts(end);
        assertTrue(shown.containsAll(List.of("Luna", "240", end.getString(R.string.g9), "Enjoying GuYa?")));
        assertTrue(backend.log.contains("GET /nuwa/guya/user-info/check-follow followUid=" + LUNA));
        assertTrue(backend.log.contains("GET /nuwa/guya/common/recommend-anchors"));
    }

    @Test
    public void belowSixtyDiamondsTheCountdownShowsAndTheSummaryOffersDiamonds() {
        MainActivity home = AppHarness.home(); // 60 diamonds: one minute with Luna
        dial(openProfile(home, LUNA));
        CallBusyActivity busy = AppHarness.await(CallBusyActivity.class, 10000);
        run(2000);
        // With only 60 diamonds the countdown is shown, unlike the 300-diamond case.
        assertEquals(View.VISIBLE, busy.mViewBinding.tvTimeBusy.getVisibility());

        backend.anchorHangsUp(busy.channelId);
        CallEndActivity end = AppHarness.await(CallEndActivity.class, 3000);
        assertTrue(backend.log.contains("GET /nuwa/guya/call/complete channelId=" + lastCall().channelId + "&hangUpId=" + LUNA));
        assertEquals(0L, (long) end.getUserInfo().getBalance());
        assertEquals(View.VISIBLE, end.endBinding.llDiamond.getVisibility());
        assertTrue(texts(end).contains(end.getString(R.string.ag)));
        assertFalse(backend.log.contains("GET /nuwa/guya/common/recommend-anchors"));
    }

    @Test
    public void notEnoughDiamondsOpensTheTopUpWhoseCloseHangsUp() {
        MainActivity home = AppHarness.home();
        // With no diamonds, dialing shows the top-up instead of connecting.
        backend.setBalance(AppHarness.uid(), 0);
        CallDialingActivity dialing = dial(openProfile(home, LUNA));
        awaitChannel(dialing);
        assertTrue(texts(dialing).contains(dialing.getString(R.string.af)));
        ShadowDialog.getLatestDialog().findViewById(R.id.a2g).performClick();
        run(500);
        assertTrue(dialing.isFinishing());
        assertTrue(backend.state().calls.isEmpty());
        assertEquals(List.of(VideoCallStatusMessage.Status.MY_HANG_UP.getStatus()), callMessages(LUNA));
    }

    @Test
    public void busyAnchorEndsAtTheSummaryFromWhichAnotherCallCanBeHungUp() {
        MainActivity home = AppHarness.home();
        AnchorwomanActivity profile = openProfile(home, LUNA);
        backend.setAnchorOnline(LUNA, 2); // she took another call meanwhile: call/create answers 5104
        CallDialingActivity dialing = dial(profile);
        CallEndActivity end = AppHarness.await(CallEndActivity.class, 3000);
        assertTrue(dialing.isFinishing());
        assertTrue(backend.state().calls.isEmpty());
        // A busy anchor is recorded as not picking up.
        assertEquals(List.of(VideoCallStatusMessage.Status.CIT_NOT_PICK_UP.getStatus()), callMessages(LUNA));
        run(5000);
        List<String> shown = texts(end);
        assertTrue(shown.contains("Luna"));
        assertFalse(shown.contains("Enjoying GuYa?")); // no rating after a call that did not take place

        // The summary's recommendations: the first anchor's call button, hung up while it rings.
        destroyFinished();
        RecyclerView anchors = end.endBinding.inAnchorCallEndBottom.rlEndCallBottom;
        // Presses the call button of the first recommended anchor on the summary.
        anchors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lf).performClick();
        CallDialingActivity second = (CallDialingActivity) AppHarness.next();
        awaitChannel(second);
        second.callDialingBinding.ivHangUpDialing.performClick();
        run(500);
        assertTrue(second.isFinishing());
        assertEquals("canceled", lastCall().state);
        assertTrue(backend.log.contains("GET /nuwa/guya/call/cancel channelId=" + lastCall().channelId));
        assertEquals(List.of(VideoCallStatusMessage.Status.MY_HANG_UP.getStatus()), callMessages(lastCall().anchorUid));

        // Back on the summary, its follow button still follows Luna.
        end.endBinding.inTop.btnFollowAnchor.performClick();
        run(500);
        assertTrue(backend.state().users.get(AppHarness.uid()).follows.containsKey(LUNA));
    }

    @Test
    public void callThatCannotBeCreatedEndsTheDialing() {
        MainActivity home = AppHarness.home();
        AnchorwomanActivity profile = openProfile(home, LUNA);
        backend.stop(); // call/create fails on the network
        CallDialingActivity dialing = dial(profile);
        awaitChannel(dialing);
        run(500);
        assertTrue(dialing.isFinishing());
        // A call that was never created stores no call message.
        assertTrue(callMessages(LUNA).isEmpty());
    }

    @Test
    public void anchorRefusesTheCall() {
        MainActivity home = AppHarness.home();
        awaitChannel(dial(openProfile(home, LUNA)));
        backend.setAnchorOnline(LUNA, 2); // busy by the time she answers: she refuses
        AppHarness.await(CallEndActivity.class, 6000);
        // Refusing comes from the anchor's side, so it is stored as OTHER_HANG_UP.
        assertEquals("refused", lastCall().state);
        assertEquals(List.of(VideoCallStatusMessage.Status.OTHER_HANG_UP.getStatus()), callMessages(LUNA));
    }

    @Test
    public void noAnswerInThirtySecondsCancelsTheCall() {
        MainActivity home = AppHarness.home();
        CallDialingActivity dialing = dial(openProfile(home, LUNA));
        awaitChannel(dialing);
        backend.setAnchorOnline(LUNA, 3); // offline by the time the call rings: no answer
        // The dialing timer is a java.util.Timer: 30 s of real time.
        for (int i = 0; i < 400 && !dialing.isFinishing(); i++) run(500);
        assertTrue(dialing.isFinishing());
        run(500);
        assertEquals("canceled", lastCall().state);
        assertTrue(backend.log.contains("GET /nuwa/guya/call/cancel channelId=" + lastCall().channelId));
        assertEquals(List.of(VideoCallStatusMessage.Status.CIT_NOT_PICK_UP.getStatus()), callMessages(LUNA));
    }
}
