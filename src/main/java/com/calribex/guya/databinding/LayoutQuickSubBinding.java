/*
 * Abstract data-binding base for the quick-subscription layout: it passes only the binding
 * component, root view and local field count to ViewDataBinding, and keeps none of its three view
 * arguments.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.to.aboomy.banner.Banner;

/**
 * Quick VIP subscription dialog. HintDialogUtils.quickSub inflates it through MyDialog and finds
 * its views by id, so no view is kept as a field.
 */
public abstract class LayoutQuickSubBinding extends ViewDataBinding {

  public LayoutQuickSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvSub, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
