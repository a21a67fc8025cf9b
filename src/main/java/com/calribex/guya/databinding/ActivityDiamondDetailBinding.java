/*
 * Holds typed references to the views of a diamond detail screen so callers can reach them without
 * id lookups. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and then stores the views it keeps, which a concrete subclass supplies already
 * cast from its bindings array.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDiamondDetailBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout diamondRefreshLayout;

  @NonNull
  public final View icNoData;

  @NonNull
  public final ImageView ivBackDiamond;

  @NonNull
  public final RecyclerView rlDiamond;

  public ActivityDiamondDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout diamondRefreshLayout, View icNoData, ImageView ivBackDiamond,
      RecyclerView rlDiamond, TextView tvDiamond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diamondRefreshLayout = diamondRefreshLayout;
    this.icNoData = icNoData;
    this.ivBackDiamond = ivBackDiamond;
    this.rlDiamond = rlDiamond;
  }
}
