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
import org.robolectric.shadows.ShadowDialog;

/** Issue 14: place a video call, be in it, end it and see its summary. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private static final long LUNA = 200001; // callable, 60 diamonds a minute

    /** From the home screen: the anchor's profile, then its video-call button. */
    private static CallDialingActivity dialFromProfile(MainActivity home, long anchor) {
        PageStartInstance.showAnchorwoman(home, String.valueOf(anchor), "", 0, 0, 0, "");
        AnchorwomanActivity profile = (AnchorwomanActivity) AppHarness.next();
        run(1000);
        AppHarness.click(profile, R.id.cu);
        return (CallDialingActivity) AppHarness.next();
    }

    private static void awaitRequest(String path) {
        for (int i = 0; i < 50 && backend.log.stream().noneMatch(r -> r.contains(path)); i++) run(100);
    }

    private static BackendState.Call lastCall() {
        List<BackendState.Call> calls = new ArrayList<>(backend.state().calls.values());
        return calls.get(calls.size() - 1);
    }

    /** The call states the user's conversation with the anchor holds. */
    private static List<Integer> callMessages(long anchor) {
        List<Integer> out = new ArrayList<>();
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

    @Test
    public void wholeCallFromProfileToSummary() {
        MainActivity home = AppHarness.home();
        backend.setBalance(AppHarness.uid(), 300);
        CallDialingActivity dialing = dialFromProfile(home, LUNA);
        assertTrue(texts(dialing).contains("Luna"));

        CallBusyActivity busy = AppHarness.await(CallBusyActivity.class, 10000);
        run(2000);
        assertEquals("accepted", lastCall().state);
        assertTrue(backend.log.contains("GET /nuwa/guya/call/renew-token channelId=" + lastCall().channelId));
        assertEquals(60, MxApplication.callBalance);
        assertNotEquals("00:00", busy.mViewBinding.tvTimeCall.getText().toString());
        assertEquals(View.GONE, busy.mViewBinding.tvTimeBusy.getVisibility()); // 300 diamonds: 5 minutes left

        busy.mViewBinding.ivHangUpCall.performClick();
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
}
