/*
 * Exercises the user tab of the home screen against the backend: profile edits, refreshed balance
 * and VIP, paged call records, do-not-disturb with its effect on heartbeats, the introduction, the
 * update check and the diamond history. The helpers switch to the tab at index 3, open the edit
 * screen, and return the latest dialog after a click. api sends requests straight to the backend
 * through the app's own OkHttp client, so it shares the session. This lets tests create calls and
 * gifts without going through screens.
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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.activity.AnchorwomanActivity;
import com.calribex.guya.chat.ui.activity.CallDialingActivity;
import com.calribex.guya.chat.ui.activity.CallRecordsActivity;
import com.calribex.guya.chat.ui.activity.DatumActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.SelfIntroductionActivity;
import com.calribex.guya.chat.ui.activity.SettingActivity;
import com.calribex.guya.chat.ui.activity.SplashActivity;
import com.calribex.guya.chat.ui.fragment.UserFragment;
import com.calribex.guya.chat.utils.AppUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import backend.BackendState;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The user tab: profile, balance and VIP, do-not-disturb, edit profile, call records, settings. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    private static UserFragment userTab(MainActivity home) {
        home.mCustomTabView.setCurrentItem(3);
        // One second of looper time lets the tab load and refresh its data before it is read.
        run(1000);
        return home.userFragment;
    }

    private static DatumActivity editProfile(UserFragment tab) {
        tab.binding.rlEditUser.performClick();
        // The edit screen must be the next started activity, or the cast fails.
        DatumActivity datum = (DatumActivity) AppHarness.next();
        run(500);
        return datum;
    }

    private static Dialog confirm(View clicked) {
        clicked.performClick();
        run(300);
        // Returns the latest dialog shown so far. If the click opened none, an earlier dialog
        // comes back.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void editedNicknameShowsOnTheUserTabAfterARefresh() {
        MainActivity home = AppHarness.home();
        UserFragment tab = userTab(home);
        assertTrue(texts(home).containsAll(Arrays.asList("google user", String.valueOf(uid()), "60")));
        DatumActivity datum = editProfile(tab);
        Dialog name = confirm(datum.binding.tvNameDatum);
        ((EditText) name.findViewById(R.id.hc)).setText(" Nadia ");
        name.findViewById(R.id.y6).performClick();
        run(500);
        assertEquals("Nadia", backend.state().users.get(uid()).nickName);
        // The local Room copy is updated as well. get(0) assumes the table holds a single user.
        assertEquals("Nadia", RoomDB.getInstance(home).UserDao().getAll().get(0).getNickName());
        datum.finish();
        // Balance and VIP change on the server meanwhile; back on the tab the refresh shows all three.
        backend.setBalance(uid(), 500);
        backend.setVip(uid(), 30);
        // Leaving the tab and coming back makes it fetch the user again, which picks up the
        // backend's new balance and VIP.
        home.mCustomTabView.setCurrentItem(0);
        userTab(home);
        // The expiry date is read from the app's cached user and then expected on the tab as shown
        // text.
        String vipUntil = Constant.mUserEntity.getVipStrExpiredDate();
        assertTrue(Constant.mUserEntity.isVipMember() && !vipUntil.isEmpty());
        assertTrue(texts(home).containsAll(Arrays.asList("Nadia", "500", vipUntil)));
    }

    /** A request to the backend stand-in's HTTP API with the app's session (its client); json null = GET. */
    private static String api(String path, String json) throws Exception {
        // Constant.getFullUrl turns the path into the address of the backend the app is using.
        Request.Builder request = new Request.Builder().url(Constant.getFullUrl(path));
        // A JSON body makes it a POST; without one the builder's default GET is sent.
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        // The request runs synchronously on the test thread and returns the whole body as a
        // string. An I/O failure throws out of the test.
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(request.build()).execute().body().string();
    }

    private static void callAndCancel(long anchor) throws Exception {
        // Places an outgoing call from the user to the anchor, as the app's dialing does.
        String reply = api("/nuwa/guya/call/create", "{\"callType\":0,\"callerRole\":1,\"calleeId\":" + anchor + "}");
        // The channelId digits are cut out of the reply with a regex. If the pattern does not
        // match, replaceAll returns the whole reply, which then goes into the cancel URL.
        api("/nuwa/guya/call/cancel?channelId=" + reply.replaceAll(".*\"channelId\":\"(\\d+)\".*", "$1"), null);
    }

    @Test
    public void callRecordsShowTheOtherPartyAndPageByCursor() throws Exception {
        MainActivity home = AppHarness.home();
        UserFragment tab = userTab(home);
        // Sofia (200003) called the user and gave up; then the user called Luna (200001) 30 times.
        backend.anchorCalls(200003, uid());
        run(500);
        backend.anchorCancels();
        run(500);
        // The incoming call from Sofia started a ringing screen. Clearing the queue keeps it from
        // being taken as the next activity below.
        shadowOf(home).clearNextStartedActivities();
        // Thirty calls to Luna plus Sofia's call make 31 records, one more than a page.
        for (int i = 0; i < 30; i++) callAndCancel(200001);
        // Sofia's status is changed on the backend before the records load, so her row's call icon
        // takes the path checked below.
        backend.setAnchorOnline(200003, 3);
        tab.binding.llCallUser.performClick();
        CallRecordsActivity records = (CallRecordsActivity) AppHarness.next();
        run(500);
        // The first page holds exactly the 30 records the request's pageSize asked for, starting
        // from cursor 0.
        assertEquals(30, records.mAdapter.getData().size());
        assertTrue(backend.log.contains("GET /nuwa/guya/call/records pageId=0&pageSize=30"));
        // Scrolling to the end loads the next page after the last record's cursor.
        records.binding.rlRecords.scrollToPosition(30);
        run(1000);
        assertEquals(31, records.mAdapter.getData().size());
        // The oldest record, Sofia's, comes last as the 31st row.
        assertEquals("Sofia", records.mAdapter.getData().get(30).getNickName());
        // Scrolling again makes sure row 30 has a bound view before getViewByPosition reads it.
        records.binding.rlRecords.scrollToPosition(30);
        run(300);
        // Sofia was the caller, Luna the callee: a tap opens the anchor's profile either way.
        records.mAdapter.getViewByPosition(30, R.id.e9).performClick();
        Intent profile = shadowOf(records).getNextStartedActivity();
        assertEquals(AnchorwomanActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("200003", profile.getStringExtra("anchorId"));
        // The call icon calls an online anchor; for an offline one it only tells she is busy.
        records.mAdapter.getViewByPosition(30, R.id.lg).performClick();
        run(300);
        // No activity was started for Sofia, only the toast.
        assertNull(shadowOf(records).getNextStartedActivity());
        assertEquals(records.getString(R.string.cy), ShadowToast.getTextOfLatestToast());
        records.binding.rlRecords.scrollToPosition(0);
        run(300);
        records.mAdapter.getViewByPosition(0, R.id.e9).performClick();
        // Row 0 is a call the user made, so it opens the callee Luna's profile.
        assertEquals("200001", shadowOf(records).getNextStartedActivity().getStringExtra("anchorId"));
        records.mAdapter.getViewByPosition(0, R.id.lg).performClick();
        run(300);
        // For Luna the call icon starts the dialing screen.
        assertEquals(CallDialingActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doNotDisturbWaitsForConfirmStopsHeartbeatsAndTurnsOffWithOne() {
        MainActivity home = AppHarness.home();
        UserFragment tab = userTab(home);
        BackendState.User me = backend.state().users.get(uid());
        // The switch first opens a dialog; clicking its d9 view leaves the switch off and saves
        // nothing to the backend.
        confirm(tab.binding.switchMuteUser).findViewById(R.id.d9).performClick();
        run(300);
        assertFalse(tab.binding.switchMuteUser.isChecked());
        assertFalse(me.prefs.containsKey("dont_disturb"));
        // A second tap opens the dialog again, this time to be confirmed through its fy view.
        Dialog dialog = confirm(tab.binding.switchMuteUser);
        assertTrue(texts(home).contains(home.getString(R.string.en)));
        dialog.findViewById(R.id.fy).performClick();
        run(500);
        assertTrue(tab.binding.switchMuteUser.isChecked());
        assertEquals("opened", me.dontDisturb);
        // The heartbeat count is recorded so that the next scheduled tick can be checked against
        // it.
        int beats = me.heartbeats;
        home.onSchedule(60);
        run(500);
        // While do-not-disturb is on, the scheduled tick sends no heartbeat.
        assertEquals(beats, me.heartbeats);
        // Turning it off takes a single tap with no dialog. It also sends a heartbeat at once,
        // hence beats + 1.
        tab.binding.switchMuteUser.performClick();
        run(500);
        assertFalse(tab.binding.switchMuteUser.isChecked());
        assertEquals("closed", me.dontDisturb);
        assertEquals(beats + 1, me.heartbeats);
        home.onSchedule(60);
        run(500);
        // With do-not-disturb off, each scheduled tick sends one heartbeat again.
        assertEquals(beats + 2, me.heartbeats);
    }

    @Test
    public void emptyNameIsRefusedAndAnEmptyIntroductionClearsIt() {
        MainActivity home = AppHarness.home();
        DatumActivity datum = editProfile(userTab(home));
        // The request count is taken before the save, so any request sent by it would show up as
        // growth.
        int requests = backend.log.size();
        Dialog name = confirm(datum.binding.tvNameDatum);
        ((EditText) name.findViewById(R.id.hc)).setText("   ");
        name.findViewById(R.id.y6).performClick();
        run(500);
        // A name of only spaces sends no request, and the shown name stays the same.
        assertEquals(requests, backend.log.size());
        assertEquals("google user", datum.binding.tvNameDatum.getText().toString());
        datum.binding.llBioDatum.performClick();
        SelfIntroductionActivity intro = (SelfIntroductionActivity) AppHarness.next();
        // The introduction screen has no such check: blank text is saved trimmed, as an empty introduction.
        intro.binding.etSelf.setText("  ");
        intro.binding.tvSaveSelf.performClick();
        run(500);
        // Robolectric does not deliver results between activities by itself, so the introduction's
        // result is handed to the edit screen here.
        shadowOf(datum).receiveResult(intro.getIntent(), shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        assertTrue(intro.isFinishing());
        assertTrue(backend.log.contains("POST /nuwa/guya/user-info/edit {\"intro\":\"\"}"));
        assertEquals("", backend.state().users.get(uid()).intro);
        // An empty introduction hides its text view on the edit screen.
        assertEquals(View.GONE, datum.binding.tvIntro.getVisibility());
    }

    private static Dialog updateDialog() {
        // Scans every dialog shown so far and returns the first showing one whose x4 text starts
        // with "A new version", or null. A non-TextView under that id would throw
        // ClassCastException.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View hint = d.findViewById(R.id.x4);
            if (d.isShowing() && hint != null && ((TextView) hint).getText().toString().startsWith("A new version")) return d;
        }
        return null;
    }

    @Test
    public void updateCheckFollowsBasicDataVersion() {
        MainActivity home = AppHarness.home();
        userTab(home).binding.llSetUser.performClick();
        SettingActivity settings = (SettingActivity) AppHarness.next();
        // Settings shows the version label followed by " 1.0.0".
        assertTrue(texts(settings).contains(settings.getString(R.string.f8) + " 1.0.0"));
        settings.binding.clUpdatesSetting.performClick();
        // The check on the current version only shows a toast and opens no update dialog.
        assertEquals(settings.getString(R.string.f2), ShadowToast.getTextOfLatestToast());
        assertNull(updateDialog());
        // A newer version reaches the app with basic-data at the next start, which offers it at once.
        backend.setVersionName("1.1.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHarness.await(MainActivity.class, 20000);
        // Closing the dialog offered at start-up through its d9 view leaves none showing.
        updateDialog().findViewById(R.id.d9).performClick();
        assertNull(updateDialog());
        settings.binding.clUpdatesSetting.performClick();
        // Once the newer version is known, the check in settings offers the update dialog.
        assertTrue(updateDialog() != null);
    }

    @Test
    public void diamondHistoryShowsCreditsAndSpends() throws Exception {
        MainActivity home = AppHarness.home();
        // The gift's sign is the md5 of the receiver id, a fixed middle part and the gift id,
        // joined by '*'. The backend books the spend from this request.
        api("/nuwa/guya/gift/send", "{\"giftId\":\"102\",\"recvId\":\"200001\",\"sign\":\"" + AppUtils.md5("200001*yame*102") + "\"}");
        userTab(home).binding.llDiamondUser.performClick();
        Activity history = AppHarness.next();
        run(500);
        // Newest first: the gift spent 19, the welcome reward credited 60.
        String shown = String.join("|", texts(history));
        // The expected order is Gift, any one text, -19, then Reward, any one text, +60. The
        // joined string is also the failure message, so a mismatch shows what was on screen.
        assertTrue(shown, shown.matches(".*Gift\\|[^|]+\\|-19\\|Reward\\|[^|]+\\|\\+60.*"));
    }
}
