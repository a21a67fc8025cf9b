/*
 * Supplies the constructor the Impl calls with the mapped Banner view; the class adds no variables
 * or setters of its own.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.to.aboomy.banner.Banner;

/**
 * Header of the recommend list holding the banner. RecommendChildFragment inflates it without
 * data binding and looks the banner up by id, so no view is kept as a field.
 */
public abstract class LayoutBannerTopRecommendBinding extends ViewDataBinding {

  /**
   * _localFieldCount arrives as 0 from the Impl, since nothing is observed.
   */
  public LayoutBannerTopRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
