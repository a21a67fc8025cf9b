/*
 * Holds typed references to four views of a login screen, a frame layout, two image views and a
 * text view, for direct access without id lookups. The constructor forwards the binding setup to
 * ViewDataBinding before storing them.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final ImageView imageViewF;

  @NonNull
  public final ImageView imageViewG;

  @NonNull
  public final TextView loginTvAgreement;

  /**
   * The parameter order must match the order of the casts in the subclass's super call.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLoginTop, FrameLayout flUser, FrameLayout flLoginBottom,
      CardView loginCardview, ImageView imageViewF, ImageView imageViewG, ImageView ivLoginExtra,
      TextView loginTvAgreement, TextView tvLoginTitle, TextView tvLoginExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUser = flUser;
    this.imageViewF = imageViewF;
    this.imageViewG = imageViewG;
    this.loginTvAgreement = loginTvAgreement;
  }
}
