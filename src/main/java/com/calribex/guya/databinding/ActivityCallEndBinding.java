/*
 * Declares the views and three variables of a call-end screen: a call invitation, a call record
 * and an end-of-call summary. Three of the fields are bindings of included layouts, one for the
 * top section and two for the bottom sections, rather than plain views. A subclass passes
 * everything to the constructor, which stores it in the public final fields, and implements
 * setCallinfo and setTop.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.vm.CallEndInfoBean;
import com.calribex.guya.chat.vm.CallRecordsBean;

public abstract class ActivityCallEndBinding extends ViewDataBinding {
  /**
   * This holds a child binding, so the views of that included layout are reached through it and
   * not directly from this class.
   */
  @NonNull
  public final LayoutEndCallAnchorBottomBinding inAnchorCallEndBottom;

  @NonNull
  public final LayoutEndCallDiamondBottomBinding inDiamondCallEndBottom;

  @NonNull
  public final LayoutCallEndTopBinding inTop;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llConfirmEnd;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCallMore;

  /**
   * Holds the last value given to setCallinfo; it may be null.
   */
  public CallInvitationInfo mCallinfo;

  /**
   * Holds a call record for display; it may be null.
   */
  public CallRecordsBean mEnd;

  /**
   * Holds the last summary given to setTop; it may be null.
   */
  public CallEndInfoBean.DataDTO mTop;

  public ActivityCallEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, LayoutEndCallAnchorBottomBinding inAnchorCallEndBottom,
      LayoutEndCallDiamondBottomBinding inDiamondCallEndBottom, LayoutCallEndTopBinding inTop,
      ImageView ivBackCallEnd, LinearLayout llAnchor, LinearLayout llConfirmEnd,
      LinearLayout llDiamond, LinearLayout llTop, TextView tvCallMore) {
    // _localFieldCount tells the base class how many observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.inAnchorCallEndBottom = inAnchorCallEndBottom;
    this.inDiamondCallEndBottom = inDiamondCallEndBottom;
    this.inTop = inTop;
    this.llAnchor = llAnchor;
    this.llConfirmEnd = llConfirmEnd;
    this.llDiamond = llDiamond;
    this.llTop = llTop;
    this.tvCallMore = tvCallMore;
  }

  public abstract void setCallinfo(@Nullable CallInvitationInfo callinfo);

  public abstract void setTop(@Nullable CallEndInfoBean.DataDTO Top);
}
