/*
 * Asks RxPermissions for all given permissions as one combined request, then passes the callback 0
 * when every one is granted and 1 otherwise, along with the activity.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;

import com.calribex.guya.chat.vm.PermissionsEventBean;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class PermissionsUtils {
    public static void requestPermissions(Activity activity, RxPermissions rxPermissions, PermissionsEventBean.IPermissionsCall iPermissionsCall, String... permissions) {
        rxPermissions.requestEachCombined(permissions).subscribe(permission ->
                iPermissionsCall.permissionsCall(!permission.granted ? 1 : 0, activity));
    }
}
