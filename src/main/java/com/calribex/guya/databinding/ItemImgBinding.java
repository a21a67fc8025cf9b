/*
 * Abstract binding for an image item that exposes the root ConstraintLayout clImg and the
 * ImageView ivItemIcon. setImg is left to the generated subclass. The constructor also receives a
 * CardView and a second ImageView, and it does not keep either as a field.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.MyPhotoBean;

public abstract class ItemImgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivItemIcon;

  public ItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImg, ConstraintLayout clImg, ImageView ivItemIcon, ImageView ivImgExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImg = clImg;
    this.ivItemIcon = ivItemIcon;
  }

  public abstract void setImg(@Nullable MyPhotoBean.DataDTO.MediaDTO img);
}
