/*
 * Hosts a two-tab ViewPager. The first page is a RecommendChildFragment and the second an
 * AttentionFragment, with titles taken from two string resources in the same order. Tabs use
 * custom views from the adapter. The selected tab gets fake-bold 20sp text and a visible marker
 * view, and unselected tabs get plain 14sp text with the marker hidden. Tab selection and page
 * swipes both update index and keep the tab styling in step with the visible page.
 */
package com.calribex.guya.chat.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.binaryfork.spanny.Spanny;
import com.google.android.material.tabs.TabLayout;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.BaseFragment;
import com.calribex.guya.chat.ui.adapter.ViewPagerFragmentAdapter;
import com.calribex.guya.chat.utils.StatusBarUtil;
import com.calribex.guya.chat.views.FakeBoldSpan;
import com.calribex.guya.databinding.FragmentRecommendBinding;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements View.OnClickListener {
    public FragmentRecommendBinding binding;
    public List<String> stringList;
    public List<Fragment> fragmentData;
    /**
     * Tab titles, kept in the same order as fragmentData because the adapter indexes both lists by
     * position.
     */
    public String[] strArray = null;
    /**
     * Position of the current page, written by both the tab listener and the page listener.
     */
    public int index;

    public RecommendChildFragment recommendChildFragment;

    @Override
    public int setLayoutResId() {
        return R.layout.bx;
    }

    @Override
    public void initView() {
        binding = (FragmentRecommendBinding) mViewBinding;
        initStatus();
    }

    /**
     * Sizes the spacer view to the status bar height. The cast assumes the spacer's parent is a
     * LinearLayout.
     */
    public final void initStatus() {
        int statusHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.viewReStatusBar.getLayoutParams();
        params.height = statusHeight;
        binding.viewReStatusBar.setLayoutParams(params);
    }

    @Override
    public void initData() {
        stringList = new ArrayList<>();
        fragmentData = new ArrayList<>();
        stringList.add(mActivity.getResources().getString(R.string.jj));
        stringList.add(mActivity.getResources().getString(R.string.a_));
        // toArray fills the pre-sized array in list order.
        strArray = new String[stringList.size()];
        stringList.toArray(strArray);
        recommendChildFragment = RecommendChildFragment.newInstance(strArray[0]);
        fragmentData.add(recommendChildFragment);
        fragmentData.add(AttentionFragment.newInstance(strArray[1]));
        setTabStyle();
        initListener();
    }

    public final void setTabStyle() {
        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentData, mActivity, strArray);
        // setupWithViewPager links tab taps to page changes, so the adapter must be set before
        // that call.
        binding.reTabs.clearOnTabSelectedListeners();
        binding.reViewPager.setAdapter(viewPagerFragmentAdapter);
        binding.reTabs.setupWithViewPager(binding.reViewPager);
        try {
            // The limit equals the tab count, so both pages stay alive when switching. Any
            // exception is ignored.
            binding.reViewPager.setOffscreenPageLimit(binding.reTabs.getTabCount());
        } catch (Exception e) {

        }
        for (int i = 0; i < binding.reTabs.getTabCount(); i++) {
            TabLayout.Tab tab = binding.reTabs.getTabAt(i);
            tab.setCustomView(viewPagerFragmentAdapter.getTabView(i));
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.vz);
            // The first tab is styled as selected here, because the listener is attached later in
            // initListener and does not fire for the initial selection.
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.a7));
                Spanny spanny = new Spanny();
                spanny.append(tv.getText().toString(), new FakeBoldSpan());
                tv.setText(spanny);
                tv.setTextSize(20);
                View iv = tab.getCustomView().findViewById(R.id.ya);
                iv.setVisibility(View.VISIBLE);
            } else {
                tv.setTextSize(14);
            }
        }
    }

    public final void initListener() {
        // Tab selection only restyles the views and records the position; page switching comes
        // from the setupWithViewPager link.
        binding.reTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv = (TextView) view.findViewById(R.id.vz);
                Spanny spanny = new Spanny();
                spanny.append(tv.getText().toString(), new FakeBoldSpan());
                tv.setText(spanny);
                tv.setTextColor(getResources().getColor(R.color.i_));
                tv.setTextSize(20);
                View iv = view.findViewById(R.id.ya);
                iv.setVisibility(View.VISIBLE);
                index = tab.getPosition();
            }

            @Override
            @SuppressLint("NewApi")
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.vz);
                Spanny spanny = new Spanny();
                // Appending with an Integer as the span adds no styling, so the text is rebuilt
                // without FakeBoldSpan.
                spanny.append(tv.getText().toString(), Integer.valueOf(0));
                tv.setText(spanny);
                tv.setTextColor(getResources().getColor(R.color.ia));
                tv.setTextSize(14);
                View iv = tab.getCustomView().findViewById(R.id.ya);
                iv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.reViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                // A swipe selects the matching tab so its styling follows. Selecting a tab that is
                // already selected reaches the empty onTabReselected.
                binding.reTabs.selectTab(binding.reTabs.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View view) {

    }
}
