/*
 * Declares the views and the single variable of an incoming-call screen. A subclass passes in the
 * views it has found, which are stored in the public final fields, and implements setCalled to
 * hold an AnchorEntity in mCalled for display. The order of the constructor parameters, not the
 * order of the fields, decides which view ends up in which field.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.room.data.AnchorEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCallCalledBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnswerCalled;

  @NonNull
  public final ImageView ivHangUpCalled;

  @NonNull
  public final CircleImageView ivUserCalled;

  @NonNull
  public final View llHint;

  @NonNull
  public final LinearLayout llHintCalled;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final TextView tvFreeGuya;

  @NonNull
  public final TextView tvNameCall;

  /**
   * Holds the last value given to setCalled; it may be null.
   */
  public AnchorEntity mCalled;

  public ActivityCallCalledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnswerCalled, ImageView ivHangUpCalled, CircleImageView ivUserCalled, View llHint,
      LinearLayout llHintCalled, FrameLayout localVideoViewContainer, TextView tvHintCalled,
      TextView tvFreeGuya, TextView tvNameCall) {
    // _localFieldCount tells the base class how many observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnswerCalled = ivAnswerCalled;
    this.ivHangUpCalled = ivHangUpCalled;
    this.ivUserCalled = ivUserCalled;
    this.llHint = llHint;
    this.llHintCalled = llHintCalled;
    this.localVideoViewContainer = localVideoViewContainer;
    this.tvFreeGuya = tvFreeGuya;
    this.tvNameCall = tvNameCall;
  }

  public abstract void setCalled(@Nullable AnchorEntity Called);
}
