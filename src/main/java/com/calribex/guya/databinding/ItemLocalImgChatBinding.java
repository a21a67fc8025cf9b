/*
 * Abstract binding for a local image chat row that holds the image, avatar and time views as
 * public final fields. The CardView argument cvChat is accepted but not stored, so callers reach
 * only the three fields set in the constructor.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLocalImgChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final CircleImageView ivLocalChat;

  @NonNull
  public final TextView tvTimeChat;

  public ItemLocalImgChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvChat, ImageView ivChat, CircleImageView ivLocalChat, TextView tvTimeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivLocalChat = ivLocalChat;
    this.tvTimeChat = tvTimeChat;
  }
}
