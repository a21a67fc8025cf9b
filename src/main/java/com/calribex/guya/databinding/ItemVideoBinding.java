/*
 * Base type for a video grid item. It stores final references to the root ConstraintLayout, the
 * item icon image and a second image view, all set once from constructor arguments.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoBinding extends ViewDataBinding {

    /**
     * The root layout arrives as clImg; a subclass passes the views in this parameter order.
     */
    public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cvVideo
            , ConstraintLayout clImg
            , ImageView ivItemIcon
            , ImageView vipVideo
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clImg = clImg;
        this.ivItemIcon = ivItemIcon;
        this.vipVideo = vipVideo;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout clImg;
    public final android.widget.ImageView ivItemIcon;
    public final android.widget.ImageView vipVideo;

}
