/*
 * Holds the views of the screen shown after a virtual call ends, plus the AnchorEntity variable
 * mEnd that subclasses bind through setEnd. The bottom diamond section is a nested binding, stored
 * as inDiamondCallEndBottom from the constructor parameter inBottomLayout. Of the twelve views
 * passed in, seven are kept; call, ivAtten, llLightVirtual, tvAvatarTop and tvContentTop go into
 * no field.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.room.data.AnchorEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCallVirtualEndBinding extends ViewDataBinding {

  @NonNull
  public final LayoutEndCallDiamondBottomBinding inDiamondCallEndBottom;

  @NonNull
  public final ImageView ivReportTop;

  @NonNull
  public final CircleImageView ivUserCall;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final TextView tvIdEnd;

  @NonNull
  public final TextView tvNameCall;

  @NonNull
  public final TextView tvTimeEndTop;

  /**
   * Holds the last entity passed to setEnd, for use in the subclass's binding pass.
   */
  public AnchorEntity mEnd;

  /**
   * Callers must pass views in this exact order, because each one is stored by its position.
   */
  public ActivityCallVirtualEndBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout call, LayoutEndCallDiamondBottomBinding inBottomLayout,
      ImageView ivAtten, ImageView ivReportTop, CircleImageView ivUserCall, LinearLayout llDiamond,
      LinearLayout llLightVirtual, TextView tvAvatarTop, TextView tvContentTop, TextView tvIdEnd,
      TextView tvNameCall, TextView tvTimeEndTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inDiamondCallEndBottom = inBottomLayout;
    this.ivReportTop = ivReportTop;
    this.ivUserCall = ivUserCall;
    this.llDiamond = llDiamond;
    this.tvIdEnd = tvIdEnd;
    this.tvNameCall = tvNameCall;
    this.tvTimeEndTop = tvTimeEndTop;
  }

  public abstract void setEnd(@Nullable AnchorEntity End);
}
