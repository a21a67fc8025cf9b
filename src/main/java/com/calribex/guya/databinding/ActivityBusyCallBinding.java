/*
 * Abstract binding for a call layout. It keeps seventeen view references, among them three
 * FrameLayouts, a CircleImageView and five TextViews, plus a CallInvitationInfo held in
 * mInvitationInfo. The subclass passes in the views and must implement setInvitationInfo. No code
 * in this class reads the invitation field.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.views.DragLamiaLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityBusyCallBinding extends ViewDataBinding {

  public final ConstraintLayout clAtten;

  public final ConstraintLayout clParent;

  public final FrameLayout flBigDim;

  public final FrameLayout flBusy;

  public final FrameLayout flBusyRemote;

  public final ImageView ivAtten;

  public final ImageView ivDiamond;

  public final ImageView ivGiftCall;

  public final ImageView ivHangUpCall;

  public final ImageView ivReport;

  public final ImageView ivSwitchCamera;

  /**
   * Typed as the third-party CircleImageView rather than a plain ImageView, so image-loading code
   * must target this class.
   */
  public final CircleImageView ivUserCall;

  public final TextView tvCalled;

  public final TextView tvIdCall;

  public final TextView tvNameCall;

  public final TextView tvTimeBusy;

  public final TextView tvTimeCall;

  /**
   * Field for the invitation variable. This class never assigns it, so its value comes from the
   * subclass's setInvitationInfo.
   */
  public CallInvitationInfo mInvitationInfo;

  /**
   * Each stored view goes into a final field, so the set of references cannot change after
   * construction. _localFieldCount goes to the parent to size its table of observed objects.
   */
  public ActivityBusyCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAtten, ConstraintLayout clParent, DragLamiaLayout dragLayout,
      FrameLayout flBigDim, FrameLayout flBusy, FrameLayout flBusyRemote, ImageView ivAtten,
      ImageView ivDiamond, ImageView ivGiftCall, ImageView ivHangUpCall, ImageView ivReport,
      ImageView ivSwitchCamera, CircleImageView ivUserCall, ConstraintLayout llLookCallC,
      TextView tvCalled, TextView tvIdCall, TextView tvNameCall, TextView tvTimeBusy,
      TextView tvTimeCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAtten = clAtten;
    this.clParent = clParent;
    this.flBigDim = flBigDim;
    this.flBusy = flBusy;
    this.flBusyRemote = flBusyRemote;
    this.ivAtten = ivAtten;
    this.ivDiamond = ivDiamond;
    this.ivGiftCall = ivGiftCall;
    this.ivHangUpCall = ivHangUpCall;
    this.ivReport = ivReport;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivUserCall = ivUserCall;
    this.tvCalled = tvCalled;
    this.tvIdCall = tvIdCall;
    this.tvNameCall = tvNameCall;
    this.tvTimeBusy = tvTimeBusy;
    this.tvTimeCall = tvTimeCall;
  }

  /**
   * The subclass decides how an invitation updates the views; the annotation allows a null
   * argument.
   */
  public abstract void setInvitationInfo(@Nullable CallInvitationInfo invitationInfo);

}
