/*
 * Declares the views and the bindable GuYaProductInfo for a quick-pay product row. A subclass
 * finds the views, implements setDiamond and fills in price, amount, subtitle and icon.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.pay.GuYaProductInfo;

public abstract class ItemPayQuickBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentPayQuick;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvGive;

  /**
   * Current product. The subclass sets it in setDiamond and reads it during binding.
   */
  @Bindable
  public GuYaProductInfo mDiamond;

  /**
   * Views arrive already looked up and cast, in the order the subclass takes them from its
   * bindings array.
   */
  public ItemPayQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParentPayQuick, ImageView ivPaypalIcon, ImageView ivAnchor,
      TextView tvPrice, TextView tvDiamond, TextView tvGive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentPayQuick = clParentPayQuick;
    this.ivAnchor = ivAnchor;
    this.tvPrice = tvPrice;
    this.tvDiamond = tvDiamond;
    this.tvGive = tvGive;
  }

  /**
   * The subclass registers the product for change events, stores it and queues a rebind.
   */
  public abstract void setDiamond(@Nullable GuYaProductInfo diamond);
}
