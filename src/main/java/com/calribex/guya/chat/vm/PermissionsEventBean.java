/*
 * Bundles a permission request type, a callback and an activity into one event object. Each of the
 * three constructors fills a different subset of these fields. The nested IPermissionsCall
 * callback receives a type and an activity. type stays 0 when only the callback is given.
 */
package com.calribex.guya.chat.vm;

import android.app.Activity;

public class PermissionsEventBean {
    private int type;

    private IPermissionsCall iPermissionsCall;

    private Activity activity;

    public PermissionsEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PermissionsEventBean(IPermissionsCall iPermissionsCall) {
        this.iPermissionsCall = iPermissionsCall;
    }

    public IPermissionsCall getiPermissionsCall() {
        return iPermissionsCall;
    }

    public void setiPermissionsCall(IPermissionsCall iPermissionsCall) {
        this.iPermissionsCall = iPermissionsCall;
    }

    public PermissionsEventBean(IPermissionsCall iPermissionsCall, int type, Activity activity) {
        this.iPermissionsCall = iPermissionsCall;
        this.activity = activity;
        this.type = type;
    }

    public interface IPermissionsCall {
        void permissionsCall(int type, Activity activity);
    }
}
