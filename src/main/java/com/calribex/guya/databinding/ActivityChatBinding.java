/*
 * Declares the typed view references and the two bound variables of a chat screen, a ChatMsgBean
 * and a UserEntity, leaving the setters and the binding logic to ActivityChatBindingImpl. That
 * subclass pulls each view out of the array built by the data binding library and passes it to
 * this constructor in a fixed order. The local field count is handed to ViewDataBinding, which
 * sizes its observer slots from it. Each view field is final and assigned once here.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.vm.ChatMsgBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;

/**
 * Callers hold this type, and ActivityChatBindingImpl supplies the setters and executeBindings.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSendChat;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ImageView emjChat;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final FrameLayout flEssay;

  /**
   * ilEssay is typed as a plain View, so callers must cast it before using anything specific to
   * its class.
   */
  @NonNull
  public final View ilEssay;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgChat2;

  @NonNull
  public final ImageView ivBackChat;

  @NonNull
  public final ImageView ivDeleteChat;

  @NonNull
  public final ImageView ivGiftChat;

  @NonNull
  public final ImageView ivReportChat;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayoutChat;

  @NonNull
  public final RecyclerView rlChat;

  @NonNull
  public final RecyclerView rlEmotion;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDiamondGift;

  @NonNull
  public final View vCenter;

  /**
   * Current chat variable; set it through setChat so the bean is observed and the views are
   * rebound.
   */
  public ChatMsgBean mChat;

  /**
   * Current user variable; assigning the field directly sets no dirty bit, so views update only
   * through setUser.
   */
  public UserEntity mUser;

  /**
   * _localFieldCount is how many observable objects the subclass will register; the impl passes 1,
   * for its chat bean.
   */
  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Barrier barrier, ImageView btnSendChat, ConstraintLayout clTop,
      ConstraintLayout clBottom, ConstraintLayout clGift, ImageView emjChat, EditText etChat,
      FrameLayout flEssay, View ilEssay, ImageView imgCall, ImageView imgChat, ImageView imgChat2,
      ImageView ivBackChat, ImageView ivDeleteChat, ImageView ivFollow, ImageView ivGiftChat,
      ImageView ivReportChat, LinearLayout llTop, LinearLayout llBottom,
      SmartRefreshLayout refreshLayoutChat, RecyclerView rlChat, RecyclerView rlEmotion,
      SVGAImageView svgaView, TextView textView, TextView tvDiamondGift, TextView tvTitle,
      View vCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendChat = btnSendChat;
    this.clBottom = clBottom;
    this.clGift = clGift;
    this.emjChat = emjChat;
    this.etChat = etChat;
    this.flEssay = flEssay;
    this.ilEssay = ilEssay;
    this.imgCall = imgCall;
    this.imgChat = imgChat;
    this.imgChat2 = imgChat2;
    this.ivBackChat = ivBackChat;
    this.ivDeleteChat = ivDeleteChat;
    this.ivGiftChat = ivGiftChat;
    this.ivReportChat = ivReportChat;
    this.llBottom = llBottom;
    this.refreshLayoutChat = refreshLayoutChat;
    this.rlChat = rlChat;
    this.rlEmotion = rlEmotion;
    this.textView = textView;
    this.tvDiamondGift = tvDiamondGift;
    this.vCenter = vCenter;
  }

  /**
   * The implementation stores the bean, registers it for change notices and schedules a rebind.
   */
  public abstract void setChat(@Nullable ChatMsgBean chat);

  /**
   * The implementation stores the user and schedules a rebind without observing it.
   */
  public abstract void setUser(@Nullable UserEntity user);
}
