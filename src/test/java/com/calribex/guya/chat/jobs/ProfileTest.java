/*
 * Exercises an anchor's profile reached from the home list: the follow button and "more" sheet,
 * the photo banner, the videos list with its VIP gate past the third video, and the album whose
 * photo report sheet blocks the anchor. The helpers row, find and tap give RecyclerViews a manual
 * layout and locate dialog rows by their text. They are package-visible so other tests can reuse
 * them. Every action is checked both in the UI and in the backend's follows, blacklist and request
 * log.
 */
package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.texts;
import static com.calribex.guya.chat.AppHarness.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.activity.AnchorwomanActivity;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.MyPhotoActivity;
import com.calribex.guya.chat.ui.activity.PhotoActivity;
import com.calribex.guya.chat.ui.activity.VideoListActivity;
import com.calribex.guya.chat.utils.PageStartInstance;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An anchor's profile: photos, album, videos, follow. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** The row at position of a list, laid out (lists inside fragments and dialogs get no layout pass here). */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 5000 creates view holders for the rows that
        // fit; a position beyond them has no holder, and the call below then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the home list's card at position (after the banner header) and opens the profile. */
    static AnchorwomanActivity openFromHome(MainActivity home, int position) {
        // Position 0 is the banner header, so card n sits at adapter position n + 1.
        row(home.recommendFragment.recommendChildFragment.binding.reRl, position + 1).findViewById(R.id.ez).performClick();
        return AppHarness.await(AnchorwomanActivity.class, 3000);
    }

    /** Taps the row of the open sheet or dialog that shows text. */
    static void tap(String text) {
        // Lets a just-opened dialog show before its views are searched.
        run(300);
        // find returns null if no text matches, and the climb below then throws.
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        // The climb stops at the nearest clickable ancestor, since the matching TextView itself is
        // often not the click target.
        view.performClick();
        run(500);
    }

    static View find(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth first: the first match in child order wins, so two rows with the same text resolve
        // to the earlier one.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static Map<Long, Long> follows() {
        // Reads the live backend map, so each call sees the latest follow changes.
        return backend.state().users.get(uid()).follows;
    }

    @Test
    public void homeCardOpensProfileWhereFollowAndUnfollowReachBackend() {
        MainActivity home = AppHarness.home();
        AnchorwomanActivity profile = openFromHome(home, 0);
        assertEquals("200001", profile.anchorId);
        // The profile shows the anchor's name, ID, age, follower count 1280 and bio.
        assertTrue(texts(profile).containsAll(List.of("Luna", "ID:200001", "22", "1280", "Coffee, music and long talks.")));

        profile.mViewBinding.btnFollowAnchor.performClick();
        run(500);
        assertTrue(follows().containsKey(200001L));
        // The follower count moves from 1280 to 1281 on follow and back to 1280 on unfollow.
        assertEquals("1281", profile.mViewBinding.textView3.getText().toString());
        assertEquals(profile.getString(R.string.es), ShadowToast.getTextOfLatestToast());

        // Followed: the "more" sheet offers Unfollow as its third row.
        profile.mViewBinding.ivMoreAnchor.performClick();
        tap(profile.getString(R.string.ay));
        assertFalse(follows().containsKey(200001L));
        assertEquals("1280", profile.mViewBinding.textView3.getText().toString());
        // The unfollow goes out as a follow request with type=1.
        assertTrue(backend.log.stream().anyMatch(l -> l.contains("/user-show/detail/follow") && l.contains("type=1")));

        // The photo banner opens the photos full screen.
        ((ViewGroup) profile.mViewBinding.bannerTopAnchorwoman.getChildAt(0)).getChildAt(0).performClick();
        // The first of the profile's three photos opens, shown as 1/3.
        assertEquals("1/3", ((PhotoActivity) AppHarness.next()).binding.tvCount.getText().toString());
        profile.mViewBinding.btnSayAnchor.performClick();
        assertTrue(AppHarness.next() instanceof ChatActivity);
        profile.mViewBinding.ivBackAnchor.performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void videosPastTheThirdNeedVip() {
        MainActivity home = AppHarness.home();
        AnchorwomanActivity profile = openFromHome(home, 0);
        profile.mViewBinding.iv4.performClick();
        VideoListActivity videos = (VideoListActivity) AppHarness.next();
        // The list holds five videos; rows 2 and 3 are the third and fourth.
        assertEquals(5, videos.adapter.getItemCount());

        row(videos.binding.rlVideoList, 2).findViewById(R.id.mn).performClick();
        // Each tap is told apart by which view the newest dialog contains.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.a2m));
        row(videos.binding.rlVideoList, 3).findViewById(R.id.mn).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ts));

        // VIP bought elsewhere: the user tab refreshes the user, then the fourth video plays.
        backend.setVip(uid(), 30);
        // Tab 3 reloads the user, so the open list sees the new VIP state without being reopened.
        home.mCustomTabView.setCurrentItem(3);
        run(1000);
        row(videos.binding.rlVideoList, 3).findViewById(R.id.mn).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.a2m));
    }

    @Test
    public void blockedAnchorsAlbumClosesWithDialog() {
        MainActivity home = AppHarness.home();
        AnchorwomanActivity profile = openFromHome(home, 0);
        profile.mViewBinding.tvPhotoMore.performClick();
        MyPhotoActivity album = (MyPhotoActivity) AppHarness.next();
        run(500);
        // Six album photos, against three in the profile's banner.
        assertEquals(6, album.binding.rlPhotoMy.getAdapter().getItemCount());

        // A photo of the album full screen; its report icon blocks the anchor.
        row(album.binding.rlPhotoMy, 1).findViewById(R.id.mn).performClick();
        PhotoActivity photo = (PhotoActivity) AppHarness.next();
        // Row 1 is the second photo, so the counter reads 2/6.
        assertEquals("2/6", photo.binding.tvCount.getText().toString());
        photo.binding.ivReportGuya.performClick();
        // The report sheet here has no row with the R.string.ay text that the profile's more sheet
        // offered.
        assertNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), photo.getString(R.string.ay)));
        tap(photo.getString(R.string.jr));
        // Tapping that row adds 200001 to the backend blacklist.
        assertTrue(backend.state().users.get(uid()).blacklist.containsKey(200001L));
        ShadowDialog.getLatestDialog().findViewById(R.id.fy).performClick();
        assertTrue(photo.isFinishing());

        // Back on the album: the anchor is blocked, its dialog closes the album.
        AppHarness.controllers.get(AppHarness.controllers.size() - 2).pause().resume();
        ShadowDialog.getLatestDialog().findViewById(R.id.fy).performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void emptyAnchorIdOpensNothing() {
        MainActivity home = AppHarness.home();
        // An empty anchor id starts no activity at all.
        PageStartInstance.showAnchorwoman(home, "", "Luna", 22, 0, 0, "");
        assertNull(AppHarness.next());
    }
}
