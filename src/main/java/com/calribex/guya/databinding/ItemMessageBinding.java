/*
 * Declares the views and the bindable MessageListBean for a message-list row. A concrete subclass
 * finds the views, implements setMsg and writes bean values into the text views.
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

import com.calribex.guya.chat.vm.MessageListBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentMessage;

  @NonNull
  public final CircleImageView ivHeadMsg;

  @NonNull
  public final View llContent;

  @NonNull
  public final TextView tvContentMsg;

  @NonNull
  public final TextView tvCountMsg;

  @NonNull
  public final TextView tvNameMsg;

  @NonNull
  public final TextView tvTimeMsg;

  /**
   * Current row bean. The subclass assigns it in setMsg and reads it back during executeBindings.
   */
  @Bindable
  public MessageListBean mMsg;

  /**
   * Views arrive already looked up and cast by the subclass. The local field count tells
   * ViewDataBinding how many observables it may track.
   */
  public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParentMessage, CircleImageView ivHeadMsg, ImageView ivUnreadMsg,
      View llContent, TextView tvContentMsg, TextView tvCountMsg, TextView tvNameMsg,
      TextView tvTimeMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentMessage = clParentMessage;
    this.ivHeadMsg = ivHeadMsg;
    this.llContent = llContent;
    this.tvContentMsg = tvContentMsg;
    this.tvCountMsg = tvCountMsg;
    this.tvNameMsg = tvNameMsg;
    this.tvTimeMsg = tvTimeMsg;
  }

  /**
   * The subclass registers the bean for change events, stores it and queues a rebind.
   */
  public abstract void setMsg(@Nullable MessageListBean msg);
}
