/*
 * Abstract binding base for a payment-channel row. It holds references to the container, the icon
 * image and four text views, and declares setPay for binding a channel bean.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.PayChannelBean;

public abstract class ItemChannelPayBinding extends ViewDataBinding {
  public final ConstraintLayout clParent;

  public final ImageView ivIconPay;

  public final TextView tv;

  public final TextView tvCp;

  public final TextView tvGivePay;

  public final TextView tvNamePay;

  /**
   * The channel bound most recently. While it is null, ItemChannelPayBindingImpl treats the name
   * as empty and hides clParent.
   */
  public PayChannelBean.DataDTO.ChannelsDTO mPay;

  public ItemChannelPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, ImageView ivIconPay, TextView tv, TextView tvCp,
      TextView tvGivePay, TextView tvNamePay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivIconPay = ivIconPay;
    this.tv = tv;
    this.tvCp = tvCp;
    this.tvGivePay = tvGivePay;
    this.tvNamePay = tvNamePay;
  }

  public abstract void setPay(PayChannelBean.DataDTO.ChannelsDTO pay);
}
