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
import com.zhy.http.okhttp.OkHttpUtils;

import backend.BackendState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Issue 21: the user tab: profile, balance and VIP, do-not-disturb, edit profile, call records, settings. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    private static UserFragment userTab(MainActivity home) {
        home.mCustomTabView.setCurrentItem(3);
        run(1000);
        return home.userFragment;
    }

    private static DatumActivity editProfile(UserFragment tab) {
        tab.binding.rlEditUser.performClick();
        DatumActivity datum = (DatumActivity) AppHarness.next();
        run(500);
        return datum;
    }

    private static Dialog confirm(View clicked) {
        clicked.performClick();
        run(300);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void editedNicknameShowsOnTheUserTabAfterARefresh() {
        MainActivity home = AppHarness.home();
        UserFragment tab = userTab(home);
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("google user", String.valueOf(uid()), "60")));
        DatumActivity datum = editProfile(tab);
        Dialog name = confirm(datum.binding.tvNameDatum);
        ((EditText) name.findViewById(R.id.hc)).setText(" Nadia ");
        name.findViewById(R.id.y6).performClick();
        run(500);
        assertEquals("Nadia", backend.state().users.get(uid()).nickName);
        assertEquals("Nadia", RoomDB.getInstance(home).UserDao().getAll().get(0).getNickName());
        datum.finish();
        // Balance and VIP change on the server meanwhile; back on the tab the refresh shows all three.
        backend.setBalance(uid(), 500);
        backend.setVip(uid(), 30);
        home.mCustomTabView.setCurrentItem(0);
        userTab(home);
        String vipUntil = Constant.mUserEntity.getVipStrExpiredDate();
        assertTrue(Constant.mUserEntity.isVipMember() && !vipUntil.isEmpty());
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("Nadia", "500", vipUntil)));
    }

    /** A call the user places and cancels, through the backend stand-in's HTTP API with the app's session (its client). */
    private static void callAndCancel(long anchor) throws Exception {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        String reply = client.newCall(new Request.Builder().url(Constant.getFullUrl("/nuwa/guya/call/create")).post(RequestBody.create(
                MediaType.parse("application/json"), "{\"callType\":0,\"callerRole\":1,\"calleeId\":" + anchor + "}")).build()).execute().body().string();
        String channel = reply.replaceAll(".*\"channelId\":\"(\\d+)\".*", "$1");
        client.newCall(new Request.Builder().url(Constant.getFullUrl("/nuwa/guya/call/cancel?channelId=" + channel)).build()).execute().close();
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
        shadowOf(home).clearNextStartedActivities();
        for (int i = 0; i < 30; i++) callAndCancel(200001);
        backend.setAnchorOnline(200003, 3);
        tab.binding.llCallUser.performClick();
        CallRecordsActivity records = (CallRecordsActivity) AppHarness.next();
        run(500);
        assertEquals(30, records.mAdapter.getData().size());
        assertTrue(backend.log.contains("GET /nuwa/guya/call/records pageId=0&pageSize=30"));
        // Scrolling to the end loads the next page after the last record's cursor.
        records.binding.rlRecords.scrollToPosition(30);
        run(1000);
        assertEquals(31, records.mAdapter.getData().size());
        assertEquals("Sofia", records.mAdapter.getData().get(30).getNickName());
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
        assertNull(shadowOf(records).getNextStartedActivity());
        assertEquals(records.getString(R.string.cy), ShadowToast.getTextOfLatestToast());
        records.binding.rlRecords.scrollToPosition(0);
        run(300);
        records.mAdapter.getViewByPosition(0, R.id.e9).performClick();
        assertEquals("200001", shadowOf(records).getNextStartedActivity().getStringExtra("anchorId"));
        records.mAdapter.getViewByPosition(0, R.id.lg).performClick();
        run(300);
        assertEquals(CallDialingActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }
}
