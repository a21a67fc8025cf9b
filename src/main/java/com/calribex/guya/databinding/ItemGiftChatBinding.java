/*
 * Abstract binding for a gift chat row built on the ConstraintLayout clGift. Its constructor
 * receives five views, but only clGift is kept as a field for callers.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGiftChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGift;

  public ItemGiftChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGift, ImageView ivGift1GiftChat, ImageView ivGift2GiftChat,
      TextView tv1GiftChat, TextView tv2GiftChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGift = clGift;
  }
}
