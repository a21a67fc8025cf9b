/*
 * Tells DiffUtil how to compare two blacklist entries. Two entries are the same entry when their
 * black uids match. Their contents are unchanged when their timestamps match. When the timestamp
 * differs, it returns a Bundle payload holding the new timestamp.
 */
package com.calribex.guya.chat.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.calribex.guya.chat.vm.BlackListBean;

public class DiffBlackItemCallback extends DiffUtil.ItemCallback<BlackListBean.DataDTO.BlacklistsDTO> {
    @Override
    public boolean areItemsTheSame(@NonNull BlackListBean.DataDTO.BlacklistsDTO oldItem, @NonNull BlackListBean.DataDTO.BlacklistsDTO newItem) {

        return oldItem.getBlackUid() == (newItem.getBlackUid());
    }

    @Override
    public boolean areContentsTheSame(@NonNull BlackListBean.DataDTO.BlacklistsDTO oldItem, @NonNull BlackListBean.DataDTO.BlacklistsDTO newItem) {

        // Only the timestamp counts as content, so a change in any other field of an entry does
        // not lead to a rebind.
        return oldItem.getTimestamp() == (newItem.getTimestamp());
    }

    @Nullable
    @Override
    public Object getChangePayload(BlackListBean.DataDTO.BlacklistsDTO oldItem, BlackListBean.DataDTO.BlacklistsDTO newItem) {

        Bundle diffBundle = new Bundle();
        if (oldItem.getTimestamp() != newItem.getTimestamp()) {
            // The new timestamp goes in as a decimal string under KEY_NAME; a timestamp of 1500 is
            // stored as "1500".
            diffBundle.putString("KEY_NAME", newItem.getTimestamp() + "");
        }
        // Returning null means there is no payload, so RecyclerView does a full bind of the row.
        if (diffBundle.size() == 0) {
            return null;
        }
        return diffBundle;

    }
}
