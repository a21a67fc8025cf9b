/*
 * Holds the message layout's view references (an image, a RecyclerView and a status bar view),
 * which the generated subclass sets once through the constructor.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  public final ImageView ivAllMsg;

  public final RecyclerView rlMsg;

  public final View viewReStatusBar;

  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAllMsg, RecyclerView rlMsg, View viewReStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAllMsg = ivAllMsg;
    this.rlMsg = rlMsg;
    this.viewReStatusBar = viewReStatusBar;
  }
}
