/*
 * Holds typed references to the views of a matching screen: two constraint layouts, two recycler
 * views, image and text views, a plain view, and two app-specific view classes. A concrete
 * subclass casts each view out of its bindings array and passes them to the constructor in
 * parameter order. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding before storing the fields. Callers holding the binding reach these views through
 * the final fields rather than by id lookup.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.match.MatchResultView;
import com.calribex.guya.chat.views.ObjectAnimatorTextView;

public abstract class ActivityMatchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnMatch;

  @NonNull
  public final MatchResultView clResultChoiceMatch;

  @NonNull
  public final ConstraintLayout clSearchMatch;

  @NonNull
  public final ImageView ivBankMatch;

  @NonNull
  public final ImageView ivSearchMatch;

  @NonNull
  public final RecyclerView rl1SideMatch;

  @NonNull
  public final RecyclerView rl2SideMatch;

  @NonNull
  public final TextView tvHintMatching;

  @NonNull
  public final ObjectAnimatorTextView tvWaitingMatch;

  @NonNull
  public final View vSlide;

  /**
   * Each parameter lines up with one cast in the subclass's super call, so adding or reordering a
   * parameter means changing that call to match.
   */
  public ActivityMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnMatch, MatchResultView clResultChoiceMatch,
      ConstraintLayout clSearchMatch, ImageView ivBankMatch, ImageView ivMatchExtra,
      ImageView ivSearchMatch, LinearLayout llMatch, RecyclerView rl1SideMatch,
      RecyclerView rl2SideMatch, Space spaceMatch, TextView tvMatchExtra,
      TextView tvHintMatching, ObjectAnimatorTextView tvWaitingMatch, View vSlide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMatch = btnMatch;
    this.clResultChoiceMatch = clResultChoiceMatch;
    this.clSearchMatch = clSearchMatch;
    this.ivBankMatch = ivBankMatch;
    this.ivSearchMatch = ivSearchMatch;
    this.rl1SideMatch = rl1SideMatch;
    this.rl2SideMatch = rl2SideMatch;
    this.tvHintMatching = tvHintMatching;
    this.tvWaitingMatch = tvWaitingMatch;
    this.vSlide = vSlide;
  }
}
