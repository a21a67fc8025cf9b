/*
 * Declares the base binding for the chat question row, keeping only the LinearLayout container
 * from Impl slot 1.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the question list row of a chat; the adapter adds one view per question to
 * llParentChat.
 */
public abstract class LayoutQuestionAnswerChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParentChat;

  /**
   * _localFieldCount arrives as 0, since the layout has no variables.
   */
  public LayoutQuestionAnswerChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llParentChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParentChat = llParentChat;
  }
}
