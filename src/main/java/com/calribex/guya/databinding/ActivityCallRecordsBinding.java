/*
 * Holds the views of the call-records screen: a refresh layout around a list, a back image and a
 * no-data view. Five views come into the constructor, but the TextView argument is not kept in any
 * field.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCallRecordsBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout attRefreshLayout;

  @NonNull
  public final View icNoData;

  @NonNull
  public final ImageView ivBackRecord;

  @NonNull
  public final RecyclerView rlRecords;


  /**
   * _localFieldCount tells the base class how many observed fields the subclass registers.
   */
  public ActivityCallRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout attRefreshLayout, View icNoData, ImageView ivBackRecord,
      RecyclerView rlRecords, TextView tvRecordsType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attRefreshLayout = attRefreshLayout;
    this.icNoData = icNoData;
    this.ivBackRecord = ivBackRecord;
    this.rlRecords = rlRecords;
  }

}
