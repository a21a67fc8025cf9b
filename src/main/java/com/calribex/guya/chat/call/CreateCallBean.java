/*
 * Holds the parsed reply of a call-creation request, with the result nested in data.
 */
package com.calribex.guya.chat.call;

/**
 * Reply of call/create: errorCode 0 gives the channel and the two media tokens; 5102 means too
 * few diamonds, 5104/5107 that the anchor cannot take the call.
 */
public class CreateCallBean {

    /**
     * There is no setter, so data stays null unless a field-based parser fills it; check it before
     * reading errorCode.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * A missing errorCode reads as 0, the same as success.
         */
        private int errorCode;
        private String channelId;
        private String callerToken;
        private String calleeToken;

        public int getErrorCode() {
            return errorCode;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getCallerToken() {
            return callerToken;
        }

        public String getCalleeToken() {
            return calleeToken;
        }
    }
}
