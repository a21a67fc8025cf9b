/*
 * Holds typed references to three views of a screen built around a QMUIFloatLayout, for direct
 * access without id lookups. Its constructor forwards the binding setup to ViewDataBinding and
 * keeps the float layout, the image view and the last TextView parameter.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public abstract class ActivityIndividualityBinding extends ViewDataBinding {
  @NonNull
  public final QMUIFloatLayout flParentIndivi;

  @NonNull
  public final ImageView ivBackIndivi;

  @NonNull
  public final TextView tvSaveIndivi;

  public ActivityIndividualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIFloatLayout flParentIndivi, ImageView ivBackIndivi, TextView tvTitleIndivi,
      TextView tvSaveIndivi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flParentIndivi = flParentIndivi;
    this.ivBackIndivi = ivBackIndivi;
    this.tvSaveIndivi = tvSaveIndivi;
  }
}
