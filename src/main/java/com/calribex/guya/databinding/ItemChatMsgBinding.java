/*
 * Abstract binding base for a chat-message row; its constructor receives two layouts and two text
 * views and passes the component, root and field count to ViewDataBinding.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChatMsgBinding extends ViewDataBinding {
  public ItemChatMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMsg, TextView tvCns, LinearLayout llTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
