/*
 * End-to-end tests of reporting and blocking anchors from their profile and of the black list
 * screen. Each test signs in, opens a profile from the home list with ProfileTest's helpers, and
 * checks a block in three places: the server user's blacklist map, the local Room black list table
 * and the home recommend adapter's data. openBlackList reaches the list screen through the Me tab.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.texts;
import static com.calribex.guya.chat.AppHarness.uid;
import static com.calribex.guya.chat.jobs.ProfileTest.find;
import static com.calribex.guya.chat.jobs.ProfileTest.openFromHome;
import static com.calribex.guya.chat.jobs.ProfileTest.row;
import static com.calribex.guya.chat.jobs.ProfileTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.activity.AnchorwomanActivity;
import com.calribex.guya.chat.ui.activity.BlackListActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Report or block an anchor; manage the black list. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    static Map<Long, long[]> blocked() {
        // Keys are blocked anchor uids; the long[] values are not read here.
        return backend.state().users.get(uid()).blacklist;
    }

    static boolean onHome(MainActivity home, String uid) {
        // Compares against the anchor's uid string, so callers pass "200001", not a number.
        return home.recommendFragment.recommendChildFragment.recommendAdapter.data.stream().anyMatch(a -> uid.equals(a.getUid()));
    }

    static BlackListActivity openBlackList(MainActivity home) {
        // Tab 3 shows userFragment, whose llBlankUser row starts BlackListActivity.
        home.mCustomTabView.setCurrentItem(3);
        run(500);
        home.userFragment.binding.llBlankUser.performClick();
        BlackListActivity list = (BlackListActivity) AppHarness.next();
        run(500);
        return list;
    }

    @Test
    public void blockFromProfileListsAnchorAndDropsItFromHome() {
        MainActivity home = AppHarness.home();
        assertTrue(onHome(home, "200001"));
        AnchorwomanActivity profile = openFromHome(home, 0);
        profile.mViewBinding.ivMoreAnchor.performClick();
        // tap clicks the view showing R.string.jr in the menu the more button opened.
        tap(profile.getString(R.string.jr));
        assertTrue(blocked().containsKey(200001L));
        assertNotNull(RoomDB.getInstance(profile).LocalBlackListDao().queryLocalBlack(200001L));
        assertTrue(texts(profile).contains(profile.getString(R.string.js)));
        assertFalse(onHome(home, "200001"));

        // Reporting a blocked anchor again shows the block dialog instead of the reasons.
        profile.mViewBinding.ivMoreAnchor.performClick();
        tap(profile.getString(R.string.jk));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tu));
        ShadowDialog.getLatestDialog().findViewById(R.id.fy).performClick();
        // Confirming with R.id.fy finishes the profile screen.
        assertTrue(profile.isFinishing());

        BlackListActivity list = openBlackList(home);
        assertEquals(1, list.mAdapter.getItemCount());
        assertTrue(texts(list).contains("Luna"));
        // The block time is shown as yyyy-MM-dd HH:mm and matched by pattern, since its value
        // depends on the clock.
        assertTrue(texts(list).stream().anyMatch(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")));
        assertEquals(View.GONE, list.binding.icNoData.getVisibility());
    }

    @Test
    public void reportWithReasonBlocksAndUnblockBringsAnchorBack() {
        MainActivity home = AppHarness.home();
        // Index 1 of the home list; its uid is read from the profile instead of assumed.
        AnchorwomanActivity profile = openFromHome(home, 1);
        String id = profile.anchorId;
        profile.mViewBinding.ivMoreAnchor.performClick();
        tap(profile.getString(R.string.jk));
        tap(profile.getString(R.string.jn));
        TextView fraud = (TextView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.jn));
        // The chosen reason's text turns to this color.
        assertEquals(Color.parseColor("#A33EFF"), fraud.getCurrentTextColor());
        // Submitting with R.id.fy both reports and blocks, as the server's blacklist shows next.
        ShadowDialog.getLatestDialog().findViewById(R.id.fy).performClick();
        run(500);
        assertTrue(blocked().containsKey(Long.parseLong(id)));
        assertTrue(texts(profile).contains(profile.getString(R.string.a2)));
        assertFalse(onHome(home, id));

        BlackListActivity list = openBlackList(home);
        // R.id.ls in row 0, the only row, removes the anchor from the list.
        row(list.binding.rlBlank, 0).findViewById(R.id.ls).performClick();
        run(500);
        assertTrue(blocked().isEmpty());
        assertNull(RoomDB.getInstance(list).LocalBlackListDao().queryLocalBlack(Long.parseLong(id)));
        assertEquals(0, list.mAdapter.getItemCount());
        // An emptied list shows icNoData again.
        assertEquals(View.VISIBLE, list.binding.icNoData.getVisibility());

        // The home list's refresh shows the anchor again.
        home.recommendFragment.recommendChildFragment.binding.reRefreshLayout.autoRefresh();
        // 2 s of looper time for the refresh request and its answer.
        run(2000);
        assertTrue(onHome(home, id));
    }
}
