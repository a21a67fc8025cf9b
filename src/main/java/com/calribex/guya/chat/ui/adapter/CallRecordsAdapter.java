/*
 * Renders call records in a load-more enabled BaseQuickAdapter whose list is owned by the base
 * class. Each row gets its record through data binding, and its status image is chosen from the
 * record's online value, using the same rule as the attention list.
 */
package com.calribex.guya.chat.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.CallRecordsBean;
import com.calribex.guya.databinding.ItemCallRecordsBinding;

import java.util.List;

public class CallRecordsAdapter extends BaseQuickAdapter<CallRecordsBean.DataDTO.CallRecordsDTO, BaseDataBindingHolder<ItemCallRecordsBinding>> implements LoadMoreModule {
    public CallRecordsAdapter(int layoutResId, @Nullable List<CallRecordsBean.DataDTO.CallRecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Delegates to the interface default, which attaches the load-more module.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemCallRecordsBinding> viewHolder, CallRecordsBean.DataDTO.CallRecordsDTO item) {
        ItemCallRecordsBinding dataBinding = viewHolder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setRecords(item);
            // Applies the binding immediately so the row shows the new record before it is
            // measured and drawn.
            dataBinding.executePendingBindings();
        }
        // Online values 0 and 1 show the animated fz image; any other value shows the static fv
        // image.
        if (item.getOnline() == 0 || item.getOnline() == 1) {
            LoadWebP.loadWebPImage(getContext(), dataBinding.ivCallRecords, R.mipmap.fz);
        } else {
            dataBinding.ivCallRecords.setImageResource(R.mipmap.fv);
        }
    }
}
