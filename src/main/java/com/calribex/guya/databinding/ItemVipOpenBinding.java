/*
 * Declares the VIP product cell's root ConstraintLayout and a bindable GuYaProductInfo that the
 * subclass fills through setVip. The root arrives already cast from the subclass constructor, and
 * mVip stays null until setVip is called.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.pay.GuYaProductInfo;

/**
 * Base binding for a VIP product cell on the VIP page.
 */
public abstract class ItemVipOpenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentVip;

  @Bindable
  public GuYaProductInfo mVip;

  public ItemVipOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParentVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentVip = clParentVip;
  }

  public abstract void setVip(@Nullable GuYaProductInfo vip);
}
