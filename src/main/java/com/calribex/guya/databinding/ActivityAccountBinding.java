/*
 * Abstract holder for one layout's views: it keeps final references to two EditText fields, an
 * ImageView and a TextView. The subclass looks these views up and passes them in, and the parent
 * ViewDataBinding manages the root view and rebinding.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountBinding extends ViewDataBinding {

  public final EditText etAccountLogin;

  public final EditText etPasswordLogin;

  public final ImageView ivFinishAccountLogin;

  public final TextView tvLogin;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its table of
   * observed objects.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccountLogin, EditText etPasswordLogin, ImageView ivFinishAccountLogin,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountLogin = etAccountLogin;
    this.etPasswordLogin = etPasswordLogin;
    this.ivFinishAccountLogin = ivFinishAccountLogin;
    this.tvLogin = tvLogin;
  }

}
