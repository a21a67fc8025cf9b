/*
 * Parsed first-purchase reply whose offer sits at the top level instead of under a data field, and
 * is read through getNewUserActivityData.
 */
package com.calribex.guya.chat.vm;

/**
 * Reply of common/diamond-first-buying, {code, msg, newUserActivityData: {diamond, bonus,
 * promotion, productId, currency, currentPrice}}; no newUserActivityData means no offer.
 */
public class NewUserTopUpActivityBean {

    private NewUserActivityData newUserActivityData;

    public NewUserActivityData getNewUserActivityData() {
        return newUserActivityData;
    }

    /**
     * The first-purchase offer; diamond is display text, currentPrice is in cents.
     */
    public static class NewUserActivityData {
        private String diamond;
        /**
         * bonus is a primitive int, so a missing value reads as 0 rather than null.
         */
        private int bonus;
        private String promotion;
        private String productId;
        private String currency;
        /**
         * currentPrice is a boxed Long, null when absent; being in cents, a price of 4.99 arrives
         * as 499.
         */
        private Long currentPrice;

        public String getDiamond() {
            return diamond;
        }

        public int getBonus() {
            return bonus;
        }

        public String getPromotion() {
            return promotion;
        }

        public String getProductId() {
            return productId;
        }

        public String getCurrency() {
            return currency;
        }

        public Long getCurrentPrice() {
            return currentPrice;
        }
    }
}
