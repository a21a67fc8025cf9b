/*
 * Abstract binding for a gift-wall item that exposes the ImageView ivGiftAnchor and the mGift
 * field. setGift is left to the generated subclass, which stores the gift and writes its count
 * string into a TextView.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.AnchorwomanBean;

public abstract class ItemGiftAnchorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGiftAnchor;

  public AnchorwomanBean.DataDTO.GiftWalls mGift;

  public ItemGiftAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGiftAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftAnchor = ivGiftAnchor;
  }

  public abstract void setGift(
      @Nullable AnchorwomanBean.DataDTO.GiftWalls gift);
}
