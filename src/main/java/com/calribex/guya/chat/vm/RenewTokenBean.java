/*
 * Parsed renewal reply read through getData; expireTs is a primitive int, so an absent value reads
 * as 0 seconds.
 */
package com.calribex.guya.chat.vm;

/**
 * Reply of call/renew-token: a new media token for the channel and the seconds the call may still
 * last (expireTs).
 */
public class RenewTokenBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String token;
        private int expireTs;

        public String getToken() {
            return token;
        }

        public int getExpireTs() {
            return expireTs;
        }
    }
}
