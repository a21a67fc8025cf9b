/*
 * Abstract binding base holding the picker screen's close frame, gallery list and right title text
 * as final fields, set once by the constructor from views the subclass looks up.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the picture picker: the close frame, the "next" text and the gallery grid.
 */
public abstract class ActivitySelectPictureBinding extends ViewDataBinding {

  public final FrameLayout flFinish;

  public final RecyclerView recyclerViewGalley;

  public final TextView tvTitleRight;

  public ActivitySelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFinish,
      RecyclerView recyclerViewGalley,
      TextView tvTitleRight) {
    // The base class receives the component, the root and the count of observable fields; the
    // three views are stored afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFinish = flFinish;
    this.recyclerViewGalley = recyclerViewGalley;
    this.tvTitleRight = tvTitleRight;
  }
}
