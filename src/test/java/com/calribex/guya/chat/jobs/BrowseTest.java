package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;
import static com.calribex.guya.chat.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.CallNetUtils;
import com.calribex.guya.databinding.ItemRecommendBinding;
import com.calribex.guya.chat.room.data.LocalBlackListEntity;
import com.calribex.guya.chat.ui.activity.AnchorwomanActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.WebActivity;
import com.calribex.guya.chat.ui.fragment.AttentionFragment;
import com.calribex.guya.chat.ui.fragment.RecommendChildFragment;
import com.calribex.guya.chat.utils.FileCopyHelper;
import com.calribex.guya.chat.utils.FiltrationBlackListDataGuYaUtil;
import com.calribex.guya.chat.vm.RecommendBean;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.to.aboomy.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Browse anchors on the home tab (recommended, followed, banner, new-user offer). */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Set again before every test: AppHarness.home restarts the backend and clears the app's
     * process-wide state, so no test depends on another having run first.
     */
    private MainActivity home;
    private RecommendChildFragment popular;

    @Before
    public void home() {
        home = AppHarness.home();
        popular = home.recommendFragment.recommendChildFragment;
    }

    /** Lets time pass until the condition holds (the stand-ins answer in real time), for up to 10 s of simulated time. */
    static void until(BooleanSupplier condition) {
        // The condition is checked before each step, so one that already holds costs no time. On
        // timeout the loop just returns, so the caller's assertions report the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) run(100);
    }

    private static void scrollToEnd(RecyclerView list, BooleanSupplier loaded) {
        // Reaching the last row lets the adapter's load-more module ask for the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        until(loaded);
        // The extra 300 ms lets the rows that just arrived bind before the caller reads the views.
        run(300);
    }

    private static List<String> uids(List<RecommendBean.DataDTO.UserShowsDTO> shows) {
        // Rows are compared by uid, so order and duplicates can be checked as well as the count.
        return shows.stream().map(RecommendBean.DataDTO.UserShowsDTO::getUid).collect(Collectors.toList());
    }

    private static long requests(String what) {
        // Counts every logged line that contains the text anywhere. A fragment such as "pageNo=3"
        // matches whichever endpoint carries it; log lines look like "GET
        // /nuwa/guya/common/user-anchor region=all&pageNo=2&pageSize=15".
        return backend.log.stream().filter(l -> l.contains(what)).count();
    }

    private AttentionFragment following() {
        // Switching the pager to page 1 shows the followed list; fragmentData index 1 is that same
        // fragment.
        home.recommendFragment.binding.reViewPager.setCurrentItem(1);
        run(300);
        return (AttentionFragment) home.recommendFragment.fragmentData.get(1);
    }

    @Test
    public void browseRecommendedPagesAndOpenProfile() {
        // The first page holds 15 anchors, matching pageSize=15 in the request.
        assertEquals(15, popular.recommendAdapter.getData().size());
        assertTrue(texts(home).containsAll(List.of("Luna", "Online", "Philippines", "Mia", "United States")));
        // Changing Luna's state before scrolling gives the online-status refresh that follows a
        // change to report; row 1 later reads "Offline".
        backend.setAnchorOnline(200001, 3);
        // Waits for both the second page (5 more rows, 15 + 5 = 20) and at least one online-status
        // request.
        scrollToEnd(popular.binding.reRl, () -> popular.recommendAdapter.getData().size() == 20 && requests("online-status") > 0);
        assertTrue(backend.log.contains("GET /nuwa/guya/common/user-anchor region=all&pageNo=2&pageSize=15"));
        assertEquals(20, popular.recommendAdapter.getData().size());
        assertTrue(backend.log.contains("GET /nuwa/guya/common/online-status region=all&role=0"));

        // Scrolling back to the top lays out the first rows again, since
        // findViewHolderForAdapterPosition returns null for rows that are not attached. Position 1
        // holds Luna.
        popular.binding.reRl.scrollToPosition(0);
        run(300);
        View row = popular.binding.reRl.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(home).contains("Offline"));
        row.findViewById(R.id.ez).performClick();
        // The click only starts an intent; next builds and resumes the profile from it.
        Activity profile = AppHarness.next();
        assertTrue(profile instanceof AnchorwomanActivity);
        assertTrue(texts(profile).containsAll(List.of("Luna", "ID:200001")));
    }

    @Test
    public void lastPageAddsNothing() {
        scrollToEnd(popular.binding.reRl, () -> popular.recommendAdapter.getData().size() == 20);
        // This condition should never become true, so until runs to its limit and gives the app
        // every chance to request a third page.
        scrollToEnd(popular.binding.reRl, () -> requests("pageNo=3") > 0);
        // The second page was short, so the list has ended and asks for no third page.
        assertEquals(0, requests("pageNo=3"));
        // Comparing the distinct count with the size shows that no anchor appears twice across the
        // two pages.
        assertEquals(20, uids(popular.recommendAdapter.getData()).stream().distinct().count());
        assertEquals(20, popular.recommendAdapter.getData().size());
    }

    @Test
    public void anchorWithoutCountryCodeShowsTheRegionsDefault() {
        backend.state().anchors.get(200001L).countryCode = null;
        popular.binding.reRefreshLayout.autoRefresh();
        // Waiting for the null country code proves the refreshed data has arrived, not the rows
        // loaded earlier.
        until(() -> popular.recommendAdapter.getData().stream().anyMatch(a -> "200001".equals(a.getUid()) && a.getCountryCode() == null));
        run(500);
        ItemRecommendBinding luna = DataBindingUtil.getBinding(popular.binding.reRl.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Luna", luna.tvNameRecommend.getText().toString());
        assertEquals("United States", luna.tvCountry.getText().toString());
    }

    @Test
    public void blackListedAnchorsAreFilteredFromBothLists() {
        // Follows 200002 through the app's own network call first, so the anchor is also in the
        // followed list.
        CallNetUtils.getInstance().setAttention("200002", 0);
        until(() -> requests("user-show/detail/follow") > 0);
        FiltrationBlackListDataGuYaUtil.addLocalBlackGuYa(new LocalBlackListEntity(200002, 1));
        AttentionFragment following = following();
        following.binding.attRefreshLayout.autoRefresh();
        popular.binding.reRefreshLayout.autoRefresh();
        // Waits for the followed list to have been requested twice and for the popular list to
        // drop from 15 to 14 rows.
        until(() -> requests("user-follow") == 2 && popular.recommendAdapter.getData().size() == 14);
        run(500);
        // The stand-in still serves the anchor (its black list is empty): the app drops it.
        assertTrue(backend.state().users.get(AppHarness.uid()).blacklist.isEmpty());
        assertEquals(14, popular.recommendAdapter.getData().size());
        assertFalse(uids(popular.recommendAdapter.getData()).contains("200002"));
        // No rows, because the only followed anchor is the black-listed one.
        assertEquals(0, following.attentionAdapter.getData().size());
    }

    /** Follows the first anchors, then refreshes the followed list. */
    private static void follow(AttentionFragment following, int anchors) {
        for (int i = 1; i <= anchors; i++) {
            CallNetUtils.getInstance().setAttention(String.valueOf(200000 + i), 0);
            // n copies i because the lambda needs an effectively final variable.
            int n = i;
            until(() -> requests("user-show/detail/follow") == n);
        }
        following.binding.attRefreshLayout.autoRefresh();
    }

    @Test
    public void followedListEmptyThenNewestFirstInPagesOfTen() {
        AttentionFragment following = following();
        assertEquals(View.VISIBLE, following.binding.icNoData.getVisibility());
        assertTrue(texts(home).contains("You have not followed anyone yet"));
        follow(following, 12);
        until(() -> following.attentionAdapter.getData().size() == 10);
        List<String> rows = uids(following.attentionAdapter.getData());
        assertEquals(10, rows.size());
        // 200012 was followed last, so it comes first.
        assertEquals("200012", rows.get(0));
        assertEquals(View.GONE, following.binding.icNoData.getVisibility());
        // The tenth row's pageId is the cursor the app must send for the next page; the logged
        // request is checked against it.
        String cursor = following.attentionAdapter.getData().get(9).getPageId();

        scrollToEnd(following.binding.attRl, () -> following.attentionAdapter.getData().size() == 12);
        assertTrue(backend.log.contains("GET /nuwa/guya/common/user-follow pageId=" + cursor + "&pageSize=10"));
        rows = uids(following.attentionAdapter.getData());
        assertEquals(12, rows.size());
        // The second page brought only 2 rows (12 − 10), ending with the oldest follow.
        assertEquals("200001", rows.get(11));

        // The short page ended the list: its footer asks for no page after it.
        assertEquals(LoadMoreStatus.End, following.attentionAdapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void followedListKeepsItsRowsWhenMoreFailsToLoad() {
        AttentionFragment following = following();
        follow(following, 10);
        until(() -> following.attentionAdapter.getData().size() == 10);
        backend.stop();
        BaseLoadMoreModule more = following.attentionAdapter.getLoadMoreModule();
        scrollToEnd(following.binding.attRl, () -> more.getLoadMoreStatus() == LoadMoreStatus.Fail);
        assertEquals(LoadMoreStatus.Fail, more.getLoadMoreStatus());
        // The first page's 10 rows stay, and the no-data view stays hidden.
        assertEquals(10, following.attentionAdapter.getData().size());
        assertEquals(View.GONE, following.binding.icNoData.getVisibility());
    }

    @Test
    public void newUserOfferOrQuickPaySheet() {
        // A new user has no spending recorded yet, so clDiamond opens the offer dialog.
        popular.binding.clDiamond.performClick();
        until(() -> texts(home).contains("50% OFF"));
        List<String> offer = texts(home);
        assertTrue(offer.containsAll(List.of("300", "+0", "50% OFF")));
        String price = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.a10)).getText().toString();
        // Only the currency prefix is checked, not an amount.
        assertTrue(price, price.startsWith("US$"));
        // The dialog's background video is copied out of the app's assets.
        assertTrue(new File(FileCopyHelper.getFilePath(home, "bg_user_default.mp4")).length() > 0);
        ShadowDialog.getLatestDialog().dismiss();

        // A user who has spent diamonds gets no offer: the quick-pay sheet opens instead.
        backend.setTotalCost(AppHarness.uid(), 100);
        popular.binding.clDiamond.performClick();
        until(() -> texts(home).contains(home.getString(R.string.af)));
        assertTrue(texts(home).contains(home.getString(R.string.af)));
        assertFalse(texts(home).contains("50% OFF"));
    }

    @Test
    public void bannersOpenQuickPayOrWebPage() {
        // The Banner's first child is its ViewPager; its children 0 and 1 are the two banners
        // clicked below.
        ViewPager pages = (ViewPager) ((Banner) popular.headView.findViewById(R.id.c1)).getChildAt(0);
        pages.getChildAt(0).performClick();
        run(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(home).contains(home.getString(R.string.af)));
        ShadowDialog.getLatestDialog().dismiss();

        pages.getChildAt(1).performClick();
        Activity web = AppHarness.next();
        assertTrue(web instanceof WebActivity);
        assertEquals(backend.host() + "/web/guide?app=Guya", web.getIntent().getStringExtra("url"));
    }
}
