/*
 * Fills a diamond-flow row from a FlowsDTO: tvType gets the title, mboundView2 the finished time,
 * and mboundView3 the diamond text in the flow's color. setDetails stores the flow, sets bit 0x1
 * and schedules a rebind. executeBindings snapshots and clears the bits under the lock, reads the
 * four getters once, and writes all four view properties when bit 0x1 or the full-refresh bit 0x2
 * is set. No observable field is watched, so a later change inside the same flow object reaches
 * the views only after another setDetails or invalidateAll.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDiamondDetailsBindingImpl extends ItemDiamondDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because every view in this layout is found by binding tag, none by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemDiamondDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the ConstraintLayout root, 1 is tvType, and 2 and 3 are
        // mboundView2 and mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDiamondDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields no object is registered for change notices, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setDetails((com.calribex.guya.chat.vm.DiamondDetailsBean.DataDTO.FlowsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.calribex.guya.chat.vm.DiamondDetailsBean.DataDTO.FlowsDTO Details) {
        this.mDetails = Details;
        synchronized(this) {
            // The OR keeps a pending full-refresh bit, so invalidateAll followed by setDetails
            // leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that id 17, the id setVariable routes here, has changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a setDetails arriving
            // during binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsDiamond = null;
        java.lang.String detailsFinishedTime = null;
        int detailsColor = 0;
        java.lang.String detailsTitle = null;
        com.calribex.guya.chat.vm.DiamondDetailsBean.DataDTO.FlowsDTO details = mDetails;

        // The mask 0x3 covers both bits, so either one forces a full read; for example 0x1 & 0x3 =
        // 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null flow every local keeps its default: the texts stay null and the
                // color stays 0, which as an ARGB value is fully transparent.
                if (details != null) {
                    // read details.color
                    detailsColor = details.getColor();
                    // read details.diamond
                    detailsDiamond = details.getDiamond();
                    // read details.title
                    detailsTitle = details.getTitle();
                    // read details.finishedTime
                    detailsFinishedTime = details.getFinishedTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailsFinishedTime);
            this.mboundView3.setTextColor(detailsColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailsDiamond);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, detailsTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
