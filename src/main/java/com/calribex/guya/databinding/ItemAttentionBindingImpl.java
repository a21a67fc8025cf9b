/*
 * Shows one UserShowsDTO in a followed-user item: avatar, nickname, age, state text and colour, a
 * background chosen by online status, two status images and a click handler. setAt registers the
 * user in observed slot 0, stores it, sets dirty bit 0x1 and asks for a rebind; a change notice
 * from the user sets the same bit through onFieldChange. executeBindings takes and clears the
 * flags under the object lock, derives every value from the user in one pass and then writes the
 * views. One reused OnClickListenerImpl forwards taps on ivAtt to the user's click method.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.vm.RecommendBean;

public class ItemAttentionBindingImpl extends ItemAttentionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the card at slot 9 and the layout at slot 10 are found by id; slots 0 to 8 are
        // data-bound views located by their binding tags, with clAtt at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dc, 9);
        sViewsWithIds.put(R.id.om, 10);
    }

    // views
    public final android.widget.TextView mboundView4;
    /**
     * Its background is picked from three drawables by online status in executeBindings.
     */
    public final android.widget.LinearLayout mboundView5;
    public final android.widget.ImageView mboundView6;
    public final android.widget.TextView mboundView7;
    // listeners
    public OnClickListenerImpl mAtClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a new or changed user and 0x2 a full invalidation; -1L keeps every bit set
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemAttentionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10, cover every view this binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-object slot that setAt uses for the user.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
        );
        this.clAtt.setTag(null);
        this.ivAtt.setTag(null);
        this.ivStateAtt.setTag(null);
        this.ivUserAtt.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Queues the first bind; with no user yet, online is 0, so the offline background and
        // colour apply and age shows "0".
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
        // Only id 4 is accepted, matching the id setAt passes to notifyPropertyChanged; other ids
        // return false and change nothing.
        if (4 == variableId) {
            setAt((RecommendBean.DataDTO.UserShowsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAt(RecommendBean.DataDTO.UserShowsDTO At) {
        // Slot 0 now follows this user, so its change notices reach onFieldChange; passing null
        // leaves nothing observed.
        updateRegistration(0, At);
        this.mAt = At;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAt((RecommendBean.DataDTO.UserShowsDTO) object, fieldId);
        }
        return false;
    }
    /**
     * A notice with field id 0 marks the binding dirty and returns true; any other field id is
     * ignored.
     */
    public final boolean onChangeAt(RecommendBean.DataDTO.UserShowsDTO At, int fieldId) {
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
        com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO at = mAt;
        java.lang.String atAvatar = null;
        int atOnline = 0;
        java.lang.String atNickName = null;
        int atAge = 0;
        java.lang.String atState = null;
        OnClickListenerImpl atClickAndroidViewViewOnClickListener = null;
        java.lang.String atAgeToString = null;
        android.graphics.drawable.Drawable atBackground = null;
        int atStateColor = 0;

        // Both bits in the 0x3 mask lead here, so every value is recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all fields keep their defaults: age text "0", online 0, null
                // texts and avatar, and no click listener.
                if (at != null) {
                    // read at.avatar
                    atAvatar = at.getAvatar();
                    // read at.online
                    atOnline = at.getOnline();
                    // read at.nickName
                    atNickName = at.getNickName();
                    // read at.age
                    atAge = at.getAge();
                    // read at.state
                    atState = at.getState();
                    // read at.click(_)
                    atClickAndroidViewViewOnClickListener = (((mAtClickAndroidViewViewOnClickListener == null) ? (mAtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAtClickAndroidViewViewOnClickListener).setValue(at));
                }


                // read String.valueOf(at.age)
                atAgeToString = java.lang.String.valueOf(atAge);

                // background and state colour: offline (0), online (1), anything else
                if (atOnline == 0) {
                    // Three cases by online: 0 gives drawable d3 and the first colour, 1 gives bu
                    // and the second, and any other value such as 2 or -1 falls to d1 and the
                    // third; each drawable resolves from the context of mboundView5, the view that
                    // shows it.
                    atBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.d3);
                    atStateColor = -14745773;
                }
                else if (atOnline == 1) {
                    atBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.bu);
                    atStateColor = -16384;
                }
                else {
                    atBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.d1);
                    atStateColor = -1913857;
                }
        }

        // Views are written only when the 0x3 mask shows the values above were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only ivAtt gets the listener; with a null user it is cleared, so a tap does nothing.
            this.ivAtt.setOnClickListener(atClickAndroidViewViewOnClickListener);
            // Both status image views receive the same online value through the static
            // getImageView3, here and for mboundView6 below.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView3(this.ivStateAtt, atOnline);
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserAtt, atAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, atAgeToString);
            // ViewBindingAdapter.setBackground applies the drawable picked by online status to the
            // LinearLayout at slot 5.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, atBackground);
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView3(this.mboundView6, atOnline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, atState);
            // The state colour follows the same three-way online split as the background.
            this.mboundView7.setTextColor(atStateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, atNickName);
        }
    }
    /**
     * One instance per binding is reused and repointed at the current user on each pass.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO value;
        /**
         * Returns null for a null user, so ivAtt gets no listener and onClick never runs without a
         * value.
         */
        public OnClickListenerImpl setValue(com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
}
