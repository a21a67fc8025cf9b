/*
 * Declares nine views and the bindable UserShowsDTO for a recommendation row. A concrete subclass
 * looks the views up, implements setRecommend and fills the views from the DTO.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.RecommendBean;

public abstract class ItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentRe;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCallRecommend;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNameRecommend;

  @NonNull
  public final View vLine;

  /**
   * Current row data. The subclass sets it in setRecommend and reads it when binding.
   */
  @Bindable
  public RecommendBean.DataDTO.UserShowsDTO mRecommend;

  /**
   * Views arrive already looked up and cast. The argument order must match what the subclass
   * passes from its bindings array, and the local field count bounds how many observables
   * ViewDataBinding tracks.
   */
  public ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParentRe, ImageView iv, ImageView ivBgRecommend, ImageView ivCallRecommend,
      ImageView ivCountry, ImageView ivItemIcon, ImageView ivOnline, LinearLayout llCountry,
      TextView tvCountry, TextView tvNameRecommend, TextView tvOnline, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentRe = clParentRe;
    this.iv = iv;
    this.ivCallRecommend = ivCallRecommend;
    this.ivCountry = ivCountry;
    this.ivItemIcon = ivItemIcon;
    this.llCountry = llCountry;
    this.tvCountry = tvCountry;
    this.tvNameRecommend = tvNameRecommend;
    this.vLine = vLine;
  }

  /**
   * The subclass supplies the body, storing the DTO and scheduling a rebind so the row shows it.
   */
  public abstract void setRecommend(@Nullable RecommendBean.DataDTO.UserShowsDTO recommend);
}
