/*
 * Shows a paged list of followed users fetched from the user-follow endpoint. Paging uses a
 * cursor: pageId starts at "0", and after each non-empty page it becomes the pageId of that page's
 * last item. Pull-to-refresh resets the cursor and clears the adapter before fetching again, while
 * the adapter's load-more callback fetches the next page with the current cursor. Fetched rows go
 * through the black-list filter before they are added, and "black_list_data" events are forwarded
 * to the adapter. initView must run before initData because getNetData uses the adapter and the
 * binding that initView creates.
 */
package com.calribex.guya.chat.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseFragment;
import com.calribex.guya.chat.ui.adapter.AttentionAdapter;
import com.calribex.guya.chat.utils.FiltrationBlackListDataGuYaUtil;
import com.calribex.guya.chat.vm.AttentionBean;
import com.calribex.guya.chat.vm.RecommendBean;
import com.calribex.guya.databinding.FragmentAttentionBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AttentionFragment extends BaseFragment {

    /**
     * Cursor sent to the server. "0" requests the first page, and it is also the value the
     * empty-view check tests for.
     */
    public String pageId = "0";
    /**
     * Sent as the page size and also compared with the returned count: a page shorter than this
     * ends load-more.
     */
    public int pageSize = 10;
    public FragmentAttentionBinding binding;
    public AttentionAdapter attentionAdapter;
    public List<RecommendBean.DataDTO.UserShowsDTO> mData;
    public LinearLayoutManager layoutManager;

    public static AttentionFragment newInstance(String param1) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putString("name", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.bt;
    }

    @Override
    public void initView() {

        binding = (FragmentAttentionBinding) mViewBinding;
        layoutManager = new LinearLayoutManager(mActivity);
        binding.attRl.setLayoutManager(layoutManager);
        mData = new ArrayList<>();
        attentionAdapter = new AttentionAdapter(R.layout.c2, mData);
        binding.attRl.setAdapter(attentionAdapter);
        // The cursor is reset and the adapter cleared before the fetch, so the first page is not
        // appended after the old rows. finishRefresh runs right away and does not wait for the
        // response.
        binding.attRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageId = "0";
            attentionAdapter.clearData();
            getNetData();
            binding.attRefreshLayout.finishRefresh();
        });

        initLoadMore();
        // Observed with this fragment as lifecycle owner, so each posted string reaches the
        // adapter only while the fragment's lifecycle is active.
        LiveEventBus.get("black_list_data").observe(this, o -> {
            attentionAdapter.upDataAttentionGuYa((String) o);
        });
    }

    public final void initLoadMore() {
        attentionAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getNetData();
        });
        // Loads the next page automatically when the list reaches its end, but not when the loaded
        // rows do not fill the screen.
        attentionAdapter.getLoadMoreModule().setAutoLoadMore(true);
        attentionAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final void getNetData() {
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/common/user-follow"))
                .addParams("pageId", pageId).addParams("pageSize", String.valueOf(pageSize)).build()
                .execute(new GYCallBack() {

                    // A failure shows the empty view only if no rows are loaded yet. It then puts
                    // the load-more footer into its failed state, and the cursor stays where it
                    // was.
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (attentionAdapter.getData().size() == 0) {
                            binding.icNoData.setVisibility(View.VISIBLE);
                        }
                        attentionAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(String response, int id) {

                        AttentionBean rBean = (AttentionBean) parseData(response, AttentionBean.class, false);
                        // An empty or missing page leaves pageId unchanged and ends the list below;
                        // the empty view only shows when nothing has loaded at all.
                        if (rBean.getData() != null && rBean.getData().getUserShows() != null && rBean.getData().getUserShows().size() > 0) {
                            // The cursor comes from the last unfiltered item, so users removed by
                            // the black-list filter do not shift paging. For example, if 10 items
                            // arrive, the cursor becomes the 10th item's pageId.
                            pageId = rBean.getData().getUserShows().get(rBean.getData().getUserShows().size() - 1).getPageId();
                            // Only the filtered rows reach the adapter. The page-size check below
                            // still counts the unfiltered response.
                            attentionAdapter.addData(FiltrationBlackListDataGuYaUtil.getInstance().getFiltrationFollowGuYa(rBean.getData().getUserShows()));
                            binding.icNoData.setVisibility(View.GONE);
                        } else if (TextUtils.equals("0", pageId) && attentionAdapter.getData().size() == 0) {
                            // 关注无数据时显示空视图
                            binding.icNoData.setVisibility(View.VISIBLE);
                        }
                        // Called on every success, so the load-more footer never stays stuck in its
                        // loading state; a short or empty page ends the list.
                        if (rBean.getData() != null && rBean.getData().getUserShows() != null
                                && rBean.getData().getUserShows().size() >= pageSize) {
                            // Example with pageSize 10: a response of 10 items keeps load-more
                            // open, while a response of 4 (or none) calls loadMoreEnd.
                            attentionAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            attentionAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // 默认记载第一页数据
        getNetData();
    }
}
