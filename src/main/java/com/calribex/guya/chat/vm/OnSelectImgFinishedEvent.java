/*
 * Event object whose public data string carries the result of an image selection.
 */
package com.calribex.guya.chat.vm;

/**
 * 图片选择完成事件
 */
public class OnSelectImgFinishedEvent {
    public String data;
}
