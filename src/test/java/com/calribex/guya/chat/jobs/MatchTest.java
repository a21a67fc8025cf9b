/*
 * Covers the random video match screen. openMatch prepares a home screen with a seeded balance and
 * today's match count, and reopen refreshes the user through tab 3 before entering the match
 * screen. likeUntilMatched then keeps tapping the heart until the anchor's random like back shows
 * the result dialog, which creates a call, offers a top-up or reports a refusal. Each test checks
 * backend state (calls, follows, busy flag) and the request log against the UI. openMatch sets the
 * home field that reopen reuses, so it must run first.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.match.MatchActivity;
import com.calribex.guya.chat.match.MatchResultDialogView;
import com.calribex.guya.chat.match.MatchResultView;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.utils.AIBMockCalTaskGuYa;
import com.calribex.guya.chat.utils.GuYaSoundPlayer;
import com.calribex.guya.chat.utils.GuYaSoundPlayerMatch;
import com.calribex.guya.chat.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Random video match. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    /**
     * Set by openMatch; reopen needs it to switch tabs and reach the match entry.
     */
    private MainActivity home;

    /** Home with the given balance (set on the backend, read by the Me tab) and matches made today, then the match entry. */
    private MatchActivity openMatch(long balance, int matchesToday) {
        ShadowChoreographer.setPaused(true); // the avatar rows scroll without end: frames come at their own times
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread()); // Rx timers on the test's clock
        home = AppHarness.home();
        AIBMockCalTaskGuYa.mStopRunnable = true; // the anchors' mock calls (another job) stay out of the match
        run(4500); // the home screen loads its sounds (a player a former screen released comes back in two 2-s ticks)
        backend.setAnchorOnline(200005, 0); // the busy anchor among the first ones is free
        backend.setBalance(uid(), balance);
        // Stores the current time next to the count, so the seeded matchesToday is read as today's
        // count.
        SPUtils.put(home, Constant.SP_SHOW_COUNT_MATCH, System.currentTimeMillis());
        SPUtils.put(home, Constant.SP_VIDEO_MATH_COUNT, matchesToday);
        // The balance was set after home loaded, so reopen's tab switch is what brings it into the
        // app.
        return reopen();
    }

    private MatchActivity reopen() {
        // Tab 3 reloads the user; tab 0 holds the recommend fragment whose match entry is tapped
        // next.
        home.mCustomTabView.setCurrentItem(3);
        run(500);
        home.mCustomTabView.setCurrentItem(0);
        home.recommendFragment.recommendChildFragment.binding.clMatchRecommend.performClick();
        MatchActivity match = AppHarness.await(MatchActivity.class, 3000);
        View clip = match.matchBinding.clResultChoiceMatch.videoAnchor;
        for (int t = 0; t < 50 && !clip.isShown(); t++) run(200); // the first anchor's clip, after the search
        // Extra time for the first anchor's card to settle after the clip shows.
        run(500);
        return match;
    }

    /** Likes every anchor shown until one likes back (the app plays her like at random) and the result dialog shows. */
    private static MatchResultDialogView likeUntilMatched(MatchActivity match) {
        MatchResultView result = match.matchBinding.clResultChoiceMatch;
        // At most 600 rounds of 300 ms, 180 s of looper time, since the like back is random; if
        // that runs out, the returned view may be null or not showing.
        for (int t = 0; t < 600 && (result.matchResultDialogView == null || !result.matchResultDialogView.resultDialog.isShowing()); t++) {
            // Taps only while an anchor card is shown, so no tap lands during the search between
            // anchors.
            if (result.isShown()) result.ivHeart.performClick();
            run(300);
        }
        return result.matchResultDialogView;
    }

    private static long count(String request) {
        // Holds the log's monitor while streaming, so appends made under the same lock can't
        // interleave with the count.
        synchronized (backend.log) {
            return backend.log.stream().filter(l -> l.startsWith(request)).count();
        }
    }

    private static String lastCall() {
        // Takes the last call in the map's iteration order; get() throws if the backend holds no
        // call yet.
        return backend.state().calls.values().stream().reduce((a, b) -> b).get().state;
    }

    /** Waits for the call the dialog creates (call/create answered, the invitation sent). */
    private static void awaitCall(MatchResultDialogView dialog) {
        // Waits up to 5 s; channelId is set once call/create has answered.
        for (int t = 0; t < 50 && dialog.channelId == null; t++) run(100);
    }

    @Test
    public void matchEndsInCall() {
        MatchActivity match = openMatch(1000, 0);
        // Entering the match marks the user busy on the backend; the end of the test checks that
        // it is cleared.
        assertTrue(backend.state().users.get(uid()).busy);
        assertTrue(shadowOf(GuYaSoundPlayerMatch.getInstance().mSoundPool).wasResourcePlayed(R.raw.c));
        MatchResultView result = match.matchBinding.clResultChoiceMatch;
        assertTrue(AppHarness.texts(match).contains("Luna"));
        // The search has progressed, and the local video view holds one child.
        assertTrue(result.progressBar.getProgress() > 0);
        assertEquals(1, result.localVideo.getChildCount());
        // Following the shown anchor here is what puts 200001 into follows below.
        result.rlAtten.performClick();
        MatchResultDialogView dialog = likeUntilMatched(match);
        assertTrue(shadowOf(GuYaSoundPlayer.getInstance().mSoundPool).wasResourcePlayed(R.raw.a));
        String anchor = dialog.matchAnchorBean.getNickName();
        assertTrue(AppHarness.texts(match).contains("You and " + anchor + " liked each other"));
        CallBusyActivity call = AppHarness.await(CallBusyActivity.class, 8000);
        assertTrue(AppHarness.texts(call).contains(anchor));
        // One call created by this user: counted on the backend, as a request a former test's app left in flight
        // can reach this server (same port) with its stale token and be logged there.
        long anchorUid = Long.parseLong(dialog.matchAnchorBean.getUid());
        assertTrue(count("POST /nuwa/guya/call/create {\"callType\":0,\"callerRole\":1,\"calleeId\":" + anchorUid + "}") > 0);
        // The log is passed as the failure message, so a wrong count shows which requests arrived.
        assertEquals(String.valueOf(backend.log), 1, backend.state().calls.values().stream()
                .filter(c -> !c.incoming && c.userUid == uid() && c.anchorUid == anchorUid).count());
        assertEquals("accepted", lastCall());
        assertTrue(backend.state().users.get(uid()).follows.containsKey(200001L));
        assertTrue(match.isFinishing());
        // Closing the controller destroys the finishing activity; after that busy is false and one
        // do-not-disturb request is logged.
        for (ActivityController<?> c : AppHarness.controllers) if (c.get() == match) c.close();
        run(500);
        assertFalse(backend.state().users.get(uid()).busy);
        assertEquals(1, count("GET /nuwa/guya/call/change-dontdisturb status=1&type=1"));
    }

    @Test
    public void fiftyMatchesADayNeedVip() {
        MatchActivity match = openMatch(60, 49);
        MatchResultView result = match.matchBinding.clResultChoiceMatch;
        assertEquals(View.VISIBLE, result.videoAnchor.getVisibility());
        // Showing the first anchor counted one more match: 49 + 1 = 50.
        assertEquals(50, (int) SPUtils.get(match, Constant.SP_VIDEO_MATH_COUNT, 0));
        result.ivHeart.performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertNotNull(vip.findViewById(R.id.ts));
        // The like was refused at the limit, so the heart did not turn on.
        assertFalse(result.userHeartStatus);
        vip.findViewById(R.id.lp).performClick();
        // Taken after dismissing the dialog, so the next assertion can prove that Next asks for no
        // new anchor.
        long asked = count("GET /nuwa/guya/user-show/recommend/video");
        result.rlNext.performClick();
        run(5000);
        // After 5 s a dialog is showing again instead of a new anchor.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(asked, count("GET /nuwa/guya/user-show/recommend/video"));

        // A VIP member matches on.
        backend.setVip(uid(), 30);
        // Leaves the match screen; reopen then reloads the user, now VIP, through tab 3.
        match.matchBinding.ivBankMatch.performClick();
        result = reopen().matchBinding.clResultChoiceMatch;
        result.ivHeart.performClick();
        // The limit no longer applies, so the same 50th like goes through.
        assertTrue(result.userHeartStatus);
    }

    @Test
    public void shortBalanceOffersTopUpInsteadOfCall() {
        MatchActivity match = openMatch(30, 0);
        MatchResultDialogView dialog = likeUntilMatched(match);
        // 30 is too little for a call: the result dialog closes within 7.5 s and a pay dialog
        // takes its place, with no call created.
        run(7500);
        assertFalse(dialog.resultDialog.isShowing());
        assertEquals(0, count("POST /nuwa/guya/call/create"));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertNotNull(pay.findViewById(R.id.cr));
    }

    @Test
    public void refusedAndCancelledCallsShowFailure() {
        MatchActivity match = openMatch(1000, 0);
        MatchResultDialogView dialog = likeUntilMatched(match);
        awaitCall(dialog);
        // awaitCall ran first, so the call exists and is still ringing when her state changes.
        backend.setAnchorOnline(Long.parseLong(dialog.matchAnchorBean.getUid()), 2); // busy before she answers: she refuses
        run(4000);
        assertEquals("refused", lastCall());
        // The failure panel shows, and the cancel button reads OK.
        assertEquals(View.VISIBLE, dialog.clFailed.getVisibility());
        assertEquals("OK", dialog.tvCancel.getText().toString());
        dialog.tvCancel.performClick();
        assertFalse(dialog.resultDialog.isShowing());

        // The next match: the user cancels while it rings.
        match.matchBinding.btnMatch.performClick();
        likeUntilMatched(match);
        // Waits on the same dialog object as the first match.
        awaitCall(dialog);
        dialog.tvCancel.performClick();
        run(500);
        assertFalse(dialog.resultDialog.isShowing());
        // Exactly one cancel request: the refused call above sent none.
        assertEquals(1, count("GET /nuwa/guya/call/cancel"));
        assertEquals("canceled", lastCall());
    }
}
