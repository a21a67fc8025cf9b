/*
 * Holds typed references to a photo list screen's back image and recycler view, together with the
 * data object the screen is bound to in mP. The concrete subclass implements setP, which stores
 * that object and schedules a rebind.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.vm.MyPhotoBean;

public abstract class ActivityMyPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackPhoto;

  @NonNull
  public final RecyclerView rlPhotoMy;

  public MyPhotoBean.DataDTO mP;

  public ActivityMyPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackPhoto, RecyclerView rlPhotoMy, TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPhoto = ivBackPhoto;
    this.rlPhotoMy = rlPhotoMy;
  }

  /**
   * Accepts null, and on the next rebind the implementation then clears the back image's click
   * listener.
   */
  public abstract void setP(@Nullable MyPhotoBean.DataDTO P);
}
