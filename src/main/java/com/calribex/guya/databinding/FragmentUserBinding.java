/*
 * Declares the user layout's view references and the mUser variable, leaving setUser for a
 * generated subclass to implement. The constructor receives the views found in the inflated layout
 * and keeps those fields, while ViewDataBinding handles the root view and rebind scheduling.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.room.data.UserEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentUserBinding extends ViewDataBinding {
  public final CardView card;

  /**
   * The constructor does not set this field, so it holds Java's default null until other code
   * assigns it.
   */
  public UserEntity mUser;

  public final ConstraintLayout clDiamondUser;

  public final ConstraintLayout clVipUser;

  public final ImageView ivEditSlices;

  public final ImageView ivStateMsg;

  public final CircleImageView ivUserAvatar;

  public final LinearLayout llBlankUser;

  public final LinearLayout llCallUser;

  public final LinearLayout llDiamondUser;

  public final LinearLayout llServiceUser;

  public final LinearLayout llSetUser;

  public final RelativeLayout rlEditUser;

  public final SwitchCompat switchMuteUser;

  public final View topDisturb;

  public final TextView tvIdUser;

  public final TextView tvNameUser;

  public final View v1AnchorUser;

  public final View viewReStatusBar;

  /**
   * Takes the root, the observable-field count and the views in a fixed positional order. It
   * passes the first three to ViewDataBinding, then stores the views this class keeps as fields.
   */
  public FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardView clDiamond, ConstraintLayout clDiamondUser, ConstraintLayout clVip,
      ConstraintLayout clVipUser, RelativeLayout rlAvatar, ImageView ivEditSlices,
      ImageView ivStateMsg, CircleImageView ivUserAvatar, LinearLayout llBlankUser,
      LinearLayout llCallUser, LinearLayout llDiamondUser, LinearLayout llServiceUser,
      LinearLayout llSetUser, RelativeLayout rlEditUser, SwitchCompat switchMuteUser,
      View topDisturb, TextView tvBgAvatar, TextView tvDiamond, TextView tvVip,
      TextView tvIdUser, TextView tvNameUser, View v1AnchorUser, View viewReStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.clDiamondUser = clDiamondUser;
    this.clVipUser = clVipUser;
    this.ivEditSlices = ivEditSlices;
    this.ivStateMsg = ivStateMsg;
    this.ivUserAvatar = ivUserAvatar;
    this.llBlankUser = llBlankUser;
    this.llCallUser = llCallUser;
    this.llDiamondUser = llDiamondUser;
    this.llServiceUser = llServiceUser;
    this.llSetUser = llSetUser;
    this.rlEditUser = rlEditUser;
    this.switchMuteUser = switchMuteUser;
    this.topDisturb = topDisturb;
    this.tvIdUser = tvIdUser;
    this.tvNameUser = tvNameUser;
    this.v1AnchorUser = v1AnchorUser;
    this.viewReStatusBar = viewReStatusBar;
  }

  /**
   * Implemented by the generated subclass, which receives the user object for this layout; mUser
   * is the field declared to hold it.
   */
  public abstract void setUser(UserEntity User);
}
