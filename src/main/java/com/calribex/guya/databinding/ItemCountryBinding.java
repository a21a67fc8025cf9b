/*
 * Abstract binding base for a country row; its constructor takes a country image and text view and
 * passes the component, root and field count on.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCountryBinding extends ViewDataBinding {
  public ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCountry, TextView tvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
