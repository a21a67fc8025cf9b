/*
 * Binds the virtual call screen from one AnchorEntity. setVirtual stores it, sets bit 0x1 and
 * requests a rebind. executeBindings then reads the portrait, id and name, passes the portrait to
 * a static image helper and sets the id and name texts. The entity is not observed (zero local
 * fields, and onFieldChange returns false for every input), so changes made inside it show up only
 * after setVirtual is called again.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.vm.RecommendBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityCallVirtualBindingImpl extends ActivityCallVirtualBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Views that have an id but no binding expression go in slots 5 to 20; slots 0 to 4 are
        // the root and the four bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jy, 5);
        sViewsWithIds.put(R.id.e5, 6);
        sViewsWithIds.put(R.id.kq, 7);
        sViewsWithIds.put(R.id.n6, 8);
        sViewsWithIds.put(R.id.nl, 9);
        sViewsWithIds.put(R.id.a1m, 10);
        sViewsWithIds.put(R.id.ma, 11);
        sViewsWithIds.put(R.id.m5, 12);
        sViewsWithIds.put(R.id.yi, 13);
        sViewsWithIds.put(R.id.lu, 14);
        sViewsWithIds.put(R.id.i7, 15);
        sViewsWithIds.put(R.id.nz, 16);
        sViewsWithIds.put(R.id.a2x, 17);
        sViewsWithIds.put(R.id.p8, 18);
        sViewsWithIds.put(R.id.yt, 19);
        sViewsWithIds.put(R.id.mp, 20);
    }

    public ActivityCallVirtualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots are indexes 0 to 20 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityCallVirtualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slot 6 is passed as virtualCl, which the base class does not
        // store, and the argument order must match the base constructor.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[1]
            , (View) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (ImageView) bindings[20]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (CircleImageView) bindings[2]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (View) bindings[17]
            );
        this.clParent.setTag(null);
        this.flWindowVirtual.setTag(null);
        this.ivUserCall.setTag(null);
        this.tvIdCall.setTag(null);
        this.tvNameCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit, and it is part of the 0x3 mask in
                // executeBindings.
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
        // 57 is the same id setVirtual passes to notifyPropertyChanged; any other id returns
        // false.
        if (57 == variableId) {
            setVirtual((AnchorEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVirtual(@Nullable AnchorEntity Virtual) {
        this.mVirtual = Virtual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setVirtual call made during the
        // pass sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnchorEntity virtual = mVirtual;
        // These start as null, so a null entity sends null to all three view updates instead of
        // skipping them.
        String virtualPortrait = null;
        String virtualId = null;
        String virtualName = null;

        // The mask 0x3 is the variable bit 0x1 plus the full-invalidate bit 0x2, so either
        // setVirtual or invalidateAll triggers the read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (virtual != null) {
                    // read virtual.portrait
                    virtualPortrait = virtual.getPortrait();
                    // read virtual.id
                    virtualId = virtual.getId();
                    // read virtual.name
                    virtualName = virtual.getName();
                }
        }
        // Same mask as the read block, so the views are updated only in passes that read the
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserCall, virtualPortrait);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same entity leaves the text views as they are.
            TextViewBindingAdapter.setText(this.tvIdCall, virtualId);
            TextViewBindingAdapter.setText(this.tvNameCall, virtualName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): virtual
        flag 1 (0x2L): null
    flag mapping end*/
}
