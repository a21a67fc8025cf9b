/*
 * Lists the user's diamond flows with cursor paging. Each request sends pageId and pageSize, and
 * the pageId of the last row received becomes the cursor for the next page. The adapter's
 * load-more module calls getNetData when the end of the list is reached, while pull-to-refresh
 * resets the cursor and clears the rows before loading the first page again. An empty or missing
 * page ends load-more, and the no-data view tracks whether the adapter holds any rows.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.adapter.DiamondDetailsAdapter;
import com.calribex.guya.chat.vm.DiamondDetailsBean;
import com.calribex.guya.databinding.ActivityDiamondDetailBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Paged diamond history with pull-to-refresh and automatic load-more.
 */
public class DiamondDetailActivity extends BaseActivity<ActivityDiamondDetailBinding> {

    public ActivityDiamondDetailBinding binding;
    public DiamondDetailsAdapter mAdapter;
    /**
     * Cursor for the next request: 0 on the first page, later the pageId of the last flow loaded.
     */
    public int pageId = 0;
    /**
     * Rows asked for per request; a short page does not end paging, only an empty one does.
     */
    public int pageSize = 30;

    @Override
    public int getLayoutId() {
        return R.layout.ae;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mViewBinding;
        binding.ivBackDiamond.setOnClickListener(v -> finish());
        mAdapter = new DiamondDetailsAdapter(R.layout.c9, new ArrayList<>());
        binding.rlDiamond.setLayoutManager(new LinearLayoutManager(this));
        binding.rlDiamond.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getNetData);
        // Load-more does not fire on its own when the loaded rows don't fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        binding.diamondRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The cursor is reset before clearing and loading; otherwise the refresh would
            // continue from the old cursor.
            pageId = 0;
            mAdapter.setList(null);
            getNetData();
            binding.diamondRefreshLayout.finishRefresh();
        });
        getNetData();
    }

    public final void getNetData() {
        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/user-info/diamond-flows"))
                .addParams("pageId", String.valueOf(pageId))
                .addParams("pageSize", String.valueOf(pageSize))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // The cursor is left unchanged, so a retry asks for the same page.
                        mAdapter.getLoadMoreModule().loadMoreFail();
                        binding.icNoData.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        DiamondDetailsBean bean = parseData(response, DiamondDetailsBean.class, false);
                        if (bean != null && bean.getData() != null && bean.getData().getFlows() != null
                                && bean.getData().getFlows().size() > 0) {
                            List<DiamondDetailsBean.DataDTO.FlowsDTO> flows = bean.getData().getFlows();
                            // For example, if 30 rows arrive and the last has pageId 4170, the
                            // next request sends pageId=4170.
                            pageId = flows.get(flows.size() - 1).getPageId();
                            mAdapter.addData(flows);
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            // This also runs when the reply can't be parsed, so a bad reply ends
                            // paging.
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                        binding.icNoData.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
