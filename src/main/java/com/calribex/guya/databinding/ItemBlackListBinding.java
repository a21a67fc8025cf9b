/*
 * Holds typed references to the views of a blacklist item and the current BlacklistsDTO, leaving
 * setBlack and the binding logic to a subclass.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.BlackListBean;

public abstract class ItemBlackListBinding extends ViewDataBinding {
    public final ConstraintLayout clCallBlack;
    public final ImageView ivDeleteBlack;
    public final ImageView ivUserCallBlack;
    public final TextView textView2;

    /**
     * Last entry passed to setBlack; the subclass reads it on each rebind.
     */
    public BlackListBean.DataDTO.BlacklistsDTO mBlack;

    /**
     * _localFieldCount is handed to ViewDataBinding, which sizes its observed-object slots from
     * it.
     */
    public ItemBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvBlack, ConstraintLayout clCallBlack, ImageView ivDeleteBlack, ImageView ivUserCallBlack, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCallBlack = clCallBlack;
        this.ivDeleteBlack = ivDeleteBlack;
        this.ivUserCallBlack = ivUserCallBlack;
        this.textView2 = textView2;
    }

    /**
     * Implementations must store the entry and schedule a rebind so the views show its values.
     */
    public abstract void setBlack(BlackListBean.DataDTO.BlacklistsDTO black);
}
