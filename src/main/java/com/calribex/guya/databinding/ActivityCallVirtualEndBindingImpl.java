/*
 * Binds an AnchorEntity held in the end variable to a call-end screen: its portrait goes to an
 * image view through a RecommendBean static helper, and its id and name go to two text views. An
 * included LayoutEndCallDiamondBottomBinding is watched as local field 0, so its pending state and
 * change notices feed into this binding. Setters and change callbacks set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose bits were set.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.vm.RecommendBean;

public class ActivityCallVirtualEndBindingImpl extends ActivityCallVirtualEndBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in the bindings array: view slot 4 is the parent of one include, and that
        // include's binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"layout_end_call_diamond_bottom"},
            new int[] {5},
            new int[] {R.layout.d_});
        // Views that have an id but no expression take slots 6 to 12, after the bound slots 0 to
        // 5, so mapBindings can place them in the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pf, 6);
        sViewsWithIds.put(R.id.na, 7);
        sViewsWithIds.put(R.id.ee, 8);
        sViewsWithIds.put(R.id.a1j, 9);
        sViewsWithIds.put(R.id.z_, 10);
        sViewsWithIds.put(R.id.le, 11);
        sViewsWithIds.put(R.id.yh, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCallVirtualEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 13-entry array from the include and id
        // tables, and the second constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityCallVirtualEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the include is watched, as field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (com.calribex.guya.databinding.LayoutEndCallDiamondBottomBinding) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Makes this binding the include's container, so rebind requests from the include are
        // routed through this one.
        setContainedBinding(this.inDiamondCallEndBottom);
        // Bound views carried binding tags from the layout; they are cleared once mapping has
        // found them.
        this.ivUserCall.setTag(null);
        this.llDiamond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIdEnd.setTag(null);
        this.tvNameCall.setTag(null);
        setRootTag(root);
        // Marks the initial state dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial bit 0x4, which falls inside
                // the 0x6 mask for the end views and also triggers the include's bottom reset.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, because its bindings run inside this binding's pass.
        inDiamondCallEndBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since executeBindings also runs the
        // include's bindings.
        if (inDiamondCallEndBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: binding id of the "end" variable
        if (22 == variableId) {
            setEnd((AnchorEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnd(@Nullable AnchorEntity End) {
        this.mEnd = End;
        synchronized(this) {
            // Bit 0x2 refreshes only the views that read end; the include is not reset by it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInDiamondCallEndBottom((com.calribex.guya.databinding.LayoutEndCallDiamondBottomBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInDiamondCallEndBottom(com.calribex.guya.databinding.LayoutEndCallDiamondBottomBinding InDiamondCallEndBottom, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records the include change; the include's own views are refreshed by
                    // the executeBindingsOn call at the end of each pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String endId = null;
        java.lang.String endPortrait = null;
        java.lang.String endName = null;
        com.calribex.guya.chat.room.data.AnchorEntity end = mEnd;

        // Mask 0x6 means end was replaced or this is the initial pass; e.g. after setEnd only the
        // flags are 0x2 and this runs, while after an include change only (0x1) it is skipped. A
        // null end leaves all three strings null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (end != null) {
                    // read end.id
                    endId = end.getId();
                    // read end.portrait
                    endPortrait = end.getPortrait();
                    // read end.name
                    endName = end.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only on the initial pass is the include's bottom variable set, and it is set to
            // null.
            this.inDiamondCallEndBottom.setBottom(null);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Hands the portrait string and the image view to the RecommendBean static helper.
            RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserCall, endPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdEnd, endId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCall, endName);
        }
        // Runs the include's pending bindings on every pass, whatever this binding's own flags
        // are.
        executeBindingsOn(inDiamondCallEndBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inDiamondCallEndBottom
        flag 1 (0x2L): end
        flag 2 (0x4L): null
    flag mapping end*/
}
