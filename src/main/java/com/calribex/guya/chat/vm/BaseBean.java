/*
 * Adds BaseObservable change notification and a public param field to every subclass.
 */
package com.calribex.guya.chat.vm;

import androidx.databinding.BaseObservable;

public class BaseBean extends BaseObservable {
    public String param;

}
