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
}
