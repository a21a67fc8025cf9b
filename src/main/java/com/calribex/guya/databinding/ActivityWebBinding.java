/*
 * Exposes the web screen's back icon, title label and WebView as public final fields. The
 * constructor sets each once from a view the subclass has already cast, and passes the other three
 * arguments to ViewDataBinding.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the web page screen: back icon, page title and the WebView.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

  public final ImageView ivBackWeb;

  public final TextView tvTitleWeb;

  public final WebView webView;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackWeb,
      TextView tvTitleWeb,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackWeb = ivBackWeb;
    this.tvTitleWeb = tvTitleWeb;
    this.webView = webView;
  }
}
