/*
 * Holds typed references to the views of a profile screen and its two bound variables: a
 * UserEntity, read for nickname and avatar, and a UserExtraBean.DataDTO, read for birthday and
 * intro. ActivityDatumBindingImpl supplies the setters and binding logic and passes in views taken
 * from the mapped bindings array. This constructor stores them once in final fields after
 * ViewDataBinding is set up.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.vm.UserExtraBean;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityDatumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDateDatum;

  @NonNull
  public final LinearLayout clFavoriteDatum;

  @NonNull
  public final QMUIFloatLayout flParentDatum;

  @NonNull
  public final ImageView ivBackDatum;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final ConstraintLayout llBioDatum;

  @NonNull
  public final TextView tvDateDatum;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNameDatum;

  /**
   * Assigning mDatum or mUser directly sets no dirty bit, so use setDatum and setUser to update
   * the views.
   */
  public UserEntity mDatum;

  public UserExtraBean.DataDTO mUser;

  /**
   * The impl passes 0 for _localFieldCount, since neither variable is observed.
   */
  public ActivityDatumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDateDatum, LinearLayout clFavoriteDatum, ConstraintLayout clTop,
      QMUIFloatLayout flParentDatum, ImageView ivBackDatum, CircleImageView ivUserAvatar,
      ConstraintLayout llBioDatum, TextView tvTop, TextView tvDateDatum, TextView tvMiddle,
      TextView tvIntro, TextView tvNameDatum, TextView tvBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDateDatum = clDateDatum;
    this.clFavoriteDatum = clFavoriteDatum;
    this.flParentDatum = flParentDatum;
    this.ivBackDatum = ivBackDatum;
    this.ivUserAvatar = ivUserAvatar;
    this.llBioDatum = llBioDatum;
    this.tvDateDatum = tvDateDatum;
    this.tvIntro = tvIntro;
    this.tvNameDatum = tvNameDatum;
  }

  /**
   * The implementation stores the value, marks its own dirty bit and schedules a rebind.
   */
  public abstract void setDatum(@Nullable UserEntity datum);

  public abstract void setUser(@Nullable UserExtraBean.DataDTO user);
}
