/*
 * Binds the recommend child layout: mapBindings fills an 11-slot array, with the root at slot 0
 * and ten views found by id, and the constructor casts each slot into its base field. The user
 * variable is accepted, but no view reads it, so executeBindings only clears mDirtyFlags. With
 * zero observed fields, onFieldChange always returns false.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.room.data.UserEntity;

public class FragmentRecommendChildBindingImpl extends FragmentRecommendChildBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps each layout id to its slot. For example, the id put with 1 becomes reRefreshLayout,
    // because the constructor casts bindings[1] to SmartRefreshLayout.
    sViewsWithIds.put(R.id.sq, 1);
    sViewsWithIds.put(R.id.ti, 2);
    sViewsWithIds.put(R.id.sr, 3);
    sViewsWithIds.put(R.id.eh, 4);
    sViewsWithIds.put(R.id.lu, 5);
    sViewsWithIds.put(R.id.a1i, 6);
    sViewsWithIds.put(R.id.ep, 7);
    sViewsWithIds.put(R.id.mx, 8);
    sViewsWithIds.put(R.id.yd, 9);
    sViewsWithIds.put(R.id.mh, 10);
  }

  // views
  public final ConstraintLayout mboundView0;
  public long mDirtyFlags = -1L;

  public FragmentRecommendChildBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FragmentRecommendChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order, so each cast must pair a slot with the type of the
    // view at that id; a mismatch throws ClassCastException during construction.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.header.MaterialHeader) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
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
    // Only variable id 1 is accepted; any other id returns false.
    if (1 == variableId) {
      setUser((UserEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(UserEntity User) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock keeps hasPendingBindings false after a pass until invalidateAll sets
    // 0x2 again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
