/*
 * Connects a video item layout to a MediaDTO variable, but writes no data to its views. setImg
 * ignores its argument, and executeBindings only clears the flags. The root ConstraintLayout is
 * exposed through clImg instead of a separate root field. The constructor tags the root and calls
 * invalidateAll, which leaves one pending pass, and only variable id 27 is accepted.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ItemVideoBindingImpl extends ItemVideoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout view ids to slots 1 through 3; slot 0 is the root, which is passed on as
     * clImg.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dc, 1);
        sViewsWithIds.put(R.id.mn, 2);
        sViewsWithIds.put(R.id.a39, 3);
    }
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 4 slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // clImg is the root taken from slot 0, so clearing its tag here is the root's tag handling
        // before setRootTag.
        this.clImg.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted, cast to MediaDTO; other ids return false.
        if (27 == variableId) {
            setImg((com.calribex.guya.chat.vm.MyPhotoBean.DataDTO.MediaDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setImg(com.calribex.guya.chat.vm.MyPhotoBean.DataDTO.MediaDTO Img) {
            // the layout binds no expressions to this variable
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImg(((com.calribex.guya.chat.vm.MyPhotoBean.DataDTO.MediaDTO) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeImg(com.calribex.guya.chat.vm.MyPhotoBean.DataDTO.MediaDTO Img, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
