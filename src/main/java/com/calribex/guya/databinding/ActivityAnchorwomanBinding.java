/*
 * Abstract binding for one layout. It holds thirty-three view references, among them a Banner, two
 * RecyclerViews, a GYScrollView and many ImageViews and TextViews, plus two data fields, mAnchor
 * and mVideos. The subclass supplies every view through the constructor and must implement
 * setAnchor and setVideos. Nothing in this class reads the two data fields; the parent
 * ViewDataBinding owns the root view and the rebind scheduling.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.views.GYScrollView;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.VideoListBean;
import com.to.aboomy.banner.Banner;

public abstract class ActivityAnchorwomanBinding extends ViewDataBinding {

  /**
   * Carousel view from the com.to.aboomy banner library; it is typed here so callers can reach its
   * API without casting.
   */
  public final Banner bannerTopAnchorwoman;

  public final LinearLayout btnCallAnchor;

  public final ImageView btnFollowAnchor;

  public final Button btnSayAnchor;

  public final CardView card2;

  public final CardView card3;

  public final ConstraintLayout cl1An;

  public final ConstraintLayout cl2An;

  public final ConstraintLayout clGift;

  public final ImageView iv1;

  public final ImageView iv2;

  public final ImageView iv3;

  public final ImageView iv4;

  public final ImageView iv5;

  public final ImageView iv6;

  public final ImageView ivAnchor;

  public final ImageView ivBackAnchor;

  public final ImageView ivCall;

  public final ImageView ivEmptyGift;

  public final ImageView ivMoreAnchor;

  public final RecyclerView rlGiftAnchor;

  /**
   * Two separate RecyclerViews, so each one needs its own adapter and layout manager set by the
   * calling code.
   */
  public final RecyclerView rlSelf;

  /**
   * Typed as the app's own GYScrollView rather than a platform scroll view, so its extra methods
   * can be reached directly.
   */
  public final GYScrollView scrollAnchor;

  public final TextView textView3;

  public final TextView tv2;

  public final TextView tvGiftAnchor;

  public final TextView tvIdAnchorwoman;

  public final TextView tvMediaMore;

  public final TextView tvNameAnchorwoman;

  public final TextView tvPhotoAnchor;

  public final TextView tvPhotoMore;

  public final TextView tvTitleAnchor;

  /**
   * Held only as a plain View, so callers must cast it before using any narrower API.
   */
  public final View v;

  /**
   * Field for the anchor variable. No code in this class assigns it, so its value depends on the
   * subclass's setAnchor.
   */
  public AnchorwomanBean.DataDTO mAnchor;

  /**
   * Field for the videos variable. Like mAnchor, it is written only by subclass code.
   */
  public VideoListBean.DataDTO mVideos;

  /**
   * Each retained view is copied into a final field, so the references are fixed once this
   * constructor returns. _localFieldCount goes to the parent to size its table of observed
   * objects.
   */
  public ActivityAnchorwomanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerTopAnchorwoman, LinearLayout btnCallAnchor, ImageView btnFollowAnchor,
      Button btnSayAnchor, CardView card, CardView card1, CardView card2, CardView camCl,
      CardView card3, CardView cardView, ConstraintLayout cl1An,
      ConstraintLayout cl2An, ConstraintLayout clGift, ImageView iv1, ImageView iv2, ImageView iv3,
      ImageView iv4, ImageView iv5, ImageView iv6, ImageView ivAnchor, ImageView ivBackAnchor,
      ImageView ivCall, ImageView ivEmptyGift, ImageView ivMoreAnchor, LinearLayout llTitleGiftIn,
      LinearLayout llWeekContributionGift, RecyclerView rlGiftAnchor, RecyclerView rlSelf,
      GYScrollView scrollAnchor, TextView textView, TextView textView3, TextView textView5,
      TextView textView6, TextView textView7, TextView tv2, TextView tv5, TextView tvGiftAnchor,
      TextView tvIdAnchorwoman, TextView tvMediaMore, TextView tvNameAnchorwoman,
      TextView tvPhotoAnchor, TextView tvPhotoMore, TextView tvTitleAnchor, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTopAnchorwoman = bannerTopAnchorwoman;
    this.btnCallAnchor = btnCallAnchor;
    this.btnFollowAnchor = btnFollowAnchor;
    this.btnSayAnchor = btnSayAnchor;
    this.card2 = card2;
    this.card3 = card3;
    this.cl1An = cl1An;
    this.cl2An = cl2An;
    this.clGift = clGift;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivAnchor = ivAnchor;
    this.ivBackAnchor = ivBackAnchor;
    this.ivCall = ivCall;
    this.ivEmptyGift = ivEmptyGift;
    this.ivMoreAnchor = ivMoreAnchor;
    this.rlGiftAnchor = rlGiftAnchor;
    this.rlSelf = rlSelf;
    this.scrollAnchor = scrollAnchor;
    this.textView3 = textView3;
    this.tv2 = tv2;
    this.tvGiftAnchor = tvGiftAnchor;
    this.tvIdAnchorwoman = tvIdAnchorwoman;
    this.tvMediaMore = tvMediaMore;
    this.tvNameAnchorwoman = tvNameAnchorwoman;
    this.tvPhotoAnchor = tvPhotoAnchor;
    this.tvPhotoMore = tvPhotoMore;
    this.tvTitleAnchor = tvTitleAnchor;
    this.v = v;
  }

  /**
   * Abstract, so the subclass decides how an anchor object updates the views; the annotation
   * allows null.
   */
  public abstract void setAnchor(@Nullable AnchorwomanBean.DataDTO anchor);

  /**
   * Abstract counterpart for the videos data; it also accepts null.
   */
  public abstract void setVideos(@Nullable VideoListBean.DataDTO videos);

}
