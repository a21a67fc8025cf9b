/*
 * Binds one recommended-user record to a card layout. It shows the nick name and the state text,
 * picks the state text color from the record's online code, sets an image from that code through a
 * static helper on the record class, and sends clicks on two views to the record's click method.
 * Setting the record marks bit 0x1 dirty and invalidateAll marks bit 0x2; either one schedules a
 * rebind. executeBindings then takes a snapshot of the flags, clears them under the same lock, and
 * writes to the views. Every read and write of mDirtyFlags happens inside synchronized(this), so a
 * change that arrives during a pass is kept for the next pass.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.vm.RecommendBean;

public class ItemRecommendBindingImpl extends ItemRecommendBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eight layout view ids to slots 6 through 13 of the bindings array that mapBindings
     * fills; slots 0 to 5 are the views this class reads by index in its constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mn, 6);
        sViewsWithIds.put(R.id.a2c, 7);
        sViewsWithIds.put(R.id.a13, 8);
        sViewsWithIds.put(R.id.km, 9);
        sViewsWithIds.put(R.id.np, 10);
        sViewsWithIds.put(R.id.p2, 11);
        sViewsWithIds.put(R.id.lr, 12);
        sViewsWithIds.put(R.id.yy, 13);
    }
    /**
     * Root card (slot 0) and the state text view (slot 5). executeBindings writes the state text
     * and its color to the state text view.
     */
    public final androidx.cardview.widget.CardView mboundView0;
    public final android.widget.TextView mboundView5;
    /**
     * One listener is created lazily and reused on every pass, and each pass points it at the
     * current record instead of allocating a new one.
     */
    public OnClickListenerImpl mRecommendClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1, so hasPendingBindings is true until the constructor's invalidateAll sets 0x2.
     * Bit 0x1 means the record changed and 0x2 means a full invalidate. Bits 0x4 to 0x20 are only
     * ever set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 14 slots, one for each view this
        // binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the record, registered at
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Clears the tags on the views that hold bound expressions, after their lookup is done.
        this.clParentRe.setTag(null);
        this.iv.setTag(null);
        this.ivCallRecommend.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvNameRecommend.setTag(null);
        // Tags the root with this binding, then schedules the first pass. Because that pass uses
        // flag 0x2, every view is filled even if no record has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 alone already passes the 0x3 mask that
                // guards every expression in executeBindings.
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
        // Only variable id 44 is handled, and it is cast to the record type, so a value of another
        // type throws ClassCastException. Any other id returns false, which tells the caller the
        // variable was not set.
        if (44 == variableId) {
            setRecommend((RecommendBean.DataDTO.UserShowsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommend(RecommendBean.DataDTO.UserShowsDTO Recommend) {
        // Moves the observer on local field 0 to the new record so that later change callbacks
        // reach onFieldChange. The record is stored and marked dirty before the rebind is
        // requested, so the pass reads the new value.
        updateRegistration(0, Recommend);
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 44 changed; requestRebind then
        // schedules the pass that applies it.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered, so any other id returns false and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommend(((RecommendBean.DataDTO.UserShowsDTO) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeRecommend(RecommendBean.DataDTO.UserShowsDTO Recommend, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Any other field id leaves the flags
        // unchanged and returns false.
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
        // Reading and clearing in one locked step means a change made during this pass sets fresh
        // bits and triggers another pass, instead of being wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String recommendNickName = null;
        int recommendStateColor = 0;
        RecommendBean.DataDTO.UserShowsDTO recommend = mRecommend;
        OnClickListenerImpl recommendClickListener = null;
        boolean recommendOnlineOne = false;
        int recommendOnline = 0;
        java.lang.String recommendState = null;
        boolean recommendOffline = false;
        int recommendOnlineOrOtherColor = 0;

        // Runs when the record changed or everything was invalidated. With a null record the
        // values stay at their defaults: null texts, online code 0 and a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (recommend != null) {
                    // read recommend::click
                    recommendClickListener = mRecommendClickAndroidViewViewOnClickListener;
                    if (recommendClickListener == null) {
                        recommendClickListener = new OnClickListenerImpl();
                        mRecommendClickAndroidViewViewOnClickListener = recommendClickListener;
                    }
                    // setValue returns null for a null record, so the views then get no listener.
                    // Otherwise the cached listener now forwards to this record.
                    recommendClickListener = recommendClickListener.setValue(recommend);
                    // read recommend.nickName
                    recommendNickName = recommend.getNickName();
                    // read recommend.state
                    recommendState = recommend.getState();
                    // read recommend.online
                    recommendOnline = recommend.getOnline();
                }


                // read recommend.online == 0

                recommendOffline = (recommendOnline) == (0);
                // Records which branch was taken on the local flags: 0x20 when online is 0, 0x10
                // otherwise. Only the 0x10 branch needs the second comparison below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(recommendOffline) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
    }

        // Entered only when the online code is not 0. Example: online 1 sets 0x8 and picks the
        // first constant; online 2 or -1 sets 0x4 and picks the second.
        if ((dirtyFlags & 0x10L) != 0) {

                // read recommend.online == 1
                recommendOnlineOne = (recommendOnline) == (1);

                if ((dirtyFlags & 0x10L) != 0) {
                    if (recommendOnlineOne) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                recommendOnlineOrOtherColor = recommendOnlineOne ? 0xFFFFC000 : 0xFFE2CBFF;
    }

        if ((dirtyFlags & 0x3L) != 0) {

                // Worked cases: online 0 (or a null record) gives the first constant here; online
                // 1 gives 0xFFFFC000; any other code gives 0xFFE2CBFF.
                recommendStateColor = recommendOffline ? 0xFF1EFF53 : recommendOnlineOrOtherColor;
        }

        // All view writes happen together and only when bit 0x1 or 0x2 was set, so a pass started
        // by nothing else leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clParentRe.setOnClickListener(recommendClickListener);
            // The image view and the raw online code are handed to a static helper on the record
            // class. The two click targets share the one listener.
            RecommendBean.DataDTO.UserShowsDTO.getImageView3(this.iv, recommendOnline);
            this.ivCallRecommend.setOnClickListener(recommendClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, recommendState);
            this.mboundView5.setTextColor(recommendStateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameRecommend, recommendNickName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the record that clicks are forwarded to; onClick passes the clicked view to that
         * record's click method.
         */
        public RecommendBean.DataDTO.UserShowsDTO value;
        public OnClickListenerImpl setValue(RecommendBean.DataDTO.UserShowsDTO value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }
}
