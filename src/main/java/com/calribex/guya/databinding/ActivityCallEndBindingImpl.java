/*
 * Binds the call-end screen, where a top section and two bottom sections are each a nested
 * binding, by passing three variables (top info, call info and the call record) down to them. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears the flags under the lock, pushes only the changed values into the nested
 * bindings and runs their pending work. The nested bindings and the call record report changes
 * through onFieldChange, which turns local field ids 0 to 3 into flag bits.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.vm.CallEndInfoBean;
import com.calribex.guya.chat.vm.CallRecordsBean;

public class ActivityCallEndBindingImpl extends ActivityCallEndBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots, the same 11 passed to mapBindings; the views in slots 1, 2 and 3
        // hold the included layouts that land in slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_call_end_top"},
            new int[] {4},
            new int[] {R.layout.d2});
        sIncludes.setIncludes(2, 
            new String[] {"layout_end_call_diamond_bottom"},
            new int[] {5},
            new int[] {R.layout.d_});
        sIncludes.setIncludes(3, 
            new String[] {"layout_end_call_anchor_bottom"},
            new int[] {6},
            new int[] {R.layout.d9});
        // Views that have an id but no binding expression go in slots 7 to 10 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.er, 7);
        sViewsWithIds.put(R.id.le, 8);
        sViewsWithIds.put(R.id.yh, 9);
        sViewsWithIds.put(R.id.oz, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and returns the 11 views and nested bindings by slot;
     * the second constructor casts each one to its field type.
     */
    public ActivityCallEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityCallEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange. The
        // arguments must follow the superclass parameter order: for example, slot 3 becomes the
        // anchor LinearLayout and slot 4 the top include.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[7]
            , (LayoutEndCallAnchorBottomBinding) bindings[6]
            , (LayoutEndCallDiamondBottomBinding) bindings[5]
            , (LayoutCallEndTopBinding) bindings[4]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[9]
            );
        // Registers the three includes as children of this binding, so their change notices and
        // rebinds go through it.
        setContainedBinding(this.inAnchorCallEndBottom);
        setContainedBinding(this.inDiamondCallEndBottom);
        setContainedBinding(this.inTop);
        // These views only carried tags so they could be found during mapping, and the tags are
        // cleared now that the views are mapped.
        this.llAnchor.setTag(null);
        this.llDiamond.setTag(null);
        this.llTop.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x40, the bit with no variable. All three masks in executeBindings
                // (0x48, 0x60, 0x50) contain it, so a full invalidation pushes every variable
                // again.
                mDirtyFlags = 0x40L;
        }
        // The nested bindings are invalidated as well, so they redraw all their own views and not
        // just the values this class passes in.
        inTop.invalidateAll();
        inDiamondCallEndBottom.invalidateAll();
        inAnchorCallEndBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, because executeBindings runs the
        // includes too.
        if (inTop.hasPendingBindings()) {
            return true;
        }
        if (inDiamondCallEndBottom.hasPendingBindings()) {
            return true;
        }
        if (inAnchorCallEndBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 51, 12 and 22 are the same ids the matching setters pass to notifyPropertyChanged;
        // any other id returns false to show it was not applied.
        if (51 == variableId) {
            setTop((CallEndInfoBean.DataDTO) variable);
        }
        else if (12 == variableId) {
            setCallinfo((CallInvitationInfo) variable);
        }
        else if (22 == variableId) {
            setEnd((CallRecordsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTop(@Nullable CallEndInfoBean.DataDTO Top) {
        this.mTop = Top;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setCallinfo(@Nullable CallInvitationInfo Callinfo) {
        this.mCallinfo = Callinfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Unlike the other two setters, this one registers the record as observed local field 3, so
     * changes inside it reach onChangeEnd and set bit 0x8 again.
     */
    public void setEnd(@Nullable CallRecordsBean End) {
        updateRegistration(3, End);
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the three nested bindings and 3 is the call record; any other id returns
        // false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeInTop((LayoutCallEndTopBinding) object, fieldId);
            case 1 :
                return onChangeInDiamondCallEndBottom((LayoutEndCallDiamondBottomBinding) object, fieldId);
            case 2 :
                return onChangeInAnchorCallEndBottom((LayoutEndCallAnchorBottomBinding) object, fieldId);
            case 3 :
                return onChangeEnd((CallRecordsBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInTop(LayoutCallEndTopBinding InTop, int fieldId) {
        // Only fieldId 0 sets a flag and returns true; any other field id returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInDiamondCallEndBottom(LayoutEndCallDiamondBottomBinding InDiamondCallEndBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInAnchorCallEndBottom(LayoutEndCallAnchorBottomBinding InAnchorCallEndBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnd(CallRecordsBean End, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one set of values.
        CallEndInfoBean.DataDTO top = mTop;
        CallInvitationInfo callinfo = mCallinfo;
        CallRecordsBean end = mEnd;
        // The mask 0x48 is the record bit 0x8 plus the full-invalidate bit 0x40. After setEnd
        // alone, 0x8 & 0x48 = 0x8, so both bottom sections get the record and the top is left
        // alone.
        if ((dirtyFlags & 0x48L) != 0) {
            this.inAnchorCallEndBottom.setAnchor(end);
            this.inDiamondCallEndBottom.setBottom(end);
        }
        // The mask 0x60 is the callinfo bit 0x20 plus 0x40.
        if ((dirtyFlags & 0x60L) != 0) {
            this.inTop.setCallinfo(callinfo);
        }
        // The mask 0x50 is the top bit 0x10 plus 0x40.
        if ((dirtyFlags & 0x50L) != 0) {
            this.inTop.setTop(top);
        }
        // Runs the nested bindings' pending work after they have received their new values, so the
        // whole screen updates in the same pass.
        executeBindingsOn(inTop);
        executeBindingsOn(inDiamondCallEndBottom);
        executeBindingsOn(inAnchorCallEndBottom);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTop
        flag 1 (0x2L): inDiamondCallEndBottom
        flag 2 (0x4L): inAnchorCallEndBottom
        flag 3 (0x8L): end
        flag 4 (0x10L): top
        flag 5 (0x20L): callinfo
        flag 6 (0x40L): null
    flag mapping end*/
}
