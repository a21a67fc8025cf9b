/*
 * Holds the two views of an emoticon chat row, a LinearLayout container and its TextView, as final
 * fields assigned once in the constructor after the base binding is set up; no variables are
 * declared here.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmoticonChatBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.LinearLayout llEmoticon;
  @NonNull
  public final android.widget.TextView tvEmoticonChat;

  public ItemEmoticonChatBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout llEmoticon
      , android.widget.TextView tvEmoticonChat
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmoticon = llEmoticon;
    this.tvEmoticonChat = tvEmoticonChat;
  }
}
