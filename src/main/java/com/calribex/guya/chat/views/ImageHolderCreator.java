/*
 * Builds the view for one banner page, choosing its kind from the type fixed at construction. The
 * item object must match that type: an OnClickBean for 1, a String URL for 0, anything Glide can
 * load for 2, a String for 3, an Integer page number for 4 and a SubBean for 6. Type 4 reads
 * giftsEntities, so that list has to be set before any page is built. It also overwrites page and
 * mAdapter on every call, so those fields describe the last page built. Any other type gets an
 * empty View.
 */
package com.calribex.guya.chat.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.room.data.GiftsEntity;
import com.calribex.guya.chat.ui.adapter.GiftAdapter;
import com.calribex.guya.chat.utils.GlideGuYaUtils;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.SubBean;
import com.to.aboomy.banner.HolderCreator;

import java.util.ArrayList;
import java.util.List;

public class ImageHolderCreator implements HolderCreator {
    public int type;
    public GiftAdapter mAdapter;
    public int page;
    public List<GiftsEntity> giftsEntities;

    public ImageHolderCreator(int type) {
        this.type = type;
    }

    @Override
    public View createView(Context context, int position, Object o) {
        switch (type){
            case 1:
                // Because it is inflated with a null parent, the root's layout_ attributes from
                // the XML are not applied.
                View view = LayoutInflater.from(context).inflate(R.layout.cz, null, false);
                TextView tvTitle = view.findViewById(R.id.xo);
                TextView tvSub = view.findViewById(R.id.xs);
                OnClickBean bean = (OnClickBean) o;
                tvTitle.setText(bean.getName());
                tvSub.setText(bean.getName2());
                return view;
            case 0:
            case 2:
                // Both image types centre-crop. Type 0 goes through LoadWebP, which skips
                // finishing Activities and shows a placeholder; type 2 hands the object straight
                // to Glide.
                ImageView view1 = new ImageView(context);
                if (type == 0 ){
                    view1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LoadWebP.loadWebPBanner(context, view1, (String) o);
                }else{
                    view1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(context).load(o).into(view1);
                }
                return view1;
            case 3:
                PhotoView adIV = new PhotoView(context);
                // A non-String item leaves the PhotoView empty. The cast below needs the context
                // to be an Activity.
                if (o instanceof String)
                    GlideGuYaUtils.loadImageGuYa((Activity) context, adIV, (String) o);
                return adIV;
            case 4:
                List<GiftsEntity> list = new ArrayList<>();
                // Pages start at 1 and hold 8 gifts each. Page 2 asks for indices 8 to 16; with 13
                // gifts the end is clamped to 13, so the page shows 5 gifts.
                page = (int) o;
                int startIndex = (page-1)*8;
                int endIndex = page*8;
                if (endIndex > giftsEntities.size()){
                    // subList returns a view backed by giftsEntities, not a copy.
                    list = giftsEntities.subList(startIndex, giftsEntities.size());
                }else{
                    list = giftsEntities.subList(startIndex, endIndex);
                }

                RecyclerView recyclerView = new RecyclerView(context);
                mAdapter = new GiftAdapter(list);
                mAdapter.setPage(page);
                recyclerView.setAdapter(mAdapter);
                // Four columns lay a full page of 8 gifts out as two rows of four.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
                recyclerView.setLayoutManager(layoutManager);
                return recyclerView;
            case 6:
                View view2 = LayoutInflater.from(context).inflate(R.layout.dh, null, false);
                SubBean b = ((SubBean) o);
                ImageView app_icon = view2.findViewById(R.id.mk);
                TextView strings = view2.findViewById(R.id.zt);
                // getImgs supplies a drawable resource id, not a URL.
                app_icon.setImageResource(b.getImgs());
                strings.setText(b.getStrings());
                return view2;
            default:return new View(context);
        }
    }
}
