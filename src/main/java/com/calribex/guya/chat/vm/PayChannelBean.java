/*
 * Parsed channel list for one product; each ChannelsDTO row carries a channel id and method code,
 * display name, icon, currency, price and bonus, all filled by parsing except productId.
 */
package com.calribex.guya.chat.vm;

import java.util.List;

/**
 * Reply of payment-channel/load: the ways a product can be paid in a country.
 */
public class PayChannelBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ChannelsDTO> channels;

        public List<ChannelsDTO> getChannels() {
            return channels;
        }

        /**
         * One channel, bound to a row of the pay sheet; productId is set on the phone.
         */
        public static class ChannelsDTO extends BaseBean {
            /**
             * productId has a setter but no getter in this class, so nothing here reads it back.
             */
            private String productId;
            private String channelId;
            private String methodCode;
            private String name;
            private String iconUrl;
            private String currency;
            /**
             * currentPrice is text here, unlike the Long cents in NewUserTopUpActivityBean, so it
             * cannot be compared as a number without parsing.
             */
            private String currentPrice;
            /**
             * bonus is a primitive int, so a channel without one reads as 0.
             */
            private int bonus;

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getMethodCode() {
                return methodCode;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getCurrency() {
                return currency;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public int getBonus() {
                return bonus;
            }
        }
    }
}
