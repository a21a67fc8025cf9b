/*
 * Binds one call-record bean to a list row. The row shows the avatar, nickname, start time,
 * duration and state text, plus a state badge whose background and text colour depend on the
 * bean's online value; a click handler sits on the row and on one image. setRecords stores the
 * bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes the bits under the lock and derives the styling through a chain of branch
 * bits set only on its local copy. It writes every view whenever bit 0x1 or 0x2 was set. Clicks go
 * through one reused OnClickListenerImpl that forwards to the bean's click method.
 */
package com.calribex.guya.databinding;

import android.view.View;

import com.calribex.guya.chat.R;

public class ItemCallRecordsBindingImpl extends ItemCallRecordsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id alone: R.id.dc and R.id.zo fill binding slots 10 and 11, after the tagged
     * slots 0 to 9. The count 12 below covers all of them.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dc, 10);
        sViewsWithIds.put(R.id.zo, 11);
    }
    // views
    public final android.widget.ImageView mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView8;
    /**
     * Kept across rebinds: executeBindings creates it once, then only points it at the current
     * record through setValue.
     */
    public OnClickListenerImpl mRecordsClickAndroidViewViewOnClickListener;

    public ItemCallRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemCallRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.clCallRecords.setTag(null);
        this.ivCallRecords.setTag(null);
        this.ivStateCallRecords.setTag(null);
        this.ivUserCallRecords.setTag(null);
        this.llState.setTag(null);
        // Slots 5, 6 and 8 have no field in ItemCallRecordsBinding, so they are held here. Slot 9
        // became ivCallRecords and slot 3 became textView2.
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView2.setTag(null);
        this.tvDateCall.setTag(null);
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
        // variable id of "records"
        if (45 == variableId) {
            setRecords((com.calribex.guya.chat.vm.CallRecordsBean.DataDTO.CallRecordsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecords(com.calribex.guya.chat.vm.CallRecordsBean.DataDTO.CallRecordsDTO Records) {
        // Slot 0 is the single observable local field, counted by the 1 passed to super. The new
        // record takes over that slot from the previous one.
        updateRegistration(0, Records);
        this.mRecords = Records;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecords((com.calribex.guya.chat.vm.CallRecordsBean.DataDTO.CallRecordsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecords(com.calribex.guya.chat.vm.CallRecordsBean.DataDTO.CallRecordsDTO Records, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Per-property notifications are dropped, so only a whole-object change or a new record
        // marks the row dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordsState = null;
        java.lang.String recordsDuration = null;
        int recordsOnline = 0;
        android.graphics.drawable.Drawable llStateBackground = null;
        android.graphics.drawable.Drawable onlineStateBackground = null;
        int stateTextColor = 0;
        int onlineStateTextColor = 0;
        com.calribex.guya.chat.vm.CallRecordsBean.DataDTO.CallRecordsDTO records = mRecords;
        java.lang.String recordsNickName = null;
        boolean recordsOnlineInt0 = false;
        boolean recordsOnlineInt1 = false;
        // Stays null when there is no record. Otherwise it is the cached listener, pointed at the
        // current record through setValue.
        OnClickListenerImpl recordsClickAndroidViewViewOnClickListener = null;
        java.lang.String recordsAvatar = null;
        java.lang.String recordsStartTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With records null, every string stays null, recordsOnline stays 0 and the
                // listener stays null. A null record therefore gets the online == 0 styling, and
                // the row and ivCallRecords lose their click handler.
                if (records != null) {
                    // read records.state
                    recordsState = records.getState();
                    // read records.online
                    recordsOnline = records.getOnline();
                    // read records.nickName
                    recordsNickName = records.getNickName();


                    // read records::click
                    recordsClickAndroidViewViewOnClickListener = ((mRecordsClickAndroidViewViewOnClickListener == null) ? (mRecordsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRecordsClickAndroidViewViewOnClickListener).setValue(records);
                    // read records.duration
                    recordsDuration = records.getDuration();
                    // read records.avatar
                    recordsAvatar = records.getAvatar();
                    // read records.startTime
                    recordsStartTime = records.getStartTime();
                }


                // read records.online == 0
                recordsOnlineInt0 = (recordsOnline) == (0);
                // Branch bits on the local copy: online == 0 sets 0x8 and 0x200, while any other
                // value sets 0x4 and 0x100. Only the blocks matching the bits set here run below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(recordsOnlineInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(recordsOnlineInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read records.online == 1
                recordsOnlineInt1 = (recordsOnline) == (1);
                if((dirtyFlags & 0x4L) != 0) {
                    if(recordsOnlineInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // ARGB text colour for the online / other states
                onlineStateTextColor = recordsOnlineInt1 ? 0xFFFFC000 : 0xFFE2CBFF;
        }
        // The same online-not-0 condition, via bit 0x100. online == 1 loads R.drawable.bu and
        // other nonzero values load R.drawable.d1, both resolved with llState's context.
        if ((dirtyFlags & 0x100L) != 0) {
                // read records.online == 1
                recordsOnlineInt1 = (recordsOnline) == (1);
                if((dirtyFlags & 0x100L) != 0) {
                    if(recordsOnlineInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                onlineStateBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(llState.getContext(), recordsOnlineInt1 ? R.drawable.bu : R.drawable.d1);
        }
        // Final choice, traced: online 0 gives text 0xFF1EFF53 and background R.drawable.d3;
        // online 1 gives 0xFFFFC000 and bu; online 2 gives 0xFFE2CBFF and d1.
        if ((dirtyFlags & 0x3L) != 0) {
                stateTextColor = recordsOnlineInt0 ? 0xFF1EFF53 : onlineStateTextColor;
                llStateBackground = recordsOnlineInt0 ?
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(llState.getContext(), R.drawable.d3) :
                    onlineStateBackground;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The row container and ivCallRecords share one listener. Passing null removes a
            // handler left from an earlier record when the row is reused.
            this.clCallRecords.setOnClickListener(recordsClickAndroidViewViewOnClickListener);
            this.ivCallRecords.setOnClickListener(recordsClickAndroidViewViewOnClickListener);
            // ivStateCallRecords and mboundView5 both receive the raw online value through
            // UserShowsDTO.getImageView3.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView3(this.ivStateCallRecords, recordsOnline);
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserCallRecords, recordsAvatar);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llState, llStateBackground);
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView3(this.mboundView5, recordsOnline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, recordsState);
            // The colour picked by the online chain applies to the state text just set in
            // mboundView6.
            this.mboundView6.setTextColor(stateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, recordsDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, recordsNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateCall, recordsStartTime);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.calribex.guya.chat.vm.CallRecordsBean.DataDTO.CallRecordsDTO value;
        /**
         * Returns itself for a non-null record and null otherwise. executeBindings can then pass
         * the result straight to setOnClickListener, which clears the handler when there is no
         * record.
         */
        public OnClickListenerImpl setValue(com.calribex.guya.chat.vm.CallRecordsBean.DataDTO.CallRecordsDTO value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to the click method of the record most recently given to
            // setValue.
            this.value.click(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): records
        flag 1 (0x2L): null
        flag 2 (0x4L): records.online == 0 is false
        flag 3 (0x8L): records.online == 0 is true
        flag 4 (0x10L): records.online == 1 is false (background)
        flag 5 (0x20L): records.online == 1 is true (background)
        flag 6 (0x40L): records.online == 1 is false (text colour)
        flag 7 (0x80L): records.online == 1 is true (text colour)
        flag 8 (0x100L): records.online == 0 is false (background)
        flag 9 (0x200L): records.online == 0 is true (background)
    flag mapping end*/
}
