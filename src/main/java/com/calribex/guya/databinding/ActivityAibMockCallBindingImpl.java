/*
 * Binds a call layout to one AnchorwomanBean.DataDTO. setMock stores the object, registers it as
 * observed slot 0 and sets dirty bit 0x1. executeBindings later reads avatar, age and nickname
 * from it and writes them into four views. The static table places ten id-only views at array
 * indexes 5 to 14, while indexes 0 to 4 are views found through their binding tags. A change
 * reported through onFieldChange sets the same bit, so the next pass refreshes the views.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.vm.AnchorwomanBean;

public class ActivityAibMockCallBindingImpl extends ActivityAibMockCallBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.po, 5);
    sViewsWithIds.put(R.id.fb, 6);
    sViewsWithIds.put(R.id.t7, 7);
    sViewsWithIds.put(R.id.oq, 8);
    sViewsWithIds.put(R.id.m9, 9);
    sViewsWithIds.put(R.id.yi, 10);
    sViewsWithIds.put(R.id.ko, 11);
    sViewsWithIds.put(R.id.p7, 12);
    sViewsWithIds.put(R.id.zu, 13);
    sViewsWithIds.put(R.id.o2, 14);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  public final android.widget.TextView mboundView4;

  public long mDirtyFlags = -1L;

  public ActivityAibMockCallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots: the root, four tagged views and the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ActivityAibMockCallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are by index, so bgAnchor comes from 1, ivUserCalled from 2 and tvNameCall from 3.
    // Index 4, the age TextView, stays in this class as mboundView4. A wrong index would throw
    // ClassCastException here.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
    );
    // The views that receive data (bgAnchor, ivUserCalled, the root, mboundView4 and tvNameCall)
    // have their tags cleared after lookup.
    this.bgAnchor.setTag(null);
    this.ivUserCalled.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvNameCall.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x2; executeBindings treats it like a mock change because both bits fall
      // inside mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 37 is the mock variable's id; setMock passes the same number to notifyPropertyChanged.
    if (37 == variableId) {
      setMock((com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMock(@Nullable AnchorwomanBean.DataDTO Mock) {
    // Registers the new object in observer slot 0 before storing it, so later changes on that
    // object arrive through onFieldChange with localFieldId 0.
    updateRegistration(0, Mock);
    this.mMock = Mock;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    // Schedules executeBindings through the parent instead of binding immediately.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeMock((com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeMock(AnchorwomanBean.DataDTO Mock, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mockGetAge = null;
    java.lang.Integer mockGetAge1 = null;
    java.lang.String mockGetAvatar = null;
    java.lang.String mockGetNickName2 = null;
    com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO mock = mMock;

    // Mask 0x3 covers both the mock bit and the full-rebind bit. For example, after invalidateAll
    // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views are set.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null mock the three locals stay null. Age is still turned into text, because
        // safeUnbox turns a null Integer into 0 and String.valueOf then gives "0".
        if (mock != null) {
          // read mock.avatar
          mockGetAvatar = mock.getAvatar();
          // read mock.age
          mockGetAge1 = mock.getAge();
          // read mock.nickName
          mockGetNickName2 = mock.getNickName();
        }

        // read String.valueOf(mock.age)
        mockGetAge = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(mockGetAge1));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The same avatar string goes to both the background image and the round user image through
      // a static helper on RecommendBean's nested type.
      com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.bgAnchor, mockGetAvatar);
      com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserCalled, mockGetAvatar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mockGetAge);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCall, mockGetNickName2);
    }
  }
  /* flag mapping
      flag 0 (0x1L): mock
      flag 1 (0x2L): null
  flag mapping end*/
}
