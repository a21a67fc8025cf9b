/*
 * Shows blacklist entries in a RecyclerView whose rows come from an AsyncListDiffer, not from the
 * list passed to the constructor. setDataList and removeItem each submit a fresh list, the differ
 * computes the changes with DiffBlackItemCallback, and the resulting updates reach this adapter.
 * Each row's delete icon reports the row position and the blocked user's uid to the supplied
 * IOnClickListener. getItemCount and onBindViewHolder both read the differ's current list, so row
 * count and contents stay consistent.
 */
package com.calribex.guya.chat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.vm.BaseBean;
import com.calribex.guya.chat.vm.BlackListBean;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.databinding.ItemBlackListBinding;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.ViewHolder> {
    public Context mContext;
    public List<? extends BaseBean> mData;
    public IOnClickListener iOnClickListener;
    public AsyncListDiffer<BlackListBean.DataDTO.BlacklistsDTO> mDiffer;

    public BlackListAdapter(Context mContext, List<? extends BaseBean> list, IOnClickListener iOnClickListener) {
        this.mContext = mContext;
        this.mData = list;
        this.iOnClickListener = iOnClickListener;
        // DiffBlackItemCallback decides which old and new entries are the same item and whether
        // their contents changed.
        mDiffer = new AsyncListDiffer<>(this, new DiffBlackItemCallback());
    }

    public void setDataList(List<BlackListBean.DataDTO.BlacklistsDTO> mDatas) {
        // A new list is submitted because AsyncListDiffer ignores a submit of the list instance it
        // already holds, so in-place edits would not show.
        List<BlackListBean.DataDTO.BlacklistsDTO> newList = new ArrayList<>();
        newList.addAll(mDatas);
        mDiffer.submitList(newList);
    }


    /**
     * The parameter is a list index; out-of-range values are ignored, so with 3 entries
     * removeItem(3) or removeItem(-1) change nothing.
     */
    public void removeItem(int viewtype) {
        if (viewtype < mDiffer.getCurrentList().size() && viewtype >= 0) {
            List<BlackListBean.DataDTO.BlacklistsDTO> newList = new ArrayList<>();
            // getCurrentList is read-only, so the entry is removed from a copy, which is then
            // submitted.
            newList.addAll(mDiffer.getCurrentList());
            newList.remove(viewtype);
            mDiffer.submitList(newList);
        }
    }

    /**
     * Returns the number of entries currently shown, not the entries themselves.
     */
    public int getData() {
        return mDiffer.getCurrentList().size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType ) {
        // Inflates layout c3 as a generic binding; onBindViewHolder casts it to
        // ItemBlackListBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.c3, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemBlackListBinding blackListBinding = (ItemBlackListBinding) holder.binding;
        BlackListBean.DataDTO.BlacklistsDTO blacklistsDTO = mDiffer.getCurrentList().get(position);
        blackListBinding.setBlack(blacklistsDTO);
        blackListBinding.ivDeleteBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read when the click happens, so it reflects the row's
                // position after any earlier removals; the uid is turned into a String by
                // concatenation.
                iOnClickListener.IOnClickListener(this::onClick, new OnClickBean(holder.getLayoutPosition(), "" + blacklistsDTO.getBlackUid()));
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The full bind runs only when there are no partial-update payloads.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null current list so the count is 0 rather than a crash.
        return mDiffer.getCurrentList() == null ? 0 : mDiffer.getCurrentList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stored as the generic type; each bind casts it to the row's concrete binding class.
         */
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
