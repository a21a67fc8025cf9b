/*
 * Declares a diamond package card made of a ConstraintLayout parent, an icon ImageView, an amount
 * TextView and a buy TextView. It also holds the GuYaProductInfo variable in mDiamond. Subclasses
 * supply setDiamond and the binding logic.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.pay.GuYaProductInfo;

public abstract class ItemDiamondUserBinding extends ViewDataBinding {

   /**
    * Because this setter is abstract, each implementation decides how the product reaches mDiamond
    * and the views.
    */
   abstract public void setDiamond(com.calribex.guya.chat.pay.GuYaProductInfo Diamond);

  // views
  @NonNull
  public final android.widget.TextView btnBuyVip;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clParentDia;
  @NonNull
  public final android.widget.ImageView ivDiamondUser;
  @NonNull
  public final android.widget.TextView tvDiamondUser;
  // variables
  public GuYaProductInfo mDiamond;

  public ItemDiamondUserBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnBuyVip
      , androidx.constraintlayout.widget.ConstraintLayout clParentDia
      , android.widget.ImageView ivDiamondUser
      , android.widget.LinearLayout om
      , android.widget.TextView tvDiamondUser
  ) {
    // The base binding is created before the view fields are assigned; those fields are final and
    // written only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyVip = btnBuyVip;
    this.clParentDia = clParentDia;
    this.ivDiamondUser = ivDiamondUser;
    this.tvDiamondUser = tvDiamondUser;
  }
}
