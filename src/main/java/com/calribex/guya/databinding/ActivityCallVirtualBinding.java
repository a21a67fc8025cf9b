/*
 * Holds the views of the virtual call screen, plus the AnchorEntity variable mVirtual that the
 * subclass binds into them. The constructor takes 21 views and stores 19 of them; virtualCl and
 * tvLookMe are accepted but go into no field, and viewVirtual is stored under the name view.
 * setVirtual is abstract, so the subclass decides how the entity reaches the views.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.room.data.AnchorEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCallVirtualBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final FrameLayout flWindowVirtual;

  @NonNull
  public final View inVideo;

  @NonNull
  public final ImageView ivAtten;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGiftCall;

  @NonNull
  public final ImageView ivHangUpVirtual;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final CircleImageView ivUserCall;

  @NonNull
  public final ImageView ivVideoLoading;

  @NonNull
  public final LinearLayout llLightVirtual;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIdCall;

  @NonNull
  public final TextView tvNameCall;

  @NonNull
  public final TextView tvTimeVirtual;

  @NonNull
  public final View view;

  /**
   * Holds the last value passed to setVirtual; the subclass reads it in its binding pass.
   */
  public AnchorEntity mVirtual;

  /**
   * The subclass passes views in exactly this parameter order, so changing the order here would
   * put views into the wrong fields.
   */
  public ActivityCallVirtualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout virtualCl, ConstraintLayout clParent, FrameLayout flParent,
      FrameLayout flWindowVirtual, View inVideo, ImageView ivAtten, ImageView ivDiamond,
      ImageView ivGiftCall, ImageView ivHangUpVirtual, ImageView ivLight, ImageView ivReport,
      ImageView ivSwitchCamera, CircleImageView ivUserCall, ImageView ivVideoLoading,
      LinearLayout llLightVirtual, TextView tvLookMe, TextView tvContent, TextView tvIdCall,
      TextView tvNameCall, TextView tvTimeVirtual, View viewVirtual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.flParent = flParent;
    this.flWindowVirtual = flWindowVirtual;
    this.inVideo = inVideo;
    this.ivAtten = ivAtten;
    this.ivDiamond = ivDiamond;
    this.ivGiftCall = ivGiftCall;
    this.ivHangUpVirtual = ivHangUpVirtual;
    this.ivLight = ivLight;
    this.ivReport = ivReport;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivUserCall = ivUserCall;
    this.ivVideoLoading = ivVideoLoading;
    this.llLightVirtual = llLightVirtual;
    this.tvContent = tvContent;
    this.tvIdCall = tvIdCall;
    this.tvNameCall = tvNameCall;
    this.tvTimeVirtual = tvTimeVirtual;
    this.view = viewVirtual;
  }

  /**
   * In the subclass this stores the entity, marks it dirty and requests a rebind that fills the
   * portrait, id and name views.
   */
  public abstract void setVirtual(@Nullable AnchorEntity Virtual);
}
