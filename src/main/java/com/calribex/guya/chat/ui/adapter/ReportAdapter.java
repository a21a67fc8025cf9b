/*
 * Renders a list of text options where the row at position selectIndex is drawn as selected. Each
 * style getter compares a row's layout position with selectIndex to pick text colour, icon and
 * background, and upBGGuYa moves the selection and redraws every row.
 */
package com.calribex.guya.chat.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calribex.guya.chat.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row looks selected before any choice; an index outside the list
     * highlights no row.
     */
    public int selectIndex = 0;

    public ReportAdapter(List<String> data) {
        super(R.layout.co, data);

    }

    @Override
    public void convert(BaseViewHolder holder, String string) {
        holder.setText(R.id.a14, string);
        holder.setTextColor(R.id.a14, getTextColorGuYa(holder.getLayoutPosition()));
        holder.setImageResource(R.id.nf, getImgGuYa(holder.getLayoutPosition()));
        holder.setBackgroundResource(R.id.f3, getBGResGuYa(holder.getLayoutPosition()));
    }

    public final int getBGResGuYa(int layoutPosition) {
        return layoutPosition == selectIndex ? R.drawable.ct : R.drawable.cs;
    }

    public final int getImgGuYa(int layoutPosition) {
        return layoutPosition == selectIndex ? R.mipmap.f3 : R.mipmap.fn;
    }

    public final int getTextColorGuYa(int layoutPosition) {
        return Color.parseColor(layoutPosition == selectIndex ? "#A33EFF" : "#262626");
    }

    public void upBGGuYa(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }


}
