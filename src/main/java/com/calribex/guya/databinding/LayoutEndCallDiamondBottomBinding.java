/*
 * Declares the diamond bottom binding with its buy and close rows, the RecyclerView and a bottom
 * variable; the Impl implements setBottom.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.vm.CallRecordsBean;

/**
 * Bottom part of the call-end screens offering diamond packages, with buy and close buttons
 * (included as inDiamondCallEndBottom).
 */
public abstract class LayoutEndCallDiamondBottomBinding extends ViewDataBinding {
  /**
   * Buy row, found by id ov in slot 2.
   */
  @NonNull
  public final LinearLayout llBuyEnd;

  @NonNull
  public final LinearLayout llCloseEnd;

  @NonNull
  public final RecyclerView rlEndCallBottom;

  /**
   * Set by setBottom; no binding expression reads it.
   */
  public CallRecordsBean mBottom;

  /**
   * The Impl passes these views from its slots 2, 3 and 1, in this order.
   */
  public LayoutEndCallDiamondBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBuyEnd, LinearLayout llCloseEnd, RecyclerView rlEndCallBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBuyEnd = llBuyEnd;
    this.llCloseEnd = llCloseEnd;
    this.rlEndCallBottom = rlEndCallBottom;
  }

  public abstract void setBottom(@Nullable CallRecordsBean bottom);
}
