/*
 * Declares the chat VIP card's buy button and close icon as final views, plus a bindable mVip that
 * subclasses set through the abstract setVip. The two views come from the subclass constructor
 * already cast, while mVip starts null until setVip runs.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.ChatMsgBean;

/**
 * Base binding for the VIP offer card shown at the top of a chat, with its buy and close buttons.
 */
public abstract class ItemVipChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView ivCloseVip;

  @Bindable
  public ChatMsgBean mVip;

  public ItemVipChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuy, ImageView ivCloseVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivCloseVip = ivCloseVip;
  }

  public abstract void setVip(@Nullable ChatMsgBean vip);
}
