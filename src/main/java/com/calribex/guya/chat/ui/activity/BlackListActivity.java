/*
 * Loads the user's blocked list in one request of up to pageSize rows and shows it in a
 * RecyclerView, with a no-data view when the list is empty. The same mData list is handed to the
 * adapter and refilled on each load, so the screen, the adapter and the unblock handler all work
 * on one list. Pull-to-refresh repeats the load. A click reported by the adapter through
 * IOnClickListener sends the unblock request, and once it succeeds that uid is dropped from the
 * local filter and from the list.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.adapter.BlackListAdapter;
import com.calribex.guya.chat.utils.FiltrationBlackListDataGuYaUtil;
import com.calribex.guya.chat.vm.BlackListBean;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.databinding.ActivityBlackListBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The blocked anchors; the delete icon unblocks one.
 */
public class BlackListActivity extends BaseActivity<ActivityBlackListBinding> implements IOnClickListener {

    public ActivityBlackListBinding binding;
    public BlackListAdapter mAdapter;
    /**
     * Owned by this activity and given to the adapter at creation; it is cleared and refilled in
     * place, never replaced, so the adapter's reference stays valid.
     */
    public List<BlackListBean.DataDTO.BlacklistsDTO> mData = new ArrayList<>();
    /**
     * The list rows carry no cursor, so one page of this size is loaded.
     */
    public int pageSize = 100;

    @Override
    public int getLayoutId() {
        return R.layout.a5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mViewBinding;
        binding.ivBackBlank.setOnClickListener(v -> finish());
        mAdapter = new BlackListAdapter(this, mData, this);
        binding.rlBlank.setLayoutManager(new LinearLayoutManager(this));
        binding.rlBlank.setAdapter(mAdapter);
        binding.attRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getNetData();
            // The indicator is closed as soon as the request is queued, not when its answer
            // arrives.
            binding.attRefreshLayout.finishRefresh();
        });
        getNetData();
    }

    public final void getNetData() {
        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/app/black-list"))
                .addParams("pageId", "0")
                .addParams("pageSize", String.valueOf(pageSize))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // A failed reload keeps the rows already loaded; the empty view shows only
                        // when nothing has loaded yet.
                        binding.icNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        BlackListBean bean = parseData(response, BlackListBean.class, false);
                        // The list is cleared before the null checks, so a reply without a
                        // blacklists array leaves it empty and showList shows the no-data view.
                        mData.clear();
                        if (bean != null && bean.getData() != null && bean.getData().getBlacklists() != null) {
                            mData.addAll(bean.getData().getBlacklists());
                        }
                        showList();
                    }
                });
    }

    public final void showList() {
        // setDataList receives the same list object the adapter already holds.
        mAdapter.setDataList(mData);
        binding.icNoData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    //取消拉黑
    @Override
    public void IOnClickListener(View.OnClickListener onClicKListener, OnClickBean clickBean) {
        // The adapter puts the row's uid in the bean's name field.
        String uid = clickBean.getName();
        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/app/update-black-list"))
                .addParams("targetUid", uid)
                .addParams("type", "1")
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        FiltrationBlackListDataGuYaUtil.deleteLocalBlackGuYa(Long.parseLong(uid));
                        // Removed by uid: the clicked position may have moved while the request ran.
                        for (int i = 0; i < mData.size(); i++) {
                            // getBlackUid is compared through String.valueOf, so a uid of "1024"
                            // matches a numeric 1024; only the first matching row is removed.
                            if (String.valueOf(mData.get(i).getBlackUid()).equals(uid)) {
                                mData.remove(i);
                                break;
                            }
                        }
                        showList();
                    }
                });
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener onLongClicKListener, OnClickBean clickBean) {

    }
}
