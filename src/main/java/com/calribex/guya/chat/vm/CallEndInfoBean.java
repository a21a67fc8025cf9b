/*
 * Parsed call-end reply giving the balance, duration and cost of one call, read through getData.
 */
package com.calribex.guya.chat.vm;

/**
 * Reply of call/complete: the summary the call-end screen shows and the balance left after the
 * call.
 */
public class CallEndInfoBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * duration in seconds, cost in diamonds.
     */
    public static class DataDTO {
        /**
         * balance is a double, unlike the long cost, so a fractional balance such as 12.5 parses
         * intact.
         */
        private double balance;
        private long duration;
        private long cost;

        public double getBalance() {
            return balance;
        }

        public long getDuration() {
            return duration;
        }

        public long getCost() {
            return cost;
        }
    }
}
