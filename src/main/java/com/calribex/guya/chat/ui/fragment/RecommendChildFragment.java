/*
 * Shows a two-column staggered grid of users, loaded from the server one page at a time, with a
 * banner header built from banner rows stored in the local Room database. Pull-to-refresh goes
 * back to page 1 and replaces the list, while load-more moves to the next page and appends. The
 * shared refresh flag tells the single response callback which of the two happened. Each time
 * scrolling stops, online statuses are fetched and merged into the adapter's items, and the
 * floating match button is shown again. A countdown in tvTimeDiamond runs while the fragment is
 * resumed and saves its remaining seconds on pause, so a later resume on the same day continues
 * from there.
 */
package com.calribex.guya.chat.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.match.MatchActivity;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.BannersEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseFragment;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.WebActivity;
import com.calribex.guya.chat.ui.adapter.RecommendAdapter;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.FileCopyHelper;
import com.calribex.guya.chat.utils.FiltrationBlackListDataGuYaUtil;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.utils.NewUserTopUpDialogUtils;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.PermissionsUtils;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.utils.TimerTaskHelper;
import com.calribex.guya.chat.views.ImageHolderCreator;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.AnchorStatusGuYaBean;
import com.calribex.guya.chat.vm.NewUserTopUpActivityBean;
import com.calribex.guya.chat.vm.PermissionsEventBean;
import com.calribex.guya.chat.vm.RecommendBean;
import com.calribex.guya.databinding.FragmentRecommendChildBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The timer helper sends its ticks to onSchedule, and the permission request sends its result to
 * permissionsCall.
 */
public class RecommendChildFragment extends BaseFragment implements TimerTaskHelper.OnTimerListener, PermissionsEventBean.IPermissionsCall {

    public FragmentRecommendChildBinding binding;
    public RecommendAdapter recommendAdapter;
    /**
     * One-based page number that getNetData asks for next.
     */
    public int pageNO = 1;
    public int pageSize = 15;
    /**
     * True means the next successful response replaces the list, false means it is appended. The
     * refresh listener and the load-more listener each set it before calling getNetData.
     */
    public boolean refresh = true;

    public RxPermissions rxPermissions;
    public View headView;
    /**
     * Seconds the countdown starts from for this resume. showTime is what remains after the latest
     * tick, and that value is what onPause saves.
     */
    public int downTotalTime;
    public int showTime;
    public TimerTaskHelper countDownTaskHelper;
    /**
     * Blocks repeated taps on the match button while a permission request is open. permissionsCall
     * clears it.
     */
    public boolean isClickMatch = false;

    /**
     * The tab title is stored under the "name" argument; this class never reads it back.
     */
    public static RecommendChildFragment newInstance(String pageName) {
        RecommendChildFragment fragment = new RecommendChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", pageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.by;
    }

    @Override
    public void initView() {
        binding = (FragmentRecommendChildBinding) mViewBinding;
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns by itself. Calling invalidateSpanAssignments on every scroll-state
        // change makes it recompute column placement on the next layout instead.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.reRl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        binding.reRl.setLayoutManager(staggeredGridLayoutManager);
        recommendAdapter = new RecommendAdapter(new ArrayList<>());
        // headView must be assigned before initHeadBanner runs, because that method looks up the
        // banner inside it. The banner is set up before the header is added to the adapter.
        headView = LayoutInflater.from(mContext).inflate(R.layout.d0, null, false);
        initHeadBanner();
        recommendAdapter.addHeaderView(headView);
        binding.reRl.setAdapter(recommendAdapter);
        initListener();
        LoadWebP.loadWebPImage(mActivity, binding.ivDiamond, R.mipmap.f1);
        LoadWebP.loadWebPImage(mActivity, binding.ivMatchBtn, R.mipmap.af);
        rxPermissions = new RxPermissions(this);
    }

    public final void initListener() {
        // This runs on every scroll-state change, not just idle. The match button is hidden while
        // the list is dragged or settling and comes back when it stops.
        binding.reRl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                setMatchAnimation(newState);
            }
        });
        binding.reRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh is called straight away, so the spinner stops without waiting for
                // the response; the list only changes when onSuccess arrives.
                pageNO = 1;
                refresh = true;
                getNetData();
                binding.reRefreshLayout.finishRefresh();
            }
        });
        binding.rlHead.setColorSchemeColors(getResources().getColor(R.color.get_border_coin));
        binding.clDiamond.setOnClickListener(view -> {
            showLoading();
            // A loading dialog covers the request and is dismissed in both callbacks.
            NetUpDateUtils.getInstance().requestNewUserActivity(new GYCallBack() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull Exception e, int id) {
                    dismissDialog();
                }

                @Override
                public void onSuccess(@NotNull String msg, int id) {
                    dismissDialog();
                    NewUserTopUpActivityBean newUserTopUpActivityBean = JsonUtil.parseJsonToBean(msg, NewUserTopUpActivityBean.class);
                    // With no activity data the user gets the regular quick-pay sheet with
                    // argument 0. Otherwise the bundled video is copied out of assets before the
                    // first-top-up dialog is shown.
                    if (newUserTopUpActivityBean.getNewUserActivityData() == null) {
                        ShowPayQuickUtils.getInstance().quickPayDiamond(mActivity, 0);
                    } else {
                        FileCopyHelper.copyAssetsFile2Phone(mActivity, "bg_user_default.mp4");
                        NewUserTopUpDialogUtils.getInstance().firstTopUpGuYa(mActivity, newUserTopUpActivityBean.getNewUserActivityData());
                    }
                }
            });
        });
        binding.clMatchRecommend.setOnClickListener(view -> {
            // Further taps are ignored until permissionsCall resets the flag, whether permission
            // was granted or denied.
            if (isClickMatch) return;
            isClickMatch = true;
            mActivity.runOnUiThread(() -> PermissionsUtils.requestPermissions(mActivity, rxPermissions, RecommendChildFragment.this::permissionsCall, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
        });
        initLoadMore();
        // Each value posted on "black_list_data" is cast to String and passed to the adapter. The
        // observer is tied to this fragment's lifecycle.
        LiveEventBus.get("black_list_data").observe(this, (o) -> recommendAdapter.upDataRecommendGuYa((String) o));
        // A third scroll listener. Every time scrolling settles to idle it sends one status
        // request, so frequent flings mean frequent requests.
        binding.reRl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//空闲状态
                    getAnchorStatusGuYa();
                }
            }
        });
    }

    /**
     * clearAnimation drops any animation still running before the next one is attached. Visibility
     * is set to the end state: VISIBLE at idle, GONE otherwise.
     */
    public void setMatchAnimation(int newState) {
        binding.clMatchRecommend.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), newState == RecyclerView.SCROLL_STATE_IDLE ? R.anim.m : R.anim.n);
        binding.clMatchRecommend.setAnimation(animation);
        binding.clMatchRecommend.setVisibility(newState == RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.GONE);
    }

    public final void getAnchorStatusGuYa() {
        // Asks for the online status of role "0" users in the user's region. A failed request is
        // ignored and the items keep their previous status.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/common/online-status"))
                .addParams("region", Constant.getUserRegion())
                .addParams("role", "0")
                .build().execute(new GYCallBack() {
            @Override
            public void onSuccess(@NotNull String msg, int id) {
                AnchorStatusGuYaBean bean = JsonUtil.parseJsonToBean(msg, AnchorStatusGuYaBean.class);
                // The statuses are merged into every loaded item, and then the whole list is
                // redrawn.
                upDateAnchorStatusGuYa(bean.getData().getUserShows());
                recommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NotNull Call call, @NotNull Exception e, int id) {
            }
        });
    }

    public final void initLoadMore() {
        // Load-more sets refresh to false and moves to the next page, so the response is appended.
        // On failure pageNO is moved back, so the next load-more asks for that page again.
        recommendAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            refresh = false;
            pageNO++;
            getNetData();
        });
        // Load-more fires automatically near the end of the list. It does not fire when the first
        // page is too short to fill the screen.
        recommendAdapter.getLoadMoreModule().setAutoLoadMore(true);
        recommendAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    // Every listed user is reset to status 2 unless the server reports a status for it
    public final void upDateAnchorStatusGuYa(List<RecommendBean.DataDTO.UserShowsDTO> userStatusShows) {
        for (int i = 0; i < recommendAdapter.getData().size(); i++) {
            RecommendBean.DataDTO.UserShowsDTO roomInfo = recommendAdapter.getData().get(i);
            roomInfo.setOnline(2);
            for (RecommendBean.DataDTO.UserShowsDTO userShowsDTO : userStatusShows) {
                if (TextUtils.equals(roomInfo.getUid(), userShowsDTO.getUid())) {
                    roomInfo.setOnline(userShowsDTO.getOnline());
                }
            }
        }
    }

    @Override
    public void initData() {
        // Either getNetData callback dismisses this dialog.
        showLoading();
        getNetData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Sends the region, pageNO and pageSize. The reset in the refresh listener and the increment
     * in initLoadMore must happen before this call, because the values are read here.
     */
    public final void getNetData() {
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/common/user-anchor"))
                .addParams("region", Constant.getUserRegion())
                .addParams("pageNo", pageNO + "")
                .addParams("pageSize", pageSize + "")
                .build().execute(new GYCallBack() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull Exception e, int i) {
                e.printStackTrace();
                dismissDialog();
                // A failed refresh leaves the current list as it is and only dismisses the dialog.
                if (!refresh) {
                    pageNO--;
                    recommendAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onSuccess(@NonNull String s, int i) {
                dismissDialog();
                RecommendBean recommendBean = (RecommendBean) parseData(s, RecommendBean.class, false);
                // The list is cleared only for a refresh, and only after a successful response, so
                // a failed refresh never empties it.
                if (refresh) recommendAdapter.clearData();
                // Blacklisted users are filtered out before adding, but the end-of-data check
                // below counts the unfiltered page. Example: 15 returned with 2 blocked shows 13,
                // and load-more completes because 15 equals pageSize. 9 returned calls
                // loadMoreEnd.
                recommendAdapter.addData(FiltrationBlackListDataGuYaUtil.getInstance().getFiltrationRecommendUserShowGuYa(recommendBean.getData().getUserShows()));
                if (recommendBean.getData().getUserShows().size() < pageSize) {
                    recommendAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    recommendAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    public final void initHeadBanner() {
        List<String> imgUrl = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        // Read synchronously from Room. imgUrl and urls are parallel lists, so the banner page at
        // index i opens urls.get(i). A null result leaves both lists empty.
        List<BannersEntity> bannerList = RoomDB.getInstance(mActivity).BannerDao().getAll();
        if (bannerList != null) {
            for (int i = 0; i < bannerList.size(); i++) {
                imgUrl.add(bannerList.get(i).getResUrl());
                urls.add(bannerList.get(i).getPageUrl());
            }
        }
        IndicatorView indicator = new IndicatorView(mContext);
        indicator.setIndicatorColor(Color.DKGRAY);
        indicator.setIndicatorSelectorColor(Color.WHITE);
        indicator.setIndicatorStyle(1);
        Banner banner = (Banner) headView.findViewById(R.id.c1);
        banner.setIndicator(indicator);
        banner.setHolderCreator(new ImageHolderCreator(0));
        banner.setPages(imgUrl);
        banner.setPageMargin(0, 0);
        banner.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override

            public void transformPage(View page, float position) {

            }
        });
        // Rounded corners are applied only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setRoundCorners(40);
        }

        banner.setOnPageClickListener(new OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View view, int i) {
                // i is the banner page index, which matches the same position in urls.
                parseUrl(urls.get(i));
            }
        });
    }

    public final void parseUrl(String result) {
        if (!TextUtils.isEmpty(result)) {
            // Web links open in the in-app browser. Other links starting with "nt" are read as
            // URIs whose "target" query parameter picks the screen. A missing target falls to the
            // default case.
            if (result.startsWith("http") || result.startsWith("https")) {
                WebActivity.webLaunch("", result);
            } else if (result.startsWith("nt")) {
                Uri uri = Uri.parse(result);
                String page = uri.getQueryParameter("target");
                // A null target is mapped to "", because a Java switch on a null String throws
                // NullPointerException.
                switch (page == null ? "" : page) {
                    case "recharge-center":
                        // Casting mContext to MainActivity means this only works when the fragment
                        // is hosted in MainActivity. Both targets open the same quick-pay sheet
                        // with argument 2.
                        ShowPayQuickUtils.getInstance().quickPayDiamond((MainActivity) mContext, 2);
                        break;
                    case "user-detail":
                        ShowPayQuickUtils.getInstance().quickPayDiamond((MainActivity) mContext, 2);
                        break;
                    default:
                }
            }
        }
    }

    @Override
    public void onSchedule(int time) {
        // Remaining seconds are downTotalTime minus the tick value. Example: 3600 and 10 give
        // 3590, which is formatted by getDuration.
        showTime = downTotalTime - time;
        // Zero is still shown. The timer is cancelled and the text hidden only once the value goes
        // negative.
        if (showTime > -1) {
            if (View.GONE == binding.tvTimeDiamond.getVisibility()) {
                binding.tvTimeDiamond.setVisibility(View.VISIBLE);
            }
            String s = GuYaCommonUtil.getDuration(showTime);
            binding.tvTimeDiamond.setText(s);
        } else {
            countDownTaskHelper.onTimerCancel();
            binding.tvTimeDiamond.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the countdown was last saved today, it resumes from the saved seconds, defaulting to
        // 3600. A saved time from another day starts a fresh 3600.
        if (TimeUtils.isToday((Long) SPUtils.get(mActivity, Constant.IS_COUNT_DOWN, 0l))) {
            downTotalTime = (int) SPUtils.get(mActivity, Constant.COUNT_DOWN_DIAMOND, 3600);
        } else {
            downTotalTime = 3600;
        }
        // A saved value of zero or below, such as -1 after a countdown ran out, starts no timer.
        if (downTotalTime > 0) {
            // A new helper is created on each resume; onPause cancelled the previous one.
            countDownTaskHelper = new TimerTaskHelper();
            countDownTaskHelper.setOnTimerListener(this);
            countDownTaskHelper.startTiming();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the remaining seconds together with the current time, so that onResume can check
        // whether it is still the same day.
        if (countDownTaskHelper != null) {
            countDownTaskHelper.onTimerCancel();
            SPUtils.put(mActivity, Constant.COUNT_DOWN_DIAMOND, showTime);
            SPUtils.put(mActivity, Constant.IS_COUNT_DOWN, TimeUtils.getCurrentTimeInLong());
        }
    }

    @Override
    public void permissionsCall(int statusCode, Activity activity) {
        // Status 0 opens the match screen with a shared-element transition on tvBtnMatch. Any
        // other status shows the dialog pointing to settings.
        if (statusCode == 0) {
            PageStartInstance.showSceneTransition(mActivity, MatchActivity.class, binding.tvBtnMatch, "tvBtnMatch");
        } else {
            AppUtils.startSettingDialog(mActivity, getString(R.string.et));
        }
        isClickMatch = false;
    }
}
