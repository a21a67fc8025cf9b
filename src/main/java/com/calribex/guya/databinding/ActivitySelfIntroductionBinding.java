/*
 * Holds the self introduction screen's three views as public final fields. Each is set once, from
 * a view the subclass constructor has already cast, and the first three arguments pass straight
 * through to ViewDataBinding.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the self introduction editor: back icon, save text and the input field.
 */
public abstract class ActivitySelfIntroductionBinding extends ViewDataBinding {

  public final EditText etSelf;

  public final ImageView ivBackSelf;

  public final TextView tvSaveSelf;

  public ActivitySelfIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSelf,
      ImageView ivBackSelf,
      TextView tvSaveSelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSelf = etSelf;
    this.ivBackSelf = ivBackSelf;
    this.tvSaveSelf = tvSaveSelf;
  }
}
