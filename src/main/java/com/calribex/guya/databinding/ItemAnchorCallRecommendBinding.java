/*
 * Holds typed references to the views of an anchor recommendation item and the current AnchorsDTO,
 * while a subclass supplies setRecommend and the binding logic.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.RecommendAnchorsBean;

public abstract class ItemAnchorCallRecommendBinding extends ViewDataBinding {
    public final ConstraintLayout clParentRe;
    public final ImageView iv;
    public final ImageView ivCallRecommend;
    public final ImageView ivItemIcon;
    public final TextView tvNameRecommend;

    /**
     * Last anchor passed to setRecommend; the subclass reads it on each rebind.
     */
    public RecommendAnchorsBean.DataDTO.AnchorsDTO mRecommend;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its slots for observed objects from
     * it.
     */
    public ItemAnchorCallRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clParentRe, ImageView iv, ImageView km, ImageView ivCallRecommend, ImageView ivItemIcon, ImageView np, TextView tvNameRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clParentRe = clParentRe;
        this.iv = iv;
        this.ivCallRecommend = ivCallRecommend;
        this.ivItemIcon = ivItemIcon;
        this.tvNameRecommend = tvNameRecommend;
    }

    /**
     * Implementations must store the anchor and schedule a rebind so the views show its values.
     */
    public abstract void setRecommend(RecommendAnchorsBean.DataDTO.AnchorsDTO recommend);
}
