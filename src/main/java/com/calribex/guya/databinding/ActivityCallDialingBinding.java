/*
 * Declares the views and the single variable of an outgoing dialing screen. A subclass passes the
 * views it found to the constructor, which keeps them in the public final fields, and implements
 * setDialing to hold an AnchorwomanBean.DataDTO in mDialing for display. The order of the
 * constructor arguments decides which view lands in which field.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.AnchorwomanBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCallDialingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHangUpDialing;

  @NonNull
  public final CircleImageView ivUserDialing;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final TextView tvHintWait;

  @NonNull
  public final TextView tvNameCall;

  /**
   * Holds the last value passed to setDialing; it may be null.
   */
  public AnchorwomanBean.DataDTO mDialing;

  public ActivityCallDialingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHangUpDialing, CircleImageView ivUserDialing, FrameLayout localVideoViewContainer,
      TextView tvHintWait, TextView tvNameCall, TextView tvHintCall) {
    // _localFieldCount tells the base class how many observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHangUpDialing = ivHangUpDialing;
    this.ivUserDialing = ivUserDialing;
    this.localVideoViewContainer = localVideoViewContainer;
    this.tvHintWait = tvHintWait;
    this.tvNameCall = tvNameCall;
  }

  public abstract void setDialing(@Nullable AnchorwomanBean.DataDTO Dialing);
}
