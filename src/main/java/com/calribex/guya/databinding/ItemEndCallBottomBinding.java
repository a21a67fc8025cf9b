/*
 * Declares the views of a row built from two ConstraintLayouts, an ImageView and four TextViews,
 * plus the GuYaProductInfo variable held in mItem. The constructor builds the base binding with
 * the given local field count and then assigns each view once. Subclasses implement setItem.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.pay.GuYaProductInfo;

public abstract class ItemEndCallBottomBinding extends ViewDataBinding {

   /**
    * Because this setter is abstract, each implementation decides how the product reaches mItem
    * and the views.
    */
   abstract public void setItem(com.calribex.guya.chat.pay.GuYaProductInfo Item);

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBuy;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clParent;
  @NonNull
  public final android.widget.ImageView ivSelectCallend;
  @NonNull
  public final android.widget.TextView tvCurrencyEnd;
  @NonNull
  public final android.widget.TextView tvDiamondEnd;
  @NonNull
  public final android.widget.TextView tvGive;
  @NonNull
  public final android.widget.TextView tvMoneyEnd;
  // variables
  public GuYaProductInfo mItem;

  public ItemEndCallBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clBuy
      , androidx.constraintlayout.widget.ConstraintLayout clParent
      , android.widget.ImageView ivSelectCallend
      , android.widget.TextView tvCurrencyEnd
      , android.widget.TextView tvDiamondEnd
      , android.widget.TextView tvGive
      , android.widget.TextView tvMoneyEnd
  ) {
    // super runs first so that the base binding exists before the final view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBuy = clBuy;
    this.clParent = clParent;
    this.ivSelectCallend = ivSelectCallend;
    this.tvCurrencyEnd = tvCurrencyEnd;
    this.tvDiamondEnd = tvDiamondEnd;
    this.tvGive = tvGive;
    this.tvMoneyEnd = tvMoneyEnd;
  }
}
