/*
 * Binds every row of a RecyclerView to one layout chosen at construction. onBindViewHolder
 * switches on that layout id to pick a binder, which casts the holder's data binding and the list
 * item to the types that layout expects, so the list contents must match the layout passed in.
 * Taps go back through the IOnClickListener set by setItemOnClick, post an event on the default
 * EventBus, or open a page or dialog directly. Two product binders keep the last highlighted row
 * in oldView and oldBinding so that a new tap can reset it, and they highlight position 1 when it
 * binds.
 */
package com.calribex.guya.chat.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.utils.DisplayMetricsUtil;
import com.calribex.guya.chat.utils.GlideGuYaUtils;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.BaseBean;
import com.calribex.guya.chat.vm.BasicBean;
import com.calribex.guya.chat.vm.MyPhotoBean;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.PayChannelBean;
import com.calribex.guya.chat.vm.PayChannelCallBean;
import com.calribex.guya.chat.vm.RecommendAnchorsBean;
import com.calribex.guya.chat.vm.VideoListBean;
import com.calribex.guya.databinding.ItemAnchorCallRecommendBinding;
import com.calribex.guya.databinding.ItemChannelPayBinding;
import com.calribex.guya.databinding.ItemCountryGuyaBinding;
import com.calribex.guya.databinding.ItemDiamondUserBinding;
import com.calribex.guya.databinding.ItemEndCallBottomBinding;
import com.calribex.guya.databinding.ItemGiftAnchorBinding;
import com.calribex.guya.databinding.ItemImgBinding;
import com.calribex.guya.databinding.ItemPayQuickBinding;
import com.calribex.guya.databinding.ItemVideoBinding;
import com.calribex.guya.databinding.ItemVipOpenBinding;
import com.calribex.guya.databinding.ItemVipOpenSubBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名：SingleAdapter
 * 描述：展示所有
 */
public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Items for the list. onBindViewHolder casts each one to the bean type its layout needs, so a
     * mismatch throws ClassCastException at bind time. A null list gives zero rows.
     */
    public List<? extends BaseBean> mData;
    /**
     * Layout inflated for every row and the key of the switch in onBindViewHolder; all rows share
     * one view type.
     */
    public int layoutId;

    /**
     * Row view currently highlighted by convertQuickTopUpDiamond. It is set when position 1 binds
     * and on each tap of a different row, so the previous row can get R.drawable.dp back.
     */
    public View oldView;
    /**
     * Binding of the highlighted row in convertCallEndDiamond. It is kept whole so a later tap can
     * restore that row's background, button background, text colours and check icon.
     */
    public ItemEndCallBottomBinding oldBinding;

    /**
     * Receiver of row taps for most layouts. It must be set through setItemOnClick before any such
     * row is tapped, because the click handlers call it directly.
     */
    public IOnClickListener iOnClickListener;
    public void setItemOnClick(IOnClickListener iOnClickListener){
        this.iOnClickListener = iOnClickListener;
    }

    /**
     * The context must be an Activity for layouts R.layout.c8 and R.layout.cx, and a BaseActivity
     * for video rows, because those binders cast it.
     */
    public SingleAdapter(Context context,List<? extends BaseBean> data,int layoutId){
        this.mContext=context;
        this.mData=data;
        this.layoutId=layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates layoutId through data binding, so each holder carries the generated binding
        // class for that layout, which the binders later cast to.
        ViewDataBinding binding= DataBindingUtil.inflate(
                LayoutInflater.from(mContext),layoutId,parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Dispatch depends on the constructor's layout, not on each item. R.layout.cs and
        // R.layout.cg share convertImgVideo, which then checks the item's class.
        switch (layoutId) {
            case R.layout.c5 :
                convertPayChannel(holder,position);
                break;

            case R.layout.c_ :
                convertDiamondUser(holder,position);
                break;

            case R.layout.cw:
                convertVipUser(holder,position);
                break;

            case R.layout.cx:
                convertVipSub(holder,position);
                break;

            case R.layout.ck:
                convertQuickTopUpDiamond(holder,position);
                break;

            case R.layout.cb:
                convertCallEndDiamond(holder,position);
                break;

            case R.layout.cs:
            case R.layout.cg:
                convertImgVideo(holder,position);
                break;

            case R.layout.cc:
                ItemGiftAnchorBinding itemGift = (ItemGiftAnchorBinding) holder.binding;
                AnchorwomanBean.DataDTO.GiftWalls giftWalls = (AnchorwomanBean.DataDTO.GiftWalls) mData.get(position);
                itemGift.setGift(giftWalls);
                // The gift image comes from a local resource id looked up from the gift's id
                // rather than from a URL.
                itemGift.ivGiftAnchor.setImageResource(GuYaCommonUtil.getImgResId(giftWalls.getGiftId()));

                break;

            case R.layout.c1:
                ItemAnchorCallRecommendBinding itemAnchorRecommend = (ItemAnchorCallRecommendBinding) holder.binding;
                RecommendAnchorsBean.DataDTO.AnchorsDTO anchorsDTO= (RecommendAnchorsBean.DataDTO.AnchorsDTO)mData.get(position);

                itemAnchorRecommend.setRecommend(anchorsDTO);

                // The avatar URL goes through Glide, with R.mipmap.du shown while loading and on
                // failure. The next call loads the fixed resource R.mipmap.fz through LoadWebP.
                Glide.with(mContext)
                        .load(anchorsDTO.getAvatar())
                        .placeholder(R.mipmap.du)
                        .error(R.mipmap.du)
                        .into(itemAnchorRecommend.ivItemIcon);

                LoadWebP.loadWebPImage(mContext,itemAnchorRecommend.ivCallRecommend,R.mipmap.fz);

                break;

            case R.layout.c8 :
                ItemCountryGuyaBinding itemCountryWall= (ItemCountryGuyaBinding) holder.binding;
                BasicBean.DataDTO.CountryInfoDTO.CountriesDTO countriesDTO= (BasicBean.DataDTO.CountryInfoDTO.CountriesDTO) mData.get(position);
                // Casts mContext to Activity, so this layout needs an Activity context.
                GlideGuYaUtils.loadImageGuYaRes((Activity) mContext, itemCountryWall.ivCountry,countriesDTO.getIconUrl(),0);
                itemCountryWall.tvCountry.setText(countriesDTO.getShowName());

                // A selected country gets background R.drawable.da and white text; others get
                // R.drawable.db and black text. Both branches set both values, so a recycled row
                // never keeps an earlier state.
                if (countriesDTO.isSelectCountry()){
                    itemCountryWall.llCountry.setBackgroundResource(R.drawable.da);
                    itemCountryWall.tvCountry.setTextColor(Color.WHITE);
                }else {
                    itemCountryWall.llCountry.setBackgroundResource(R.drawable.db);
                    itemCountryWall.tvCountry.setTextColor(Color.parseColor("#000000"));
                }

                itemCountryWall.llCountry.setOnClickListener(v ->{
                    // Reads getLayoutPosition at tap time instead of the bound position, and
                    // passes no callback.
                    iOnClickListener.IOnClickListener(null,new OnClickBean(holder.getLayoutPosition()));
                });
                break;

        }

    }

    /**
     * 支付渠道
     * @param holder
     * @param position
     */
    @SuppressLint("StringFormatMatches")
    public final void convertPayChannel(ViewHolder holder, int position){
        ItemChannelPayBinding itemPay= (ItemChannelPayBinding) holder.binding;
        PayChannelBean.DataDTO.ChannelsDTO channelsDTO= (PayChannelBean.DataDTO.ChannelsDTO) mData.get(position);

        itemPay.setPay(channelsDTO);
        // Shows a plus sign, the bonus value and a trailing space; for example, a bonus of 50
        // gives "+50 ".
        itemPay.tvGivePay.setText("+"+channelsDTO.getBonus()+" ");

        itemPay.clParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the anonymous listener's own onClick as the callback, along with the
                // position and the tag channelPay, so the receiver can tell this row kind apart.
                iOnClickListener.IOnClickListener(this::onClick,new OnClickBean(position,"channelPay"));
            }
        });

    }

    /**
     * quick top up diamond
     * @param holder
     * @param position
     */
    public final void convertQuickTopUpDiamond(ViewHolder holder, int position){
        ItemPayQuickBinding itemQuick= (ItemPayQuickBinding) holder.binding;
        GuYaProductInfo diamondsDTO= (GuYaProductInfo) mData.get(position);
        itemQuick.setDiamond(diamondsDTO);

        // Row 1 is the default pick: it is highlighted on bind and recorded in oldView, and no
        // event is posted for it.
        if (position==1){
            itemQuick.clParentPayQuick.setBackgroundResource(R.mipmap.dz);
            oldView=itemQuick.clParentPayQuick;
        }

        itemQuick.clParentPayQuick.setOnClickListener(v->{
            // A tap on the highlighted row does nothing. Otherwise the previous row goes back to
            // R.drawable.dp, this row is highlighted, and a PayChannelCallBean with type 0 and
            // this product is posted. Example: with row 1 preset, tapping row 3 resets row 1,
            // highlights row 3 and posts row 3's product.
            if (v!=oldView){
                if (oldView!=null){
                    oldView.setBackgroundResource(R.drawable.dp);
                }
                itemQuick.clParentPayQuick.setBackgroundResource(R.mipmap.dz);
                oldView=v;
                EventBus.getDefault().post(new PayChannelCallBean(0, diamondsDTO));
            }
        });

    }

    /**
     * 图片或者视频
     * @param holder
     * @param position
     */
    public final void convertImgVideo(ViewHolder holder, int position){
        // The item's class picks the branch and the binding cast, so photo items need the layout
        // whose binding is ItemImgBinding, and videos need ItemVideoBinding.
        if (mData.get(position) instanceof MyPhotoBean.DataDTO.MediaDTO){
            ItemImgBinding itemImg= (ItemImgBinding) holder.binding;
            MyPhotoBean.DataDTO.MediaDTO mediaDTO= (MyPhotoBean.DataDTO.MediaDTO) mData.get(position);
            ViewGroup.LayoutParams layoutParams = itemImg.clImg.getLayoutParams();
            // The tile is 30 percent of the screen width, and its height is 7/6 of that, in
            // integer math. A 1080 px wide screen gives 324 by 378.
            layoutParams.width= DisplayMetricsUtil.getScreenWidth(mContext)*30/100;
            layoutParams.height=layoutParams.width*7/6;

            Glide.with(mContext)
                    .load(mediaDTO.getResUrl())
                    .placeholder(R.mipmap.du)
                    .error(R.mipmap.du)
                    .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(15)))
                    .into(itemImg.ivItemIcon);

            itemImg.setImg(mediaDTO);

            itemImg.ivItemIcon.setOnClickListener(v->{
                // Collects every item's URL for the image page, casting each item to a photo item,
                // so the list must hold only photos. The tapped item's id and bound position go
                // along with the URLs.
                ArrayList<String> imageSize=new ArrayList<>();
                for (int i=0;i<mData.size();i++){
                    imageSize.add(((MyPhotoBean.DataDTO.MediaDTO)mData.get(i)).getResUrl());
                }
                PageStartInstance.getInstance().startImageGuYa(mContext,mediaDTO.getId(), position,imageSize);
            });
        }else if (mData.get(position) instanceof VideoListBean.DataDTO.VideosDTO){
            ItemVideoBinding itemImg= (ItemVideoBinding) holder.binding;
            VideoListBean.DataDTO.VideosDTO mediaDTO= (VideoListBean.DataDTO.VideosDTO) mData.get(position);

            ViewGroup.LayoutParams layoutParams = itemImg.clImg.getLayoutParams();
            layoutParams.width= DisplayMetricsUtil.getScreenWidth(mContext)*30/100;
            layoutParams.height=layoutParams.width*7/6;

            Glide.with(mContext)
                    .load(mediaDTO.getCoverUrl())
                    .placeholder(R.mipmap.du)
                    .error(R.mipmap.du)
                    .into(itemImg.ivItemIcon);

            // The VIP badge is hidden on positions 0 and 1 and shown from position 2 onward.
            itemImg.vipVideo.setVisibility(position<=1?View.GONE:View.VISIBLE);

            itemImg.ivItemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity activity= (BaseActivity) mContext;
                    // Positions 0 to 2 play for any user; later rows need VIP membership, or else
                    // quickSub(2) opens a dialog. Example: position 3 tapped by a non-VIP user
                    // opens the dialog.
                    if (position<=2 || activity.getUserInfo().isVipMember()){

                        iOnClickListener.IOnClickListener(this::onClick,new OnClickBean(position, mediaDTO.getVideoUrl()));

                    }else {
                        HintDialogUtils.getInstance(activity).quickSub(2);
                    }

                }
            });
        }
    }

    /**
     * diamond you want to play
     * @param holder
     * @param position
     */
    public final void convertCallEndDiamond(ViewHolder holder, int position){
        ItemEndCallBottomBinding itemCallEnd= (ItemEndCallBottomBinding) holder.binding;
        GuYaProductInfo diamondsDTO= (GuYaProductInfo) mData.get(position);
        itemCallEnd.setItem(diamondsDTO);

        // Position 1 is preselected: its background, button background, purple text and check icon
        // are set, and its binding is saved as oldBinding; no event is posted.
        if (position==1){
            itemCallEnd.clParent.setBackgroundResource(R.mipmap.e0);
            itemCallEnd.clBuy.setBackgroundResource(R.drawable.ds);
            itemCallEnd.tvMoneyEnd.setTextColor(Color.parseColor("#9636F0"));
            itemCallEnd.tvCurrencyEnd.setTextColor(Color.parseColor("#9636F0"));
            itemCallEnd.ivSelectCallend.setVisibility(View.VISIBLE);
            oldBinding=itemCallEnd;
        }

        itemCallEnd.clParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds when nothing is selected yet or a different row is tapped. The previous
                // row is reset to R.mipmap.dx, R.drawable.d0, colour R.color.ja and a hidden check
                // icon before this row takes the selected look.
                if (oldBinding==null || v!=oldBinding.clParent){
                    if (oldBinding!=null && oldBinding.clParent!=null){
                        oldBinding.clParent.setBackgroundResource(R.mipmap.dx);
                        oldBinding.clBuy.setBackgroundResource(R.drawable.d0);
                        oldBinding.tvMoneyEnd.setTextColor(mContext.getResources().getColor(R.color.ja));
                        oldBinding.tvCurrencyEnd.setTextColor(mContext.getResources().getColor(R.color.ja));
                        oldBinding.ivSelectCallend.setVisibility(View.GONE);
                    }
                    itemCallEnd.clParent.setBackgroundResource(R.mipmap.e0);
                    itemCallEnd.clBuy.setBackgroundResource(R.drawable.ds);
                    itemCallEnd.tvMoneyEnd.setTextColor(Color.parseColor("#9636F0"));
                    itemCallEnd.tvCurrencyEnd.setTextColor(Color.parseColor("#9636F0"));
                    itemCallEnd.ivSelectCallend.setVisibility(View.VISIBLE);
                    oldBinding= (ItemEndCallBottomBinding) holder.binding;
                    // Posts the product object itself, not a PayChannelCallBean, so subscribers to
                    // this event receive a GuYaProductInfo.
                    EventBus.getDefault().post(diamondsDTO);
                }
            }
        });
        
    }

    /**
     * diamond
     * @param holder
     * @param position
     */
    public final void convertDiamondUser(ViewHolder holder, int position){
        ItemDiamondUserBinding itemDiamond= (ItemDiamondUserBinding) holder.binding;
        GuYaProductInfo diamondsDTO= (GuYaProductInfo) mData.get(position);

        // An item with a null or empty icon URL has its slot set INVISIBLE, so the slot keeps its
        // space, and its data is not bound. The click listener below is still attached.
        if (TextUtils.isEmpty(diamondsDTO.getIconUrl())){
            itemDiamond.clParentDia.setVisibility(View.INVISIBLE);
        }else {
            itemDiamond.clParentDia.setVisibility(View.VISIBLE);
            itemDiamond.setDiamond(diamondsDTO);
        }

        itemDiamond.clParentDia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position with the tag diamond.
                iOnClickListener.IOnClickListener(this::onClick,new OnClickBean(position,"diamond"));
            }
        });

    }

    /**
     * vip
     * @param holder
     * @param position
     */
    public final void convertVipUser(ViewHolder holder, int position){
        ItemVipOpenBinding itemVip= (ItemVipOpenBinding) holder.binding;
        GuYaProductInfo vipMembersDTO= (GuYaProductInfo) mData.get(position);

        // A product with zero VIP days keeps its space but is invisible and unbound, like items
        // with empty icons in convertDiamondUser.
        if (vipMembersDTO.getVipDays() == 0){
            itemVip.clParentVip.setVisibility(View.INVISIBLE);
        }else {
            itemVip.clParentVip.setVisibility(View.VISIBLE);
            itemVip.setVip(vipMembersDTO);
        }

        itemVip.clParentVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the tag vip with the product id and current price, so the receiver does
                // not need to read mData again.
                iOnClickListener.IOnClickListener(this::onClick,new OnClickBean(position,"vip",vipMembersDTO.getProductId(),vipMembersDTO.getCurrentPrice()));
            }
        });
        
    }

    /**
     * vip
     * @param holder
     * @param position
     */
    public final void convertVipSub(ViewHolder holder, int position){
        ItemVipOpenSubBinding itemVip= (ItemVipOpenSubBinding) holder.binding;
        GuYaProductInfo vipMembers= (GuYaProductInfo) mData.get(position);

        if (vipMembers.getVipDays() == 0){
            itemVip.clParentVip.setVisibility(View.INVISIBLE);
        }else {
            itemVip.clParentVip.setVisibility(View.VISIBLE);
            itemVip.setVip(vipMembers);
        }

        itemVip.clParentVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pay list itself instead of going through iOnClickListener. The product
                // is wrapped in a PayChannelCallBean of type 1, where the quick top-up rows post
                // type 0, and an Activity context is required.
                ShowPayQuickUtils.getInstance().showPayList((Activity) mContext,new PayChannelCallBean(1, vipMembers));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView rather than a crash.
        return mData!=null?mData.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Generic binding, which each binder casts to the class generated for layoutId.
         */
        public ViewDataBinding binding;

        public ViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
