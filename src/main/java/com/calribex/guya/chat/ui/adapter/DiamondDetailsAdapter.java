/*
 * Lists diamond flow records with BaseQuickAdapter, binding each record into a data-binding row;
 * implementing LoadMoreModule turns on the library's load-more support at the end of the list. The
 * caller supplies the layout id and the starting list.
 */
package com.calribex.guya.chat.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.calribex.guya.chat.vm.DiamondDetailsBean;
import com.calribex.guya.databinding.ItemDiamondDetailsBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DiamondDetailsAdapter extends BaseQuickAdapter<DiamondDetailsBean.DataDTO.FlowsDTO, BaseDataBindingHolder<ItemDiamondDetailsBinding>> implements LoadMoreModule {

    public DiamondDetailsAdapter(int layoutResId, @Nullable List<DiamondDetailsBean.DataDTO.FlowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<ItemDiamondDetailsBinding> baseViewHolder, DiamondDetailsBean.DataDTO.FlowsDTO user) {
        ItemDiamondDetailsBinding binding = baseViewHolder.getDataBinding();
        // Binding is skipped when the holder has no data binding; executePendingBindings applies
        // the values now instead of on the next frame, so a recycled row does not briefly show its
        // previous record.
        if (binding != null) {
            binding.setDetails(user);
            binding.executePendingBindings();
        }
    }
}
