/*
 * Shows one AnchorsDTO in a recommendation item: nickname, state text and its colour, an
 * online-status image, and a click handler on the item and its call icon. setRecommend registers
 * the anchor in observed slot 0, stores it, sets dirty bit 0x1 and asks for a rebind, and a later
 * change notice from the anchor sets the same bit through onFieldChange. executeBindings takes and
 * clears the flags under the object lock, reads the anchor once and writes every bound view.
 * Clicks pass through one reused OnClickListenerImpl that forwards to the anchor's click method.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.vm.RecommendAnchorsBean;

public class ItemAnchorCallRecommendBindingImpl extends ItemAnchorCallRecommendBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for views with no binding expression take slots 6 to 8; slots 0 to 5 hold the card
        // at 0 and the data-bound views.
        sViewsWithIds.put(R.id.mn, 6);
        sViewsWithIds.put(R.id.km, 7);
        sViewsWithIds.put(R.id.np, 8);
    }

    // views
    public final androidx.cardview.widget.CardView mboundView0;
    public final android.widget.TextView mboundView5;
    // listeners
    public OnClickListenerImpl mRecommendClickAndroidViewViewOnClickListener;

    public long mDirtyFlags = -1L;

    public ItemAnchorCallRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, cover every view this binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemAnchorCallRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setRecommend uses for the anchor as slot
        // 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        this.clParentRe.setTag(null);
        this.iv.setTag(null);
        this.ivCallRecommend.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvNameRecommend.setTag(null);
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
        if (44 == variableId) {
            setRecommend((RecommendAnchorsBean.DataDTO.AnchorsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommend(RecommendAnchorsBean.DataDTO.AnchorsDTO Recommend) {
        // Registering the anchor in slot 0 lets its change notices reach onFieldChange; passing a
        // different anchor moves the slot to that one.
        updateRegistration(0, Recommend);
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommend((RecommendAnchorsBean.DataDTO.AnchorsDTO) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice with field id 0 marks the binding dirty and returns true; notices for any
     * other field id are ignored and do not refresh the item on their own.
     */
    public final boolean onChangeRecommend(RecommendAnchorsBean.DataDTO.AnchorsDTO Recommend, int fieldId) {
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
        int recommendOnline = 0;
        java.lang.String recommendNickName = null;
        java.lang.String recommendState = null;
        com.calribex.guya.chat.vm.RecommendAnchorsBean.DataDTO.AnchorsDTO recommend = mRecommend;
        OnClickListenerImpl recommendClickAndroidViewViewOnClickListener = null;
        int recommendStateColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null anchor leaves online at 0, the name and state null and no listener, so
                // the state colour takes the offline value and both clickable views lose their
                // handler.
                if (recommend != null) {
                    // read recommend.online
                    recommendOnline = recommend.getOnline();
                    // read recommend.click(_)
                    recommendClickAndroidViewViewOnClickListener = (((mRecommendClickAndroidViewViewOnClickListener == null) ? (mRecommendClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRecommendClickAndroidViewViewOnClickListener).setValue(recommend));
                    // read recommend.nickName
                    recommendNickName = recommend.getNickName();
                    // read recommend.state
                    recommendState = recommend.getState();
                }


                // offline anchors (online == 0) get a different state colour
                recommendStateColor = (recommendOnline == 0) ? -14745773 : -16384;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The item container and the call icon share one listener, so a tap on either calls
            // click on the same anchor with the tapped view.
            this.clParentRe.setOnClickListener(recommendClickAndroidViewViewOnClickListener);
            // The online value is handed with the iv image view to the static
            // UserShowsDTO.getImageView3.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView3(this.iv, recommendOnline);
            this.ivCallRecommend.setOnClickListener(recommendClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, recommendState);
            // The colour is recomputed on every pass from online: 0 gives the first constant,
            // while 1 or any other value gives the second.
            this.mboundView5.setTextColor(recommendStateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameRecommend, recommendNickName);
        }
    }
    /**
     * One instance per binding is reused; each pass repoints it at the current anchor instead of
     * allocating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.calribex.guya.chat.vm.RecommendAnchorsBean.DataDTO.AnchorsDTO value;
        /**
         * Returns null for a null anchor, so the views get no listener and onClick is never
         * reached without a value.
         */
        public OnClickListenerImpl setValue(com.calribex.guya.chat.vm.RecommendAnchorsBean.DataDTO.AnchorsDTO value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
}
