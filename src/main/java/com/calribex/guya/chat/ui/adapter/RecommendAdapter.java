/*
 * Shows a load-more list of user show entries, binding each row's avatar, nickname, call icon and
 * country badge. The adapter keeps the list it was built with and changes it in place through
 * addData, clearData and upDataRecommendGuYa, redrawing every row after each change. The first
 * non-empty batch added to an empty list is also passed once to
 * NotificationAnchorsInfoGuYaUtils.putNotificationAnchors. convert fills one row, and
 * showCountryLamia decides whether the country badge shows and which image and label it gets.
 */
package com.calribex.guya.chat.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.notification.NotificationAnchorsInfoGuYaUtils;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.RecommendBean;
import com.calribex.guya.databinding.ItemRecommendBinding;

import java.util.Iterator;
import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean.DataDTO.UserShowsDTO, BaseDataBindingHolder<ItemRecommendBinding>> implements LoadMoreModule {
    /**
     * Same list object given to the superclass constructor; the methods below add to, clear and
     * remove from it directly, so it must be mutable.
     */
    public List<RecommendBean.DataDTO.UserShowsDTO> data;
    /**
     * Set once a batch has been passed on; clearData does not reset it, so a batch added after
     * clearing is not passed again.
     */
    public boolean isSaveAnchorInfo = false;

    public RecommendAdapter(List<RecommendBean.DataDTO.UserShowsDTO> data) {
        super(R.layout.cl, data);
        this.data = data;
    }

    public void addData(List<RecommendBean.DataDTO.UserShowsDTO> data) {
        // All three checks must hold: the list is empty, the batch has entries, and nothing was
        // passed before. An empty first batch skips this and leaves the next non-empty one to be
        // passed.
        if (this.data.size() == 0 && data.size() > 0 && !isSaveAnchorInfo) {
            isSaveAnchorInfo = true;
            NotificationAnchorsInfoGuYaUtils.putNotificationAnchors(data);
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public void upDataRecommendGuYa(String uid) {
        Iterator<RecommendBean.DataDTO.UserShowsDTO> iterator = this.data.iterator();
        while (iterator.hasNext()) {
            RecommendBean.DataDTO.UserShowsDTO next = iterator.next();
            // TextUtils.equals also matches two nulls, so a null uid removes entries whose uid is
            // null; every match is removed, not only the first.
            if (TextUtils.equals(next.getUid(), uid)) {
                iterator.remove(); // 使用迭代器的remove方法安全地删除元素
            }
        }
        // 更新数据源后，通知适配器数据已更改
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRecommendBinding> baseViewHolder, RecommendBean.DataDTO.UserShowsDTO dataDTO) {
        ItemRecommendBinding dataBinding = baseViewHolder.getDataBinding();
        dataBinding.setRecommend(dataDTO);
        // Applies the binding now so the direct view updates below come after it instead of being
        // replaced by a deferred binding pass.
        dataBinding.executePendingBindings();
        // One drawable serves as both the loading placeholder and the fallback when the avatar
        // fails.
        Glide.with(getContext())
                .load(dataDTO.getAvatar())
                .placeholder(R.mipmap.du)
                .error(R.mipmap.du)
                .into(dataBinding.ivItemIcon);
        dataBinding.tvNameRecommend.setText(dataDTO.getNickName());
        // Online values 0 and 1 get the animated WebP icon; any other value gets the static image.
        if (dataDTO.getOnline() == 0 || dataDTO.getOnline() == 1) {
            LoadWebP.loadWebPImage(getContext(), dataBinding.ivCallRecommend, R.mipmap.fz);
        } else {
            dataBinding.ivCallRecommend.setImageResource(R.mipmap.fv);
        }
        showCountryLamia(dataBinding, dataDTO);
    }

    public final void showCountryLamia(ItemRecommendBinding dataBinding, RecommendBean.DataDTO.UserShowsDTO dataDTO) {
        // Only regions "all" and "es" show the country row; any other region, null included, hides
        // it and returns.
        if (TextUtils.equals(dataDTO.getRegion(), "all") || TextUtils.equals(dataDTO.getRegion(), "es")) {

        } else {
            dataBinding.llCountry.setVisibility(View.GONE);
            return;
        }
        // A null country code is switched on as an empty code, so it takes the default fallback
        // below.
        switch (dataDTO.getCountryCode() == null ? "" : dataDTO.getCountryCode()) {
            //"ARG": 阿根廷
            //"COL": 哥伦比亚
            //"ESP": 西班牙
            //"PER": 秘鲁
            //"PHL": 菲律宾
            //"THA": 泰国
            //"USA": 美国
            //"VEN": 委内瑞拉
            //"VNM": 越南
            case "ARG": {
                dataBinding.ivCountry.setImageResource(R.mipmap.b4);
                dataBinding.tvCountry.setText(R.string.d2);

            }
            break;
            case "COL": {
                dataBinding.ivCountry.setImageResource(R.mipmap.b5);
                dataBinding.tvCountry.setText(R.string.d3);
            }
            break;
            case "ESP": {
                dataBinding.ivCountry.setImageResource(R.mipmap.b6);
                dataBinding.tvCountry.setText(R.string.d4);
            }
            break;
            case "PER": {
                dataBinding.ivCountry.setImageResource(R.mipmap.b7);
                dataBinding.tvCountry.setText(R.string.d5);
            }
            break;
            case "PHL": {
                dataBinding.ivCountry.setImageResource(R.mipmap.b8);
                dataBinding.tvCountry.setText(R.string.d6);
            }
            break;
            case "THA": {
                dataBinding.ivCountry.setImageResource(R.mipmap.b9);
                dataBinding.tvCountry.setText(R.string.d7);
            }
            break;
            case "USA": {
                dataBinding.ivCountry.setImageResource(R.mipmap.b_);
                dataBinding.tvCountry.setText(R.string.d8);
            }
            break;
            case "VEN": {
                dataBinding.ivCountry.setImageResource(R.mipmap.ba);
                dataBinding.tvCountry.setText(R.string.d9);
            }
            break;
            case "VNM": {
                dataBinding.ivCountry.setImageResource(R.mipmap.bb);
                dataBinding.tvCountry.setText(R.string.d_);
            }
            break;
            // Unlisted codes fall back by region: "es" reuses the ESP case's image and text, and
            // the only other region reaching here, "all", reuses the USA case's. For example,
            // region "all" with code "BRA" ends up with b_ and d8.
            default: {
                if ("es".equals(dataDTO.getRegion())) {
                    dataBinding.ivCountry.setImageResource(R.mipmap.b6);
                    dataBinding.tvCountry.setText(R.string.d4);
                } else {
                    dataBinding.ivCountry.setImageResource(R.mipmap.b_);
                    dataBinding.tvCountry.setText(R.string.d8);
                }
            }
            ;

        }


    }


}
