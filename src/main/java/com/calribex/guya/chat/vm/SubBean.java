/*
 * Holds one string and one int, reachable both as public fields and through getters and setters.
 */
package com.calribex.guya.chat.vm;

public class SubBean {
    public String strings;
    public int imgs;

    public String getStrings() {
        return strings;
    }

    public void setStrings(String strings) {
        this.strings = strings;
    }

    public int getImgs() {
        return imgs;
    }

    public void setImgs(int imgs) {
        this.imgs = imgs;
    }
}
