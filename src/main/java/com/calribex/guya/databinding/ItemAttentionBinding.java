/*
 * Holds typed references to the views of a followed-user item and the current UserShowsDTO,
 * leaving setAt and the binding logic to a subclass.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.RecommendBean;

public abstract class ItemAttentionBinding extends ViewDataBinding {
    public final ConstraintLayout clAtt;
    public final ImageView ivAtt;
    public final ImageView ivStateAtt;
    public final ImageView ivUserAtt;
    public final TextView textView2;

    /**
     * Last user passed to setAt; the subclass reads it on each rebind.
     */
    public RecommendBean.DataDTO.UserShowsDTO mAt;

    /**
     * _localFieldCount is handed to ViewDataBinding, which sizes its observed-object slots from
     * it.
     */
    public ItemAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvUserBg, ConstraintLayout clAtt, ImageView ivAtt, ImageView ivStateAtt, ImageView ivUserAtt, LinearLayout om, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAtt = clAtt;
        this.ivAtt = ivAtt;
        this.ivStateAtt = ivStateAtt;
        this.ivUserAtt = ivUserAtt;
        this.textView2 = textView2;
    }

    /**
     * Implementations must store the user and schedule a rebind so the views show its values.
     */
    public abstract void setAt(RecommendBean.DataDTO.UserShowsDTO at);
}
