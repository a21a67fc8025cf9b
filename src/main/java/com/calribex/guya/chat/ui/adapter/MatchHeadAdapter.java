/*
 * Supplies an endless, repeating strip of avatar images. The constructor fills heads with eleven
 * drawable ids, chosen by user region ("ar" or anything else) and gender (1 or any other value).
 * Binding cycles through those ids by position modulo the list size, while the item count reports
 * Integer.MAX_VALUE so the strip never runs out.
 */
package com.calribex.guya.chat.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;

import java.util.ArrayList;
import java.util.List;

public class MatchHeadAdapter extends RecyclerView.Adapter<MatchHeadAdapter.MatchHeadViewHolder> {

    /**
     * Drawable ids in display order; each call of setAnchorAvatarGuYa adds one set of eleven.
     */
    public List<Integer> heads = new ArrayList<>(6);

    public MatchHeadAdapter(int gender) {
        setAnchorAvatarGuYa(gender);
    }

    /**
     * Appends without clearing. A second call makes the cycle twenty-two ids long, with the new
     * set after the old. It is final, so the constructor's call cannot dispatch to a subclass
     * override.
     */
    public final void setAnchorAvatarGuYa(int gender) {
        // TextUtils.equals handles a null region, which falls through to the else branch.
        if (TextUtils.equals("ar",Constant.getUserRegion())){
            if (gender == 1){
                heads.add(R.mipmap.c0);
                heads.add(R.mipmap.ca);
                heads.add(R.mipmap.ce);
                heads.add(R.mipmap.cf);
                heads.add(R.mipmap.cg);
                heads.add(R.mipmap.ch);
                heads.add(R.mipmap.ci);
                heads.add(R.mipmap.cj);
                heads.add(R.mipmap.ck);
                heads.add(R.mipmap.c1);
                heads.add(R.mipmap.c2);
            }else {
                heads.add(R.mipmap.c3);
                heads.add(R.mipmap.c4);
                heads.add(R.mipmap.c5);
                heads.add(R.mipmap.c6);
                heads.add(R.mipmap.c7);
                heads.add(R.mipmap.c8);
                heads.add(R.mipmap.c9);
                heads.add(R.mipmap.c_);
                heads.add(R.mipmap.cb);
                heads.add(R.mipmap.cc);
                heads.add(R.mipmap.cd);
            }
        }else {
            // Gender 1 picks the first set; every other value, including 0, picks the second.
            if (gender == 1){
                heads.add(R.mipmap.cn);
                heads.add(R.mipmap.cy);
                heads.add(R.mipmap.d2);
                heads.add(R.mipmap.d3);
                heads.add(R.mipmap.d4);
                heads.add(R.mipmap.d5);
                heads.add(R.mipmap.d6);
                heads.add(R.mipmap.d7);
                heads.add(R.mipmap.d8);
                heads.add(R.mipmap.co);
                heads.add(R.mipmap.cp);
            }else {
                heads.add(R.mipmap.cq);
                heads.add(R.mipmap.cr);
                heads.add(R.mipmap.cs);
                heads.add(R.mipmap.ct);
                heads.add(R.mipmap.cu);
                heads.add(R.mipmap.cv);
                heads.add(R.mipmap.cw);
                heads.add(R.mipmap.cx);
                heads.add(R.mipmap.cz);
                heads.add(R.mipmap.d0);
                heads.add(R.mipmap.d1);
            }
        }

    }

    @Override
    public MatchHeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_head, null);
        return new MatchHeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchHeadViewHolder holder, int position) {

        // With eleven heads, position 25 maps to 25 % 11 = 3, the fourth image. After construction
        // heads is never empty, because every branch adds eleven ids.
        final int i = position % heads.size();
        holder.imageView.setImageResource(heads.get(i));
    }

    @Override
    public int getItemCount() {
        // Reporting Integer.MAX_VALUE lets the strip scroll on with no practical end; the real
        // number of images only enters through the modulo in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    public class MatchHeadViewHolder extends RecyclerView.ViewHolder {


        public ImageView imageView;

        public MatchHeadViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
