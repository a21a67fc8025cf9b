/*
 * Binds the discover layout: mapBindings places the views in a 14-slot array, the constructor
 * casts them into the base fields, and executeBindings sets the visibility of clGuiDiscoverGuya
 * from Constant.DISCOVER_GUI_GUYA. Dirty state lives in mDirtyFlags and is read and written under
 * a lock on the binding. invalidateAll sets bit 0x2 and requestRebind schedules executeBindings,
 * which takes and clears the flags before it touches any view.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.vm.BaseBean;

public class FragmentDiscoverGuyaBindingImpl extends FragmentDiscoverGuyaBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each layout id to its array slot; slot 0 is the root, and slot 1 (clGuiDiscoverGuya) is
    // absent because mapBindings finds that view by its binding tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.a34, 2);
    sViewsWithIds.put(R.id.xm, 3);
    sViewsWithIds.put(R.id.ya, 4);
    sViewsWithIds.put(R.id.rc, 5);
    sViewsWithIds.put(R.id.t9, 6);
    sViewsWithIds.put(R.id.k6, 7);
    sViewsWithIds.put(R.id.x3, 8);
    sViewsWithIds.put(R.id.mo, 9);
    sViewsWithIds.put(R.id.a1b, 10);
    sViewsWithIds.put(R.id.nc, 11);
    sViewsWithIds.put(R.id.ll, 12);
    sViewsWithIds.put(R.id.yn, 13);
  }

  // views
  public final LinearLayout mboundView0;
  /**
   * Bit 0x1 marks a reported change of the discover variable and 0x2 a full rebind; the initial -1
   * is replaced by 0x2 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public FragmentDiscoverGuyaBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public FragmentDiscoverGuyaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.calribex.guya.chat.views.CardStackGuYaLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[2]
    );
    // Clears the tag that mapBindings matched to place this view in slot 1.
    this.clGuiDiscoverGuya.setTag(null);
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
    // Only variable id 20 is accepted; any other id returns false.
    if (20 == variableId) {
      setDiscover((BaseBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDiscover(BaseBean Discover) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeDiscover((BaseBean) object, fieldId);
    }
    return false;
  }

  /**
   * Field id 0 means the whole object changed, so this sets 0x1 and returns true; executeBindings
   * tests only 0x2, so this bit alone leaves the views unchanged.
   */
  public final boolean onChangeDiscover(BaseBean Discover, int fieldId) {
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
    // Copies and resets the flags under the lock, so flags that another thread sets during this
    // pass are kept for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0 is View.VISIBLE: with DISCOVER_GUI_GUYA true the container stays visible, and with false
    // it gets View.GONE.
    int guideVisibility = 0;
    if ((dirtyFlags & 0x2L) != 0) {
      // the guide is only shown when the global switch is on
      boolean showGuide = Constant.DISCOVER_GUI_GUYA;
      dirtyFlags |= showGuide ? 0x8L : 0x4L;
      if (!showGuide) {
        guideVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.clGuiDiscoverGuya.setVisibility(guideVisibility);
    }
  }

}
