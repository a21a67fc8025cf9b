/*
 * Binds one payment-channel bean to a row. The icon URL goes through UserShowsDTO.getImageView;
 * the currency, current price and name go into three text views; and the container's visibility
 * follows whether the name is empty. setPay stores the bean, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes the bits under the lock and
 * refreshes every bound view when either bit is set.
 */
package com.calribex.guya.databinding;

import android.view.View;

import com.calribex.guya.chat.R;

public class ItemChannelPayBindingImpl extends ItemChannelPayBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only R.id.zl is found by id, at slot 5. That slot becomes tvGivePay, which gets no tag reset
     * and no bound value in this class.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zl, 5);
    }

    public ItemChannelPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemChannelPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Slot 3 becomes
        // tv, slot 4 becomes tvCp, slot 5 becomes tvGivePay and slot 2 becomes tvNamePay.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.clParent.setTag(null);
        this.ivIconPay.setTag(null);
        this.tv.setTag(null);
        this.tvCp.setTag(null);
        this.tvNamePay.setTag(null);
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
        // variable id of "pay"
        if (42 == variableId) {
            setPay((com.calribex.guya.chat.vm.PayChannelBean.DataDTO.ChannelsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPay(com.calribex.guya.chat.vm.PayChannelBean.DataDTO.ChannelsDTO Pay) {
        // Registers the new bean in local slot 0, replacing the previous one. Only a whole-object
        // notification from it (fieldId 0) marks the row dirty again.
        updateRegistration(0, Pay);
        this.mPay = Pay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePay((com.calribex.guya.chat.vm.PayChannelBean.DataDTO.ChannelsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePay(com.calribex.guya.chat.vm.PayChannelBean.DataDTO.ChannelsDTO Pay, int fieldId) {
        // field id 0 means the whole object changed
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
            // Taking and clearing the flags together lets a setPay arriving mid-pass set fresh
            // bits for another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String PayCurrentPrice = null;
        java.lang.String PayCurrency = null;
        java.lang.String PayIconUrl = null;
        com.calribex.guya.chat.vm.PayChannelBean.DataDTO.ChannelsDTO Pay = mPay;
        java.lang.String PayName = null;
        boolean payNameUtilsIsEmptyPayName = false;
        int tvNamePayAndroidVisibilityPayNameUtilsIsEmptyPayName8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Pay leaves all four strings null, including the name.
                if (Pay != null) {
                    // read Pay.currentPrice
                    PayCurrentPrice = Pay.getCurrentPrice();
                    // read Pay.name
                    PayName = Pay.getName();
                    // read Pay.currency
                    PayCurrency = Pay.getCurrency();
                    // read Pay.iconUrl
                    PayIconUrl = Pay.getIconUrl();
                }


                // read TextUtils.isEmpty(Pay.name)
                payNameUtilsIsEmptyPayName = android.text.TextUtils.isEmpty(PayName);
                // Example: a name of null or "" makes isEmpty true, which yields View.GONE. A name
                // such as "Card" yields View.VISIBLE. A null Pay therefore always hides the row.
                if((dirtyFlags & 0x3L) != 0) {
                    if(payNameUtilsIsEmptyPayName) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read TextUtils.isEmpty(Pay.name) ? View.GONE : View.VISIBLE
                tvNamePayAndroidVisibilityPayNameUtilsIsEmptyPayName8 = ((payNameUtilsIsEmptyPayName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The visibility comes from the name but is applied to clParent, so an empty name
            // hides the whole container, icon and prices included, not just tvNamePay.
            this.clParent.setVisibility(tvNamePayAndroidVisibilityPayNameUtilsIsEmptyPayName8);
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivIconPay, PayIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, PayCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCp, PayCurrentPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNamePay, PayName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Pay
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(Pay.name) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(Pay.name) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
