/*
 * Callback with a single no-argument method, onSendSuccess, that informs implementers of a
 * successful send.
 */
package com.calribex.guya.chat.commion;

public interface ISendMessage {
    void onSendSuccess();
}
