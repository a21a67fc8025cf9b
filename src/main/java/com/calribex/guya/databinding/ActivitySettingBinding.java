/*
 * Declares the settings screen's views as public final fields: the logo, four row containers, the
 * back icon and three text labels. The subclass supplies each one already cast, and none is
 * reassigned after construction.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the settings screen; each row is a ConstraintLayout the activity listens to.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

  public final ImageView appLogo;

  public final ConstraintLayout clOutSetting;

  public final ConstraintLayout clPolicySetting;

  public final ConstraintLayout clServiceSetting;

  public final ConstraintLayout clUpdatesSetting;

  public final ImageView ivBackSetting;

  public final TextView tv2Service;

  public final TextView tvPolicy;

  public final TextView tvVersion;

  /**
   * Views arrive in the same order as the fields are declared. ActivitySettingBindingImpl passes
   * its slots in this order, so inserting a parameter means reordering its casts as well.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo,
      ConstraintLayout clOutSetting,
      ConstraintLayout clPolicySetting,
      ConstraintLayout clServiceSetting,
      ConstraintLayout clUpdatesSetting,
      ImageView ivBackSetting,
      TextView tv2Service,
      TextView tvPolicy,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.clOutSetting = clOutSetting;
    this.clPolicySetting = clPolicySetting;
    this.clServiceSetting = clServiceSetting;
    this.clUpdatesSetting = clUpdatesSetting;
    this.ivBackSetting = ivBackSetting;
    this.tv2Service = tv2Service;
    this.tvPolicy = tvPolicy;
    this.tvVersion = tvVersion;
  }
}
