/*
 * Holds typed references to a photo viewing screen's Banner, two image views and count text view.
 * The constructor hands the binding component, root and local field count to ViewDataBinding, then
 * assigns each view once to a final field.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.to.aboomy.banner.Banner;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerPhoto;

  @NonNull
  public final ImageView ivBackPhoto;

  @NonNull
  public final ImageView ivReportGuya;

  @NonNull
  public final TextView tvCount;

  public ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerPhoto, ImageView ivBackPhoto, ImageView ivReportGuya, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPhoto = bannerPhoto;
    this.ivBackPhoto = ivBackPhoto;
    this.ivReportGuya = ivReportGuya;
    this.tvCount = tvCount;
  }
}
