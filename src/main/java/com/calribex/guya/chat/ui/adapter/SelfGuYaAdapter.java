/*
 * Shows a list of text tags, each given a background drawable picked at random on every bind.
 */
package com.calribex.guya.chat.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calribex.guya.chat.R;

import java.util.List;

public class SelfGuYaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelfGuYaAdapter(List<String> data) {
        super(R.layout.cq, data);

    }

    @Override
    public void convert(BaseViewHolder holder, String string) {
        holder.setText(R.id.a1u, string);
        holder.setBackgroundResource(R.id.zm, getBGResGuYa());
    }

    // Picks one of the five tag backgrounds at random
    public final int getBGResGuYa() {
        // Math.random is in [0, 1), so the index runs 0 to 4; for example 0.99 gives floor(4.95) =
        // 4. Rebinding a row, such as after scrolling, may change its background.
        int index = (int) Math.floor(Math.random() * 5);
        int[] bgArr = {R.drawable.c2, R.drawable.c3, R.drawable.c1, R.drawable.c5, R.drawable.c4};
        return bgArr[index];
    }
}
