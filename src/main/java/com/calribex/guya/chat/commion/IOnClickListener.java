/*
 * Callback pair that passes click and long-click listeners, each with its OnClickBean data, to an
 * implementer.
 */
package com.calribex.guya.chat.commion;

import android.view.View;

import com.calribex.guya.chat.vm.OnClickBean;

public interface IOnClickListener {
    void IOnClickListener(View.OnClickListener onClicKListener, OnClickBean clickBean);

    void IOnLongClickListener(View.OnLongClickListener onLongClicKListener, OnClickBean clickBean);
}
