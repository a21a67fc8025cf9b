/*
 * Mutable gallery item with public fields written directly, since there are no setters; only path
 * comes from the constructor, and the other fields start at null, false and 0.
 */
package com.calribex.guya.chat.vm;

/**
 * A picture of the phone's gallery in the picture picker; checkedIndex is its place in the
 * selection, cropPath the cropped copy.
 */
public class MediaBean {
    public String path;
    public String cropPath;
    public boolean isChecked;
    public int checkedIndex;

    public MediaBean(String path, long size, String name) {
        this.path = path;
    }
}
