/*
 * Shows a grid of media thumbnails loaded from each MediaBean's path, marking checked items with a
 * check image and their selection number, and spacing cells with padding chosen by position.
 */
package com.calribex.guya.chat.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.utils.DisplayMetricsUtil;
import com.calribex.guya.chat.vm.MediaBean;

import java.util.List;

public class SelectPictureAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    public SelectPictureAdapter(List<MediaBean> data) {
        super(R.layout.cp, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MediaBean mediaBean) {
        ImageView ivPic = baseViewHolder.getView(R.id.n3);
        ImageView ivCheck = baseViewHolder.getView(R.id.lk);
        FrameLayout fl = baseViewHolder.getView(R.id.i5);
        Glide.with(getContext()).load(mediaBean.path).into(ivPic);

        if (mediaBean.isChecked) {
            ivCheck.setImageResource(R.drawable.hc);
            // The badge shows checkedIndex as text; unchecked rows hide it so a recycled view
            // keeps no old number.
            baseViewHolder.setText(R.id.zz, "" + mediaBean.checkedIndex);
            baseViewHolder.setVisible(R.id.zz, true);
        } else {
            ivCheck.setImageResource(R.drawable.hd);
            baseViewHolder.setVisible(R.id.zz, false);
        }

        // Every third position gets only bottom padding, the rest also a 3 dp right gap; for
        // example positions 2 and 5 give (2+1)%3 and (5+1)%3 equal to 0.
        if ((baseViewHolder.getAdapterPosition() + 1) % 3 == 0) {
            fl.setPadding(0, 0, 0, DisplayMetricsUtil.dip2px(getContext(), 3));
        } else {
            fl.setPadding(0, 0, DisplayMetricsUtil.dip2px(getContext(), 3), DisplayMetricsUtil.dip2px(getContext(), 3));
        }
    }

}
