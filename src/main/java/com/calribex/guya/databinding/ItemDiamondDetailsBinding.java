/*
 * Declares a diamond-flow row with a type TextView, plus a FlowsDTO variable held in mDetails.
 * Subclasses implement setDetails to store the flow and refresh the views.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.DiamondDetailsBean;

public abstract class ItemDiamondDetailsBinding extends ViewDataBinding {

   abstract public void setDetails(com.calribex.guya.chat.vm.DiamondDetailsBean.DataDTO.FlowsDTO Details);

  // views
  @NonNull
  public final android.widget.TextView tvType;
  // variables
  public DiamondDetailsBean.DataDTO.FlowsDTO mDetails;

  public ItemDiamondDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvType
  ) {
    // The base binding is built first; tvType is then assigned once and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }
}
