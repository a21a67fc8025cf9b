/*
 * Immutable click payload: each constructor fills a different subset of fields and the rest keep
 * null or 0, so a receiver has to know which constructor the sender used. Larger constructors
 * chain into smaller ones, so position, name, param and diamond are always set the same way.
 */
package com.calribex.guya.chat.vm;

import android.view.View;

/**
 * What a list item hands to IOnClickListener (and some EventBus events): the row position plus
 * whatever the click carries. For gifts param is the gift id and param2 its icon url.
 */
public class OnClickBean {

    private int position;
    private int type;
    private String msg;
    private String name;
    private String name2;
    private String param;
    private String param2;
    private int diamond;

    public OnClickBean(int position) {
        this.position = position;
    }

    public OnClickBean(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public OnClickBean(int position, String name) {
        this.position = position;
        this.name = name;
    }

    /**
     * Sets only position, like the one-argument form.
     */
    public OnClickBean(int position, View view) {
        this.position = position;
    }

    /**
     * Leaves position at 0, the same value a click on row 0 carries.
     */
    public OnClickBean(String name, String name2) {
        this.name = name;
        this.name2 = name2;
    }

    public OnClickBean(int position, String name, String param, int diamond) {
        this(position, name);
        this.param = param;
        this.diamond = diamond;
    }

    public OnClickBean(int position, int type, String msg, int msgId) {
        this(position, type);
        this.msg = msg;
    }

    /**
     * Chains to the four-argument form with giftId as param, then sets param2 to iconUrl, so a
     * gift tap carries index, name, id, price and icon.
     */
    public OnClickBean(int position, String name, String resUrl, String giftId, int diamond, String iconUrl) {
        this(position, name, giftId, diamond);
        this.param2 = iconUrl;
    }

    /**
     * A gift picked in the chat's gift row: type first (10 = gift), then its index in the row.
     */
    public OnClickBean(int type, int position, String name, String resUrl, String giftId, int diamond, String iconUrl) {
        // type is set after the chain because the chained constructors leave it at 0; for example
        // type 10 and position 3 yield a bean with getType 10 and getPosition 3.
        this(position, name, resUrl, giftId, diamond, iconUrl);
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public String getParam() {
        return param;
    }

    public String getParam2() {
        return param2;
    }

    public int getDiamond() {
        return diamond;
    }
}
