/*
 * Shows a grid of emoji cells from a list of Unicode code points. Each value other than -1 is
 * turned into its emoji text, and tapping that cell posts the Integer on the default EventBus for
 * any subscriber.
 */
package com.calribex.guya.chat.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.utils.EmotionUtils;
import com.calribex.guya.databinding.ItemEmoticonChatBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Code points in display order, where -1 marks a filler cell; the adapter keeps the caller's
     * list reference rather than a copy.
     */
    public List<Integer> mData;

    public EmotionAdapter(Context mContext, List<Integer> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public EmotionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Layout ca must generate ItemEmoticonChatBinding, because onBindViewHolder casts the
        // holder's binding to that class.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.ca, parent, false);
        return new EmotionAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EmotionAdapter.ViewHolder holder, int position) {
        final ItemEmoticonChatBinding binding = (ItemEmoticonChatBinding) holder.binding;

        // Compares the boxed value's text with "-1", so only an entry equal to -1 takes this
        // branch.
        if (TextUtils.equals("-1", mData.get(position) + "")){
            // -1 entry: blank cell without click handling
            binding.tvEmoticonChat.setText("");
            // Holders are recycled, so the listener is cleared here; otherwise a listener left
            // over from an emoji cell would still fire on this blank one.
            binding.llEmoticon.setOnClickListener(null);
        }else {
            binding.tvEmoticonChat.setText(EmotionUtils.getEmojiByUnicode(mData.get(position)));

            binding.llEmoticon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the entry at the position captured when the cell was bound, not the
                    // holder's current position.
                    EventBus.getDefault().post(mData.get(position));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells instead of failing.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
