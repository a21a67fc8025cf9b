/*
 * Binds the recommend layout by placing its root ConstraintLayout and three views found by id into
 * a 4-slot array. It declares no observable fields, so onFieldChange always returns false.
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.room.data.UserEntity;

public class FragmentRecommendBindingImpl extends FragmentRecommendBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.a34, 1);
    sViewsWithIds.put(R.id.ss, 2);
    sViewsWithIds.put(R.id.st, 3);
  }

  // views
  public final ConstraintLayout mboundView0;
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces that with 0x2, which stays
   * set until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public FragmentRecommendBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentRecommendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A count of 0 means no fields are observed, which matches onFieldChange returning false for
    // every input.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (android.view.View) bindings[1]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 44 is accepted; any other id returns false.
    if (44 == variableId) {
      setRecommend((UserEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecommend(UserEntity ReCommend) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No view reads the recommend variable, so a pass only resets the flags, and hasPendingBindings
   * then reports false.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
