/*
 * Parsed order reply read through getData, carrying the channel name, order id and a page URL;
 * nothing here chooses between them or checks which one is filled.
 */
package com.calribex.guya.chat.vm;

/**
 * Reply of create/order: the server order id and where to pay it; channelName "google" means
 * Play billing, otherwise pageUrl is opened.
 */
public class OrderPayCallBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String channelName;
        private String orderId;
        private String pageUrl;

        public String getChannelName() {
            return channelName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
