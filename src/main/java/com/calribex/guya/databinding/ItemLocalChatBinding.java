/*
 * Abstract binding for a local chat message row that keeps the CircleImageView, the retry
 * ImageView, and the message and time TextViews as public final fields. The RelativeLayout
 * argument rlReceiveChat is accepted but not stored. The generated subclass supplies every
 * argument from its bindings array.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLocalChatBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivLocalChat;

  @NonNull
  public final ImageView ivRetryChat;

  @NonNull
  public final TextView tvMsgChat;

  @NonNull
  public final TextView tvTimeChat;

  public ItemLocalChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivLocalChat, ImageView ivRetryChat, RelativeLayout rlReceiveChat,
      TextView tvMsgChat, TextView tvTimeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocalChat = ivLocalChat;
    this.ivRetryChat = ivRetryChat;
    this.tvMsgChat = tvMsgChat;
    this.tvTimeChat = tvTimeChat;
  }
}
