/*
 * Runs the swipe-card discover screen. It fetches a batch of up to 50 users from discover-anchors
 * and hands them to the card stack view, which calls back iILoadCardData when it needs more. A
 * one-time guide overlay advances through three taps and then persists that it has been seen. A
 * global-layout listener works out the keyboard height and passes it to the card stack. Bus events
 * "black_list_data" and "no_card" reset the stack's data and show the no-data panel, respectively.
 */
package com.calribex.guya.chat.ui.fragment;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseFragment;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.chat.utils.StatusBarUtil;
import com.calribex.guya.chat.views.CardStackGuYaLayout;
import com.calribex.guya.chat.vm.RecommendBean;
import com.calribex.guya.databinding.FragmentDiscoverGuyaBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;

import okhttp3.Call;

public class DiscoverGuYaFragment extends BaseFragment implements CardStackGuYaLayout.ILoadCardData {

    /**
     * Stays 0 until the keyboard is first detected; after that it holds the status bar height read
     * by reflection.
     */
    public int statusBarHeight = 0;
    /**
     * Last keyboard height sent to the card stack, kept so the same value is not pushed again on
     * every layout pass.
     */
    public int realKeyboardHeight;
    public FragmentDiscoverGuyaBinding discoverBinding;
    public RecommendBean recommendBean;
    /**
     * Guide step, from 1 to 3. It is incremented after every tap, so later taps fall through to
     * the default case.
     */
    public int guiClickIndex = 1;

    @Override
    public int setLayoutResId() {
        return R.layout.bu;
    }

    @Override
    public void initView() {
        discoverBinding = (FragmentDiscoverGuyaBinding) this.mViewBinding;
        initStatus();
        setViewHeightListener();
        setCardGuiGuYa();

        // 黑名单
        LiveEventBus.get("black_list_data").observe(this, o -> {
            discoverBinding.tinderStackLayout.reSetFiltrationDatas();
        });
        // 无卡片数据
        LiveEventBus.get("no_card").observe(this, o -> {
            discoverBinding.rlCardNoDataGuya.setVisibility(View.VISIBLE);
        });

        // Tapping the no-data panel requests a new batch. The panel is hidden only when a response
        // with data arrives.
        discoverBinding.rlCardNoDataGuya.setOnClickListener(v -> {
            getCardGuYaData();
        });
    }

    /**
     * Sizes the spacer view to the status bar height so the content below it starts under the bar.
     */
    public final void initStatus() {
        int height = StatusBarUtil.getStatusBarHeight(mActivity);
        LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) discoverBinding.viewReStatusBar.getLayoutParams();
        rlParams.height = height;
        discoverBinding.viewReStatusBar.setLayoutParams(rlParams);
    }

    public final void setCardGuiGuYa() {

        // The guide listener is attached only while the flag is true. Step 3 clears the flag both
        // in memory and in SPUtils storage.
        if (Constant.DISCOVER_GUI_GUYA) {
            discoverBinding.clGuiDiscoverGuya.setOnClickListener(v -> {

                // Trace: tap 1 hides the left arrow, shows the right arrow and changes the hint
                // text; tap 2 switches to the click hint; tap 3 hides the overlay, stores false
                // and posts an empty string on the channel named by the first card's uid.
                switch (guiClickIndex) {
                    case 1:
                        discoverBinding.ivLeftGuiDiscoverGuya.setVisibility(View.INVISIBLE);
                        discoverBinding.ivRightGuiDiscoverGuya.setVisibility(View.VISIBLE);
                        discoverBinding.tvSlide.setText(mActivity.getString(R.string.ko));
                        break;
                    case 2:
                        discoverBinding.ivRightGuiDiscoverGuya.setVisibility(View.INVISIBLE);
                        discoverBinding.ivClickGuiDiscoverGuya.setVisibility(View.VISIBLE);
                        discoverBinding.tvSlide.setVisibility(View.GONE);
                        discoverBinding.tvClick.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        discoverBinding.ivClickGuiDiscoverGuya.setVisibility(View.GONE);
                        discoverBinding.clGuiDiscoverGuya.setVisibility(View.GONE);
                        discoverBinding.tvClick.setVisibility(View.GONE);
                        Constant.DISCOVER_GUI_GUYA = false;
                        SPUtils.put(mContext, "DISCOVER_GUI_GUYA", Boolean.FALSE);

                        // Posts only when the last fetched batch has at least one user, so an
                        // empty or missing batch does not throw.
                        if (recommendBean != null && recommendBean.getData() != null
                                && recommendBean.getData().getUserShows() != null
                                && !recommendBean.getData().getUserShows().isEmpty()) {
                            LiveEventBus.get(recommendBean.getData().getUserShows().get(0).getUid())
                                    .post("");
                        }
                        break;
                    default:
                        break;
                }
                guiClickIndex = guiClickIndex + 1;
            });
        }
    }

    public final void setViewHeightListener() {
        // Runs on every global layout pass of the parent view, so the work is kept small and the
        // push below happens only on change.
        discoverBinding.parent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            // The callback can fire after the activity is finishing or destroyed, when
            // getActivity() or its window can no longer be used.
            if (getActivity() == null || getActivity().isFinishing()
                    || getActivity().isDestroyed()) {
                return;
            }

            // 应用可以显示的区域。此处包括应用占用的区域，以及ActionBar和状态栏，但不含设备底部的虚拟按键  写法固定
            Rect r = new Rect();
            discoverBinding.parent.getWindowVisibleDisplayFrame(r);
            int screenHeight = getActivity().getWindow().getDecorView().getRootView()
                    .getHeight();
            // Example: root height 2340 with a visible frame from top 60 to bottom 1500 gives 2340
            // - 1440 = 900, above the 100 px threshold, so the keyboard is treated as open.
            int heightDifference = screenHeight - (r.bottom - r.top); // 计算差值
            if (heightDifference > 100) {
                try {
                    // Reads the status bar dimen id from the platform's internal R class by
                    // reflection. If anything throws, statusBarHeight keeps its previous value, 0
                    // at first.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getActivity().getApplicationContext().getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Continuing the example with a status bar of 60: 900 - 60 = 840 goes to the card
            // stack. After the keyboard closes, a difference of 60 gives 0.
            if (realKeyboardHeight != heightDifference - statusBarHeight) {
                realKeyboardHeight = heightDifference - statusBarHeight;
                discoverBinding.tinderStackLayout.setBottomEditTextHeight(realKeyboardHeight);
            }
        });
    }

    @Override
    public void initData() {
        getCardGuYaData();
    }

    public final void getCardGuYaData() {
        // Sends no cursor, only pageSize 50, so every call requests a fresh batch and not a
        // following page.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/common/discover-anchors"))
                .addParams("pageSize", "50")
                .build().execute(new GYCallBack() {

            @Override
            public void onFailure(Call call, Exception e, int id) {
                e.printStackTrace();
                // The loading dialog is dismissed on both paths. A failure changes nothing else on
                // screen.
                dismissDialog();
            }

            @Override
            public void onSuccess(String response, int id) {
                dismissDialog();
                recommendBean = (RecommendBean) parseData(response, RecommendBean.class, false);
                // If parsing yields nothing or there is no data, the no-data panel keeps whatever
                // visibility it had.
                if (recommendBean == null || recommendBean.getData() == null) {
                    return;
                }
                discoverBinding.rlCardNoDataGuya.setVisibility(View.GONE);
                // Passes this fragment as the ILoadCardData, so the stack can call iILoadCardData
                // when it wants another batch.
                discoverBinding.tinderStackLayout.setCardDatas(recommendBean.getData().getUserShows(), DiscoverGuYaFragment.this);
            }
        });
    }

    @Override
    public void iILoadCardData() {
        getCardGuYaData();
        discoverBinding.rlCardNoDataGuya.setVisibility(View.VISIBLE);
    }
}
