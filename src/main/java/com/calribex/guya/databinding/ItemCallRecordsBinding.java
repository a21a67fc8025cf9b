/*
 * Abstract binding base for a call-record row. A subclass passes in the located views; the
 * constructor keeps the container, three image views, the state layout and two text views in final
 * fields. The subclass also supplies setRecords, through which a record reaches mRecords and then
 * the views.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.CallRecordsBean;

public abstract class ItemCallRecordsBinding extends ViewDataBinding {
  public final ConstraintLayout clCallRecords;

  public final ImageView ivCallRecords;

  public final ImageView ivStateCallRecords;

  public final ImageView ivUserCallRecords;

  public final LinearLayout llState;

  public final TextView textView2;

  public final TextView tvDateCall;

  /**
   * Holds the record bound most recently. ItemCallRecordsBindingImpl assigns it in setRecords and
   * reads it in executeBindings.
   */
  public CallRecordsBean.DataDTO.CallRecordsDTO mRecords;

  public ItemCallRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvRecord, ConstraintLayout clCallRecords, ImageView ivCallRecords,
      ImageView ivStateCallRecords, ImageView ivUserCallRecords, LinearLayout llState,
      TextView textView2, TextView tvDateCall, TextView tvRecordsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCallRecords = clCallRecords;
    this.ivCallRecords = ivCallRecords;
    this.ivStateCallRecords = ivStateCallRecords;
    this.ivUserCallRecords = ivUserCallRecords;
    this.llState = llState;
    this.textView2 = textView2;
    this.tvDateCall = tvDateCall;
  }

  /**
   * Implementations store the record, register it in local field slot 0, mark it dirty and request
   * a rebind, as ItemCallRecordsBindingImpl does.
   */
  public abstract void setRecords(CallRecordsBean.DataDTO.CallRecordsDTO records);
}
