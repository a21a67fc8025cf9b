/*
 * Binds a MyPhotoBean.DataDTO to the photo screen so a tap on the back image calls that object's
 * click method. setP stores and observes the object and raises bit 0x1, a field change on it
 * raises the same bit, and invalidateAll raises 0x2. At the next executeBindings, either bit makes
 * the back image's listener be rebuilt around the current object, or removed when the object is
 * null.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ActivityMyPhotoBindingImpl extends ActivityMyPhotoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the back image, has no id entry, so mapBindings locates it by its binding tag;
        // with the root in slot 0, four slots are needed.
        sViewsWithIds.put(R.id.wk, 2);
        sViewsWithIds.put(R.id.tr, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind with a non-null p and reused afterwards, with only its target
     * object swapped.
     */
    public OnClickListenerImpl mPClickAndroidViewViewOnClickListener;

    public ActivityMyPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMyPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBackPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (41 == variableId) {
            setP((com.calribex.guya.chat.vm.MyPhotoBean.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setP(@Nullable com.calribex.guya.chat.vm.MyPhotoBean.DataDTO P) {
        // Observes P under local field 0 so its change notifications reach onFieldChange and then
        // onChangeP.
        updateRegistration(0, P);
        this.mP = P;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 41 is the same id that setVariable accepts, so observers of this binding learn that the
        // variable changed.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeP((com.calribex.guya.chat.vm.MyPhotoBean.DataDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeP(com.calribex.guya.chat.vm.MyPhotoBean.DataDTO P, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calribex.guya.chat.vm.MyPhotoBean.DataDTO p = mP;
        android.view.View.OnClickListener pClickAndroidViewViewOnClickListener = null;

        // 0x3 covers a new or changed p (0x1) and a full invalidate (0x2). Example: setP(null)
        // leaves the flags at 0x1, the inner branch is skipped, and the null listener set below
        // removes the back image's click handler.
        if ((dirtyFlags & 0x3L) != 0) {

                if (p != null) {
                    // read p::click
                    pClickAndroidViewViewOnClickListener = (((mPClickAndroidViewViewOnClickListener == null) ? (mPClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPClickAndroidViewViewOnClickListener).setValue(p));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBackPhoto.setOnClickListener(pClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.calribex.guya.chat.vm.MyPhotoBean.DataDTO value;
        public OnClickListenerImpl setValue(com.calribex.guya.chat.vm.MyPhotoBean.DataDTO value) {
            this.value = value;
            // A null value yields null so no listener is installed; executeBindings only calls
            // this after checking p.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is the p seen at the last rebind.
            this.value.click(view);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): p
        flag 1 (0x2L): null
    flag mapping end*/
}
