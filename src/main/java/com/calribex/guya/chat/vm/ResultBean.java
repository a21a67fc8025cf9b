/*
 * Holds only code and msg, so an instance built in code has code 0, the success value.
 */
package com.calribex.guya.chat.vm;

/**
 * The envelope every reply shares, {code, msg, data}: code 0 is success. Also posted empty on
 * EventBus to ask the chat screen to delete an emoticon.
 */
public class ResultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
