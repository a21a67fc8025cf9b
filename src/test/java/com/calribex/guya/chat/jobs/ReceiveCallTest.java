/*
 * Drives the app under Robolectric through incoming calls and checks both the screens it opens and
 * what the backend records. Each test starts at the home screen and triggers a call: an anchor's
 * real call or a virtual call from the backend, or the timed mock call the app raises by itself.
 * It then taps answer or hang-up and asserts the backend's call state, request log and user
 * reports, plus the last call-status message left in the chat. The helpers mix looper runs with
 * real sleeps because some of the app's timers count wall-clock time.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.texts;
import static com.calribex.guya.chat.AppHarness.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.activity.AIBMockCallGuYaActivity;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.ui.activity.CallCalledActivity;
import com.calribex.guya.chat.ui.activity.CallGuYaVirtualActivity;
import com.calribex.guya.chat.ui.activity.CallVirtualEndActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.utils.NetUpDateUtils;

import java.util.List;

import backend.BackendState;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Receive calls: an anchor's real call, a virtual call, the mock "anchor is calling" call. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveCallTest {

    /** The call state the chat with an anchor shows last (its newest call message). */
    private static int lastCallState(long anchor) {
        // A one-element array lets the anonymous callback write the result back. It stays 0,
        // meaning no call message was seen, when onSuccess never runs or the list holds none.
        int[] state = {0};
        // Asks for up to 30 messages of the private conversation whose id is the fixed prefix
        // followed by the anchor's id.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "global-yame" + anchor, -1, 30,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message m : messages) {
                            // Only the first VideoCallStatusMessage in the list is kept, because
                            // the guard stops once the state is non-zero. Reading it as the newest
                            // relies on the list coming newest first; a status of 0 would let a
                            // later message overwrite it.
                            if (state[0] == 0 && m.getContent() instanceof VideoCallStatusMessage) state[0] = ((VideoCallStatusMessage) m.getContent()).getCallStatus();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // The callback may be delivered through the main looper, so it is drained before the value
        // is read. A callback arriving later leaves 0 as the result.
        run(300);
        return state[0];
    }

    /** Lets real time pass (the app's foreground gate and its java.util.Timer count it), then the main looper catch up. */
    private static void realTime(long ms) {
        try {
            // The sleep moves wall-clock time, which the paused Robolectric looper does not
            // control. Interruption is rethrown unchecked so callers need no throws clause.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Drains what the timers posted to the main looper during the sleep.
        run(300);
    }

    /** Lets real time pass until the screen closes itself (its java.util.Timer counts real seconds), at most ms. */
    private static void untilFinished(Activity activity, long ms) {
        // Polls once per real second and stops early once the screen is finishing. For example, ms
        // 15000 allows at most 15 one-second waits. It fails nothing on timeout, so callers assert
        // isFinishing afterwards.
        for (long t = 0; t < ms && !activity.isFinishing(); t += 1000) realTime(1000);
    }

    /** The app's process goes to the background or comes back, as the main screen's 1-s check sees it. */
    private static void foreground(Activity activity, boolean on) {
        // A single entry for this app's package and pid. setProcesses replaces the shadow's whole
        // list, so this is the only process the app's check can see.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(activity.getPackageName(), Process.myPid(), null);
        // FOREGROUND reads as in front and CACHED as in the background.
        process.importance = on ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        // 1.1 s of real time lets the one-second check run at least once after the change.
        realTime(1100);
    }

    private static List<String> reports() {
        // The reports the backend collected for the signed-in user. A missing user would fail here
        // with a NullPointerException.
        return backend.state().users.get(uid()).reports;
    }

    private static BackendState.Call call(String channelId) {
        // Channel ids arrive as decimal strings, but the backend's map is keyed by long. A
        // non-numeric id throws NumberFormatException.
        return backend.state().calls.get(Long.parseLong(channelId));
    }

    @Test
    public void anchorsCallIsAnsweredIntoTheCall() {
        MainActivity home = AppHarness.home();
        String channel = backend.anchorCalls(200001, uid());
        CallCalledActivity called = AppHarness.await(CallCalledActivity.class, 2000);
        assertTrue(texts(called).contains("Luna"));
        // The caller's name is also stored in the local Room database when the call arrives, not
        // only shown.
        assertEquals("Luna", RoomDB.getInstance(home).AnchorDao().queryAnchor(200001).getName());
        called.calledBinding.ivAnswerCalled.performClick();
        CallBusyActivity busy = AppHarness.await(CallBusyActivity.class, 6000);
        assertTrue(called.isFinishing());
        assertTrue(backend.log.contains("GET /nuwa/guya/call/accept channelId=" + channel));
        assertEquals("accepted", call(channel).state);
        // The in-call screen keeps the backend's channel id with "gl" in front. The mock-call test
        // strips this prefix to look the call up.
        assertEquals("gl" + channel, busy.channelId);
        assertTrue(texts(busy).contains("Luna"));
    }

    @Test
    public void anchorCancelsOrUserDeclines() {
        AppHarness.home();
        String first = backend.anchorCalls(200001, uid());
        CallCalledActivity called = AppHarness.await(CallCalledActivity.class, 2000);
        backend.anchorCancels();
        run(300);
        assertTrue(called.isFinishing());
        // The anchor's cancel closes the ringing screen on its own and leaves the backend call
        // canceled.
        assertEquals("canceled", call(first).state);

        String second = backend.anchorCalls(200002, uid());
        called = AppHarness.await(CallCalledActivity.class, 2000);
        called.calledBinding.ivHangUpCalled.performClick();
        run(500);
        assertTrue(called.isFinishing());
        assertTrue(backend.log.contains("GET /nuwa/guya/call/reject channelId=" + second));
        assertEquals("rejected", call(second).state);
    }

    @Test
    public void shortBalanceOnAnswerOffersTopUp() {
        MainActivity home = AppHarness.home();
        // The balance is lowered to 59 on the backend, and upDateUserInfo pulls it into the app
        // before the answer tap, so the app decides from the fresh value.
        backend.setBalance(uid(), 59);
        NetUpDateUtils.upDateUserInfo(home, null);
        String channel = backend.anchorCalls(200001, uid());
        CallCalledActivity called = AppHarness.await(CallCalledActivity.class, 2000);
        called.calledBinding.ivAnswerCalled.performClick();
        run(1000);
        assertTrue(texts(called).contains("Your diamonds are not enough to continue the call."));
        // Answering with too little balance sends no accept request, so the backend call is still
        // ringing.
        assertFalse(backend.log.toString().contains("/call/accept"));
        assertEquals("ringing", call(channel).state);
    }

    @Test
    public void virtualCallIsAnsweredAndEnds() {
        AppHarness.home();
        // Twenty real seconds pass first, because a virtual call arriving within 20 s of the app
        // coming to the front is dropped, as the drop test shows.
        realTime(20000);
        long sid = backend.sendVirtualCall(200002, uid());
        CallCalledActivity called = AppHarness.await(CallCalledActivity.class, 2000);
        assertTrue(texts(called).contains("Mia"));
        called.calledBinding.ivAnswerCalled.performClick();
        CallGuYaVirtualActivity call = AppHarness.await(CallGuYaVirtualActivity.class, 2000);
        // Answering is reported as type 200 with the call's sid. A decline is reported as 201, and
        // an unanswered or blocked call as 202.
        assertTrue(reports().contains("mock-call type=200 sid=" + sid));
        assertTrue(backend.state().users.get(uid()).busy);
        call.virtualBinding.ivAtten.performClick();
        run(500);
        assertTrue(backend.state().users.get(uid()).follows.containsKey(200002L));
        // Once the anchor is followed, the follow button is hidden.
        assertFalse(call.virtualBinding.ivAtten.isShown());
        // The anchor's clip plays out and the call ends on its own.
        CallVirtualEndActivity end = AppHarness.await(CallVirtualEndActivity.class, 20000);
        List<String> shown = texts(end);
        assertTrue(shown.containsAll(List.of("Mia", "300", "650")));
        // The value right after the "Call duration " label must be a time under ten seconds, in
        // the form 00:0d.
        assertTrue(shown.get(shown.indexOf("Call duration ") + 1).matches("00:0\\d"));
        // The chat records the virtual call as picked up, even though the call has ended.
        assertEquals(VideoCallStatusMessage.Status.CIT_PICK_UP.getStatus(), lastCallState(200002));
    }

    @Test
    public void virtualCallHungUpBeforeTheCameraStartsEnds() {
        AppHarness.home();
        realTime(20000);
        backend.sendVirtualCall(200002, uid());
        AppHarness.await(CallCalledActivity.class, 2000).calledBinding.ivAnswerCalled.performClick();
        CallGuYaVirtualActivity call = AppHarness.await(CallGuYaVirtualActivity.class, 2000);
        // Within the first three seconds, before the camera is set up.
        call.virtualBinding.ivHangUpVirtual.performClick();
        AppHarness.await(CallVirtualEndActivity.class, 2000);
        assertEquals(VideoCallStatusMessage.Status.CIT_PICK_UP.getStatus(), lastCallState(200002));
    }

    @Test
    public void virtualCallDroppedDeclinedUnansweredOrBlocked() {
        MainActivity home = AppHarness.home();
        // The user leaves the app and comes back: a call within 20 s is dropped without a report.
        foreground(home, false);
        foreground(home, true);
        // This call arrives right after the return to the foreground, inside the 20-s window.
        long sid = backend.sendVirtualCall(200002, uid());
        run(1000);
        // No screen is started for the dropped call.
        assertNull(AppHarness.next());
        assertFalse(reports().toString().contains("sid=" + sid));

        // After 20 more seconds the next call is outside the window and rings.
        realTime(20000);
        sid = backend.sendVirtualCall(200002, uid());
        CallCalledActivity called = AppHarness.await(CallCalledActivity.class, 2000);
        called.calledBinding.ivHangUpCalled.performClick();
        run(500);
        assertTrue(called.isFinishing());
        assertTrue(reports().contains("mock-call type=201 sid=" + sid));
        // A decline on the ringing screen leaves REMOTE_HANG_UP as the chat's last call state.
        assertEquals(VideoCallStatusMessage.Status.REMOTE_HANG_UP.getStatus(), lastCallState(200002));

        realTime(1000);
        // A different anchor for each case keeps each lastCallState reading its own conversation.
        sid = backend.sendVirtualCall(200003, uid());
        called = AppHarness.await(CallCalledActivity.class, 2000);
        // Nobody answers; the ringing screen's own timer closes it, and the test waits up to 40 s
        // for that.
        untilFinished(called, 40000);
        assertTrue(called.isFinishing());
        assertTrue(reports().contains("mock-call type=202 sid=" + sid));
        assertEquals(VideoCallStatusMessage.Status.REMOTE_CANCEL.getStatus(), lastCallState(200003));

        // Do not disturb, switched on in the user tab: no screen, reported as 202.
        home.mCustomTabView.setCurrentItem(3);
        run(500);
        home.userFragment.binding.switchMuteUser.performClick();
        // The switch opens a dialog, and the view with id fy in it is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.fy).performClick();
        run(500);
        assertTrue(Constant.doNotDisturb);
        sid = backend.sendVirtualCall(200004, uid());
        run(1000);
        // With the flag set, the call starts no screen but is still reported.
        assertNull(AppHarness.next());
        assertTrue(reports().contains("mock-call type=202 sid=" + sid));
    }

    @Test
    public void mockCallAnsweredBecomesARealCall() {
        AppHarness.home();
        // Nothing is sent from the backend: the app raises this call by itself, and the test waits
        // up to 35 s for it.
        AIBMockCallGuYaActivity mock = AppHarness.await(AIBMockCallGuYaActivity.class, 35000);
        String anchor = mock.getAnchorData().getUid(), name = mock.getAnchorData().getNickName();
        assertTrue(texts(mock).contains(name));
        mock.getActivityAibMockCallBinding().ivAnswerCalled.performClick();
        CallBusyActivity busy = AppHarness.await(CallBusyActivity.class, 8000);
        assertTrue(mock.isFinishing());
        // Answering the mock call places an outgoing call to the shown anchor through the create
        // request.
        assertTrue(backend.log.toString().contains("POST /nuwa/guya/call/create {\"callType\":0,\"callerRole\":1,\"calleeId\":" + anchor + "}"));
        // The "gl" prefix is removed to get the backend's channel id.
        BackendState.Call call = call(busy.channelId.replace("gl", ""));
        assertEquals(anchor, String.valueOf(call.anchorUid));
        assertEquals("accepted", call.state);
        assertTrue(texts(busy).contains(name));
    }

    @Test
    public void mockCallUnansweredHungUpOrShortBalance() {
        AppHarness.home();
        AIBMockCallGuYaActivity mock = AppHarness.await(AIBMockCallGuYaActivity.class, 35000);
        // Left unanswered, the mock screen closes itself; the test allows 15 s.
        untilFinished(mock, 15000);
        assertTrue(mock.isFinishing());
        assertEquals(VideoCallStatusMessage.Status.REMOTE_CANCEL.getStatus(), lastCallState(Long.parseLong(mock.getAnchorData().getUid())));

        // The next mock call arrives within 35 s of the unanswered one.
        mock = AppHarness.await(AIBMockCallGuYaActivity.class, 35000);
        mock.getActivityAibMockCallBinding().ivHangUpCalled.performClick();
        run(300);
        assertTrue(mock.isFinishing());
        assertEquals(VideoCallStatusMessage.Status.REMOTE_HANG_UP.getStatus(), lastCallState(Long.parseLong(mock.getAnchorData().getUid())));

        // After a hang-up the next call waits 30 s x (AIB_WAIT_COUNT + 1) = 60 s; meanwhile the balance falls short (refreshed as the user tab does).
        mock = AppHarness.await(AIBMockCallGuYaActivity.class, 65000);
        backend.setBalance(uid(), 59);
        // The refresh uses the mock screen as its context, since that screen is in front.
        NetUpDateUtils.upDateUserInfo(mock, null);
        run(500);
        mock.getActivityAibMockCallBinding().ivAnswerCalled.performClick();
        run(500);
        assertTrue(texts(mock).contains("Choose your VIP plan"));
        // A short balance offers VIP plans instead of placing the call, so no create request
        // appears in the log.
        assertFalse(backend.log.toString().contains("/call/create"));
    }
}
