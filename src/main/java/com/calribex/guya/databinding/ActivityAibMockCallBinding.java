/*
 * Abstract binding for a call layout whose views are filled from a single AnchorwomanBean.DataDTO.
 * The value is held in mMock and read back through getMock, while setMock is left for the subclass
 * to implement. The constructor receives thirteen views and keeps six of them as final fields.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.vm.AnchorwomanBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityAibMockCallBinding extends ViewDataBinding {

  /**
   * Set by the subclass's setMock and may be null; in that case executeBindings passes null avatar
   * and name values and the text "0" for age.
   */
  public AnchorwomanBean.DataDTO mMock;

  public final ImageView bgAnchor;

  public final ImageView ivAnswerCalled;

  public final ImageView ivHangUpCalled;

  public final CircleImageView ivUserCalled;

  public final TextView tvHintWait;

  public final TextView tvNameCall;

  public ActivityAibMockCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgAnchor, ConstraintLayout cl, ImageView ivAnswerCalled, ImageView ivHangUpCalled,
      CircleImageView ivUserCalled, ImageView ivVideo, LinearLayout llOpt, LinearLayout llVoice,
      FrameLayout notify, RelativeLayout rl, TextView tvCharge, TextView tvHintWait,
      TextView tvNameCall) {
    // _localFieldCount sizes the parent's table of observed objects; the subclass passes 1 for the
    // mock.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnchor = bgAnchor;
    this.ivAnswerCalled = ivAnswerCalled;
    this.ivHangUpCalled = ivHangUpCalled;
    this.ivUserCalled = ivUserCalled;
    this.tvHintWait = tvHintWait;
    this.tvNameCall = tvNameCall;
  }

  /**
   * The implementation registers the object for change events, stores it in mMock and schedules a
   * rebind.
   */
  public abstract void setMock(@Nullable AnchorwomanBean.DataDTO mock);

  @Nullable
  public AnchorwomanBean.DataDTO getMock() {
    return mMock;
  }

}
