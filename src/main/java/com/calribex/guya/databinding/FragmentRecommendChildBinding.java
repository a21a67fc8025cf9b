/*
 * Holds the recommend child layout's views: two ConstraintLayout groups, image views, a
 * SmartRefreshLayout with its MaterialHeader, a RecyclerView and two TextViews. The generated
 * subclass passes them in once through the constructor.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendChildBinding extends ViewDataBinding {
  public final ConstraintLayout clDiamond;

  public final ConstraintLayout clMatchRecommend;

  public final ImageView ivDiamond;

  public final ImageView ivMatchBtn;

  /**
   * The pull-to-refresh container; rlHead is its header view.
   */
  public final SmartRefreshLayout reRefreshLayout;

  public final RecyclerView reRl;

  public final MaterialHeader rlHead;

  public final TextView tvBtnMatch;

  public final TextView tvTimeDiamond;

  /**
   * Passes the root and field count to ViewDataBinding, then stores the views it keeps. Arguments
   * are matched by position only, so callers must keep this exact parameter order.
   */
  public FragmentRecommendChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDiamond, ConstraintLayout clMatchRecommend,
      ImageView ivDiamond, ImageView vipCon, ImageView ivMatchBtn,
      SmartRefreshLayout reRefreshLayout, RecyclerView reRl, MaterialHeader rlHead,
      TextView tvBtnMatch, TextView tvTimeDiamond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDiamond = clDiamond;
    this.clMatchRecommend = clMatchRecommend;
    this.ivDiamond = ivDiamond;
    this.ivMatchBtn = ivMatchBtn;
    this.reRefreshLayout = reRefreshLayout;
    this.reRl = reRl;
    this.rlHead = rlHead;
    this.tvBtnMatch = tvBtnMatch;
    this.tvTimeDiamond = tvTimeDiamond;
  }
}
