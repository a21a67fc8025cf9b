/*
 * Declares the call-end top binding's six id'd views and its two variables, which the Impl reads
 * to fill the avatar, name, id and balance. Both variable fields are public and are set by the
 * Impl's setters, which also mark them dirty.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.vm.CallEndInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Top part of the call-end screen (included as inTop): the anchor's avatar, name and id, the
 * follow and report buttons, and the title line. Fed by the callinfo and top variables.
 */
public abstract class LayoutCallEndTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFollowAnchor;

  @NonNull
  public final ImageView ivReportTop;

  @NonNull
  public final CircleImageView ivUserCall;

  @NonNull
  public final TextView tvCallMore;

  @NonNull
  public final TextView tvIdEnd;

  @NonNull
  public final TextView tvNameCall;

  /**
   * Source of the avatar, nickname and call id; a null value writes null to those views on the
   * next pass.
   */
  public CallInvitationInfo mCallinfo;

  /**
   * Source of the balance text; null writes null to that label.
   */
  public CallEndInfoBean.DataDTO mTop;

  /**
   * The Impl passes these views from its slots 5, 6, 1, 7, 3 and 2, in this order.
   */
  public LayoutCallEndTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFollowAnchor, ImageView ivReportTop, CircleImageView ivUserCall,
      TextView tvCallMore, TextView tvIdEnd, TextView tvNameCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowAnchor = btnFollowAnchor;
    this.ivReportTop = ivReportTop;
    this.ivUserCall = ivUserCall;
    this.tvCallMore = tvCallMore;
    this.tvIdEnd = tvIdEnd;
    this.tvNameCall = tvNameCall;
  }

  public abstract void setCallinfo(@Nullable CallInvitationInfo callinfo);

  public abstract void setTop(@Nullable CallEndInfoBean.DataDTO top);
}
