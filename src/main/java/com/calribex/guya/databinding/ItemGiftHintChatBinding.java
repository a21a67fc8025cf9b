/*
 * Abstract binding for a gift hint row with three image views and three text views. Each view is a
 * public final field set by the constructor in the order the arguments are given. The generated
 * subclass supplies all six views from its bindings array.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGiftHintChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1GiftChat;

  @NonNull
  public final ImageView iv2GiftChat;

  @NonNull
  public final ImageView iv3GiftChat;

  @NonNull
  public final TextView tv1GiftChat;

  @NonNull
  public final TextView tv2GiftChat;

  @NonNull
  public final TextView tv3GiftChat;

  /**
   * Argument order matters here. The subclass passes bindings[1] to bindings[6] in exactly this
   * order, the three ImageViews first and then the three TextViews.
   */
  public ItemGiftHintChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1GiftChat, ImageView iv2GiftChat, ImageView iv3GiftChat, TextView tv1GiftChat,
      TextView tv2GiftChat, TextView tv3GiftChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1GiftChat = iv1GiftChat;
    this.iv2GiftChat = iv2GiftChat;
    this.iv3GiftChat = iv3GiftChat;
    this.tv1GiftChat = tv1GiftChat;
    this.tv2GiftChat = tv2GiftChat;
    this.tv3GiftChat = tv3GiftChat;
  }
}
