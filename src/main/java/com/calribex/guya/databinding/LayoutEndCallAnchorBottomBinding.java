/*
 * Declares the call-end bottom binding, which keeps its RecyclerView and an anchor variable; the
 * Impl provides setAnchor.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.vm.CallRecordsBean;

/**
 * Bottom part of the call-end screen listing recommended anchors (included as
 * inAnchorCallEndBottom).
 */
public abstract class LayoutEndCallAnchorBottomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlEndCallBottom;

  /**
   * Holds whatever setAnchor last received; no binding expression reads it.
   */
  public CallRecordsBean mAnchor;

  /**
   * The RecyclerView comes from Impl slot 1.
   */
  public LayoutEndCallAnchorBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlEndCallBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEndCallBottom = rlEndCallBottom;
  }

  public abstract void setAnchor(@Nullable CallRecordsBean anchor);
}
