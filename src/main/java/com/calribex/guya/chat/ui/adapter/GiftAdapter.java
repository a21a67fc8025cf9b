/*
 * Renders one page of gifts and keeps a single highlighted selection across several sibling
 * GiftAdapter pages. Each adapter knows its page through index and remembers its highlighted cell
 * in oldView; the first cell of page 0 starts out highlighted. A tap reports the gift's details to
 * the listener. For gifts with id 10001 or a non-zero cache flag, the tap also moves the highlight
 * to the tapped cell and clears it on every other page, using the adapter list taken from the
 * hosting activity.
 */
package com.calribex.guya.chat.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.room.data.GiftsEntity;
import com.calribex.guya.chat.ui.activity.CallBusyActivity;
import com.calribex.guya.chat.ui.activity.CallGuYaVirtualActivity;
import com.calribex.guya.chat.ui.activity.ChatActivity;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.vm.OnClickBean;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftsEntity, BaseViewHolder> {

    /**
     * The cell view on this page that carries the selected background, or null; other pages'
     * adapters set it to null when the selection moves away.
     */
    public View   oldView;
    /**
     * This adapter's page number in the host's adapter list; it is compared with 0 for the initial
     * highlight and with the loop index in the click handler.
     */
    public int    index;


    public void setiOnClickListener(IOnClickListener iOnClickListener) {
        this.iOnClickListener = iOnClickListener;
    }

    /**
     * Must be set before any cell is tapped, because the click handler calls it without a null
     * check.
     */
    public IOnClickListener iOnClickListener;

    public void setIndex(int index) {
        this.index = index;
    }

    public GiftAdapter(List<GiftsEntity> list) {
        super(R.layout.item_gift_chat, list);
    }

    public void setPage(int page){
    }

    @Override
    public void convert(BaseViewHolder helper, GiftsEntity item) {

        Context context = getContext();
        // The context is cast to Activity, so the adapter has to be attached with an Activity
        // context.
        Activity activity= (Activity)context;
        // The layout position is captured at bind time and used later by the click handler and the
        // log.
        final int position = helper.getLayoutPosition();
        final ConstraintLayout itemView = helper.getView(R.id.cl_gift);
        ImageView imageView = helper.getView(R.id.iv_gift);
        TextView tvGold = helper.getView(R.id.tv_gold_gift);
        TextView tvTag = helper.getView(R.id.tv_tag_gift);

        tvGold.setText(item.getDiamond()+"");

        // Only the first cell of page 0 gets the selected background and the fixed a8 image
        // instead of the gift's own icon, and that view becomes oldView.
        if (position == 0 && index == 0){
            itemView.setBackgroundResource(R.mipmap.bs);
            oldView = itemView;
            Glide.with(context)
                    .load(R.mipmap.a8)
                    .placeholder(R.mipmap.du)
                    .error(R.mipmap.du)
                    .into(imageView);
        }else {
            // Setting the background to 0 clears any highlight left on a recycled view.
            itemView.setBackgroundResource(0);
            Glide.with(context)
                    .load(GuYaCommonUtil.getImgResId(item.getGiftId()))
                    .placeholder(R.mipmap.du)
                    .error(R.mipmap.du)
                    .into(imageView);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("gift--click",position);
                iOnClickListener.IOnClickListener(this::onClick,new OnClickBean(position,item.getName(),item.getResUrl(),item.getGiftId(),item.getDiamond(),item.getIconUrl()));

                // Only gift 10001 or gifts with a non-zero isCache move the highlight; other gifts
                // still notify the listener but leave the highlight where it was.
                if (TextUtils.equals("10001",item.getGiftId()) || item.getIsCache() != 0){

                    List<GiftAdapter> adapters = null;
                    if (activity instanceof ChatActivity){
                        adapters = ((ChatActivity)context).getAdapters();
                    }else if (activity instanceof CallBusyActivity){
                        adapters = ((CallBusyActivity)context).getAdapters();
                    }else if (activity instanceof CallGuYaVirtualActivity){
                        adapters = ((CallGuYaVirtualActivity)context).getAdapters();
                    }

                    // Walks every page. On this adapter's own page (i == index), the highlight
                    // moves from oldView to the tapped view. On each other page, its remembered
                    // highlight is cleared and forgotten. For example, with three pages, a tap on
                    // page 1 clears pages 0 and 2.
                    for (int i = 0; i < adapters.size(); i++) {
                        if (i == index){
                            if (v != oldView){
                                if (oldView != null) oldView.setBackgroundResource(0);
                                v.setBackgroundResource(R.mipmap.bs);
                                oldView = v;
                            }
                        }else {
                            View view = adapters.get(i).oldView;
                            if (view != null){
                                view.setBackgroundResource(0);
                                adapters.get(i).oldView = null;
                            }
                        }
                    }
                }
            }
        });

        // The tag is hidden for the same gifts that can take the highlight and shown for all other
        // gifts.
        if (TextUtils.equals("10001",item.getGiftId()) || item.getIsCache() != 0){
            tvTag.setText(context.getString(R.string.ae));
            tvTag.setVisibility(View.GONE);
        }else {
            tvTag.setVisibility(View.VISIBLE);
        }

    }
}
