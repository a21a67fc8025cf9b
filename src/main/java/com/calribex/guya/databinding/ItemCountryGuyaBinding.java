/*
 * Holds the three views of a country row, a LinearLayout container with its ImageView and
 * TextView, as final fields set once by the constructor after the base binding is built. It
 * declares no variables, so filling the views is left to subclasses.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCountryGuyaBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView ivCountry;
  @NonNull
  public final android.widget.LinearLayout llCountry;
  @NonNull
  public final android.widget.TextView tvCountry;

  public ItemCountryGuyaBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivCountry
      , android.widget.LinearLayout llCountry
      , android.widget.TextView tvCountry
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCountry = ivCountry;
    this.llCountry = llCountry;
    this.tvCountry = tvCountry;
  }
}
