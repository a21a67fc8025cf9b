/*
 * Lists user entries in a load-more enabled BaseQuickAdapter, binding each row through data
 * binding and opening a user page when a row is tapped. The adapter keeps its own reference to the
 * list passed to the base class. clearData, addData and upDataAttentionGuYa change that shared
 * list in place and then refresh every row. The online value of each entry decides which status
 * image the row shows.
 */
package com.calribex.guya.chat.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.RecommendBean;
import com.calribex.guya.databinding.ItemAttentionBinding;

import java.util.Iterator;
import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<RecommendBean.DataDTO.UserShowsDTO, BaseDataBindingHolder<ItemAttentionBinding>> implements LoadMoreModule {
    /**
     * Same list instance handed to super, so changes made through this field are what the base
     * adapter renders; if the constructor got null, this field stays null.
     */
    public List<RecommendBean.DataDTO.UserShowsDTO> data;

    public AttentionAdapter(int layoutResId, @Nullable List<RecommendBean.DataDTO.UserShowsDTO> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Delegates to the interface default, which attaches the load-more module to this adapter.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    public void upDataAttentionGuYa(String uid) {
        // The explicit Iterator allows removal during traversal without a
        // ConcurrentModificationException, and every entry with a matching uid is removed, not
        // just the first; TextUtils.equals also treats two null uids as equal.
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            RecommendBean.DataDTO.UserShowsDTO userShowsDTO = (RecommendBean.DataDTO.UserShowsDTO) iterator.next();
            if (TextUtils.equals(userShowsDTO.getUid(), uid)) {
                iterator.remove();
            }
        }
        // Refreshes all rows even when nothing matched.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemAttentionBinding> viewHolder, RecommendBean.DataDTO.UserShowsDTO userShowsDTO) {
        ItemAttentionBinding dataBinding = viewHolder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setAt(userShowsDTO);
            dataBinding.executePendingBindings();
        }
        // Online values 0 and 1 both show the animated fz image; any other value, for example 2,
        // shows the static fv image.
        if (userShowsDTO.getOnline() == 0 || userShowsDTO.getOnline() == 1) {
            LoadWebP.loadWebPImage(getContext(), dataBinding.ivAtt, R.mipmap.fz);
        } else {
            dataBinding.ivAtt.setImageResource(R.mipmap.fv);
        }
        // Set again on every bind so the lambda captures the entry currently shown in this
        // recycled row.
        dataBinding.clAtt.setOnClickListener(v -> {
            PageStartInstance.showAnchorwoman(getContext(), userShowsDTO.getUid(), userShowsDTO.getNickName(), userShowsDTO.getAge(), userShowsDTO.getFollowed(), userShowsDTO.getOnline(), userShowsDTO.getAvatar());
        });
    }

    /**
     * Empties the shared list itself, so the base adapter sees zero items after the refresh.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the shared list rather than replacing it, then redraws every row.
     */
    public void addData(List<RecommendBean.DataDTO.UserShowsDTO> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }
}
