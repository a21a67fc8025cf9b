/*
 * Shows the user's call records in a paged list with pull-to-refresh and automatic load-more.
 * getNetData requests a page, appends the records to mData, which the adapter shares, and takes
 * the next cursor from the last record's own pageId. A refresh resets the cursor to 0 and clears
 * the list before asking again. The empty-state view appears only when nothing has been loaded.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.adapter.CallRecordsAdapter;
import com.calribex.guya.chat.vm.CallRecordsBean;
import com.calribex.guya.databinding.ActivityCallRecordsBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CallRecordsActivity extends BaseActivity<ActivityCallRecordsBinding> implements View.OnClickListener{
    public ActivityCallRecordsBinding binding;
    public List<CallRecordsBean.DataDTO.CallRecordsDTO> mData;
    public CallRecordsAdapter mAdapter;
    /**
     * A server cursor, not a page counter: it is replaced by the last loaded record's pageId, and
     * 0 requests the first page.
     */
    public int pageId = 0;
    public int pageSize = 30;

    @Override
    public int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mViewBinding;
        initData();
        binding.ivBackRecord.setOnClickListener(this);
    }

    public final void initData() {
        mData = new ArrayList<>();
        // The request goes out before the adapter is built; the response lands in mData, which the
        // adapter then wraps.
        getNetData();
        mAdapter = new CallRecordsAdapter(R.layout.c4, mData);
        binding.rlRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rlRecords.setAdapter(mAdapter);
        initLoadMore();
        binding.attRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageId = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                getNetData();
                // The refresh spinner is closed right away; the loading dialog from getNetData
                // covers the wait.
                binding.attRefreshLayout.finishRefresh();
            }
        });
    }

    public final void getNetData() {
        showLoading();
        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/call/records"))
                .addParams("pageId", String.valueOf(pageId))
                .addParams("pageSize", String.valueOf(pageSize))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissDialog();
                        // A failure leaves the records already on screen in place and only shows
                        // the empty view if the list is empty.
                        if (mData.size() == 0) {
                            binding.icNoData.setVisibility(View.VISIBLE);
                        }
                        if (mAdapter != null) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        dismissDialog();
                        CallRecordsBean GuYaBean = parseData(response, CallRecordsBean.class, false);
                        boolean lastPage = true;
                        if (GuYaBean != null &&
                                GuYaBean.getData() != null &&
                                GuYaBean.getData().getCallRecords() != null &&
                                GuYaBean.getData().getCallRecords().size() > 0) {
                            mData.addAll(GuYaBean.getData().getCallRecords());
                            // A full page means more may follow; with pageSize 30, a reply of 30
                            // keeps load-more on and 12 ends it. A missing or empty reply also
                            // counts as the last page.
                            lastPage = GuYaBean.getData().getCallRecords().size() < pageSize;
                            if(mData.size() > 0){
                                pageId = mData.get(mData.size() - 1).getPageId();
                            }
                            binding.icNoData.setVisibility(View.GONE);
                        }else {
                            if(mData.size()==0){
                                binding.icNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (lastPage) {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNetData();
            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire when the first page fails to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }
    @Override
    public void onClick(View view) {
        finish();
    }
}
