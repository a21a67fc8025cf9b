/*
 * Binds the message layout: mapBindings fills a 4-slot array, with the root LinearLayout in slot 0
 * and slots 1 to 3 found by id, and the constructor casts each slot into its base field. No view
 * takes a value from the message list variable, so executeBindings only clears mDirtyFlags. The
 * flags still drive hasPendingBindings between invalidateAll and the next pass.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.vm.MessageListBean;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.a34, 1);
    sViewsWithIds.put(R.id.kl, 2);
    sViewsWithIds.put(R.id.tk, 3);
  }

  // views
  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public FragmentMessageBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable-field slot; onFieldChange routes that slot, as local field 0,
    // to onChangeMsgl.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Accepts only variable id 39; any other id returns false, so callers can tell the variable is
    // not declared by this layout.
    if (39 == variableId) {
      setMsgl((MessageListBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMsgl(MessageListBean Msgl) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeMsgl((MessageListBean) object, fieldId);
    }
    return false;
  }

  /**
   * Field id 0 means the whole object changed; this sets bit 0x1 and reports true.
   */
  public final boolean onChangeMsgl(MessageListBean Msgl, int fieldId) {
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

}
