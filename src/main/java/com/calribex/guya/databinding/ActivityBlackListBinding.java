/*
 * Abstract holder for a list layout's views: a SmartRefreshLayout, a plain View, an ImageView and
 * a RecyclerView. The subclass passes these in and this class keeps them as final fields.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBlackListBinding extends ViewDataBinding {

  public final SmartRefreshLayout attRefreshLayout;

  public final View icNoData;

  public final ImageView ivBackBlank;

  public final RecyclerView rlBlank;

  /**
   * _localFieldCount is forwarded to the parent, which sizes its observed-object table from it.
   */
  public ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout attRefreshLayout, View icNoData, ImageView ivBackBlank,
      RecyclerView rlBlank, TextView tvNumAttn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attRefreshLayout = attRefreshLayout;
    this.icNoData = icNoData;
    this.ivBackBlank = ivBackBlank;
    this.rlBlank = rlBlank;
  }

}
