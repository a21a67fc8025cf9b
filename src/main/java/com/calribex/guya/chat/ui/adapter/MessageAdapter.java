/*
 * Shows the conversation list. Rows live in an AsyncListDiffer, which compares old and new lists
 * on a background thread using DiffUtilItemCallback and then sends precise change notifications to
 * this adapter. Callers replace or shorten the list through setDataList and removeItem, each of
 * which submits a fresh copy. Binding reads the differ's current list, fills the data-bound row,
 * and passes taps and long presses to the IOnClickListener along with the row's layout position.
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

import com.bumptech.glide.Glide;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.vm.BaseBean;
import com.calribex.guya.chat.vm.MessageListBean;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.databinding.ItemMessageBinding;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    public Context mContext;
    public List<? extends BaseBean> mData;
    public AsyncListDiffer<MessageListBean> mDiffer; //差异性比较工具类
    public IOnClickListener iOnClickListener;//点击事件监听

    public MessageAdapter(Context mContext, List<? extends BaseBean> mData, IOnClickListener iOnClickListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.iOnClickListener = iOnClickListener;

        // Passing this adapter makes the differ call its notifyItem methods once a diff finishes;
        // rows are read from the differ's current list.
        mDiffer = new AsyncListDiffer<>(this, new DiffUtilItemCallback());
    }

    @NonNull
    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.cj, parent, false);
        return new MessageAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation calls onBindViewHolder(holder, position), so every payload case
        // still ends in convertMsg.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageAdapter.ViewHolder holder, int position) {
        convertMsg(holder, position);

    }

    @Override
    public int getItemCount() {
        // Counts the rows in the differ's current list, which changes only after a submitted diff
        // has been applied.
        return mDiffer.getCurrentList() != null ? mDiffer.getCurrentList().size() : 0;
    }

    public final void convertMsg(MessageAdapter.ViewHolder holder, int position) {
        final ItemMessageBinding binding = (ItemMessageBinding) holder.binding;
        //通过DataBinding设置数据
        MessageListBean bean = mDiffer.getCurrentList().get(position);
        binding.setMsg(bean);


        binding.clParentMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnClickListener != null) {
                    // holder.getLayoutPosition() is read at tap time rather than bind time, so it
                    // reflects any moves since the row was bound.
                    iOnClickListener.IOnClickListener(this::onClick, new OnClickBean(holder.getLayoutPosition(),binding.tvNameMsg));
                    LogUtils.d("hpyClick1",position + "/" + holder.getLayoutPosition() + "/" + holder.getAbsoluteAdapterPosition() + "/" + holder.getBindingAdapterPosition());
                }
            }
        });

        binding.clParentMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (iOnClickListener != null){
                    iOnClickListener.IOnLongClickListener(this,new OnClickBean(holder.getLayoutPosition(),holder.itemView));
                    LogUtils.d("hpyClick2",position + "/" + holder.getLayoutPosition() + "/" + holder.getAbsoluteAdapterPosition() + "/" + holder.getBindingAdapterPosition());
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });

        // Rows 0 and 1 show a local drawable from getMip. Later rows load portraitUrl with Glide,
        // and du is shown while loading or if loading fails.
        if (position > 1){
            Glide.with(binding.ivHeadMsg)
                    .load(bean.getPortraitUrl())
                    .placeholder(R.mipmap.du)
                    .error(R.mipmap.du)
                    .into(binding.ivHeadMsg);
        }else {
            binding.ivHeadMsg.setImageResource(bean.getMip());
        }

        // Only the badge's visibility is set here; its text is not set in this method.
        if (bean.getUnreadMessageCount() > 0){
            binding.tvCountMsg.setVisibility(View.VISIBLE);
        }else {
            binding.tvCountMsg.setVisibility(View.GONE);
        }
        binding.tvContentMsg.setText(bean.getLatestMessage());

    }

    /**
     * AsyncListDiffer returns its current list as a read-only list, so changes must go through
     * setDataList or removeItem.
     */
    public List<MessageListBean> getData() {
        return mDiffer.getCurrentList();
    }

    /**
     * Copies into a new ArrayList because AsyncListDiffer skips a submit of the same list instance
     * it already holds; the copy also keeps later edits to the caller's list out of the diff.
     */
    public void setDataList(List<MessageListBean> list) {
        List<MessageListBean> newList = new ArrayList<>();
        newList.addAll(list);
        mDiffer.submitList(newList);
    }

    /**
     * Removes by index from a copy of the current list, and the row animates out once the diff is
     * applied. A position outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        List<MessageListBean> newList = new ArrayList<>();
        newList.addAll(mDiffer.getCurrentList());
        newList.remove(position);
        mDiffer.submitList(newList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
