/*
 * Holds the attention fragment's SmartRefreshLayout, RecyclerView and a plain View as public final
 * fields, each set once from the subclass constructor's casts. icNoData is typed only as View, so
 * only View methods are reachable on it without a further cast.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the followed-anchors list: refresh layout, list and the empty view.
 */
public abstract class FragmentAttentionBinding extends ViewDataBinding {

  public final SmartRefreshLayout attRefreshLayout;

  public final RecyclerView attRl;

  public final View icNoData;

  public FragmentAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout attRefreshLayout,
      RecyclerView attRl,
      View icNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attRefreshLayout = attRefreshLayout;
    this.attRl = attRl;
    this.icNoData = icNoData;
  }
}
