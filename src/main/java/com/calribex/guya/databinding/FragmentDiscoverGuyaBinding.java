/*
 * Declares the view references for the discover layout, which a generated subclass fills from the
 * inflated view tree. The base ViewDataBinding owns the root view and schedules rebinds, so this
 * class only keeps final view fields that fragment code can use without looking views up by id.
 * Only clGuiDiscoverGuya later receives a bound value: its visibility is set by the subclass.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.views.CardStackGuYaLayout;

public abstract class FragmentDiscoverGuyaBinding extends ViewDataBinding {
  public final ConstraintLayout clGuiDiscoverGuya;

  public final ImageView ivClickGuiDiscoverGuya;

  public final ImageView ivLeftGuiDiscoverGuya;

  public final ImageView ivRightGuiDiscoverGuya;

  public final FrameLayout parent;

  public final RelativeLayout rlCardNoDataGuya;

  public final CardStackGuYaLayout tinderStackLayout;

  public final View tvBgTab;

  public final TextView tvClick;

  public final TextView tvSlide;

  public final View viewReStatusBar;

  /**
   * Passes the root and the observable-field count to ViewDataBinding, then stores each view this
   * class keeps. The subclass supplies those views already cast from the array that mapBindings
   * fills.
   */
  public FragmentDiscoverGuyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGuiDiscoverGuya, ImageView clMainGuiDiscoverGuya,
      ImageView ivClickGuiDiscoverGuya, ImageView ivLeftGuiDiscoverGuya,
      ImageView ivRightGuiDiscoverGuya, FrameLayout parent, RelativeLayout rlCardNoDataGuya,
      CardStackGuYaLayout tinderStackLayout, TextView tvPrice, View tvBgTab, TextView tvClick,
      TextView tvSlide, View viewReStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuiDiscoverGuya = clGuiDiscoverGuya;
    this.ivClickGuiDiscoverGuya = ivClickGuiDiscoverGuya;
    this.ivLeftGuiDiscoverGuya = ivLeftGuiDiscoverGuya;
    this.ivRightGuiDiscoverGuya = ivRightGuiDiscoverGuya;
    this.parent = parent;
    this.rlCardNoDataGuya = rlCardNoDataGuya;
    this.tinderStackLayout = tinderStackLayout;
    this.tvBgTab = tvBgTab;
    this.tvClick = tvClick;
    this.tvSlide = tvSlide;
    this.viewReStatusBar = viewReStatusBar;
  }
}
