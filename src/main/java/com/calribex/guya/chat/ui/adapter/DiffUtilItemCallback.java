/*
 * Compares two conversation rows for DiffUtil. Rows are the same conversation when
 * TextUtils.equals finds their target ids equal, so two null ids also match. Contents match when
 * both send time and unread count are equal, and a changed send time yields a Bundle payload.
 */
package com.calribex.guya.chat.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.calribex.guya.chat.vm.MessageListBean;

public class DiffUtilItemCallback extends DiffUtil.ItemCallback<MessageListBean> {

    @Override
    public boolean areItemsTheSame(@NonNull MessageListBean oldItem, @NonNull MessageListBean newItem) {
        // 用户唯一标识
        return TextUtils.equals(oldItem.getTargetId(), newItem.getTargetId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull MessageListBean oldItem, @NonNull MessageListBean newItem) {
        // A change in unread count alone makes the contents differ but adds nothing to the payload
        // Bundle, so getChangePayload returns null and the row is fully rebound.
        return oldItem.getSendTime() == newItem.getSendTime() && oldItem.getUnreadMessageCount() == newItem.getUnreadMessageCount();
    }

    @Nullable
    @Override
    public Object getChangePayload(MessageListBean oldItem, MessageListBean newItem) {

        Bundle diffBundle = new Bundle();

        if (oldItem.getSendTime()!= newItem.getSendTime()) {
            // Stored as a decimal string under KEY_NAME, the same key the blacklist callback uses.
            diffBundle.putString("KEY_NAME", newItem.getSendTime() + "");
        }

        if (diffBundle.size() == 0) {
            return null;
        }
        return diffBundle;
    }
}
