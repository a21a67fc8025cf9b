/*
 * Order request body with four text fields, each null until its setter runs.
 */
package com.calribex.guya.chat.pay;

/**
 * Body of create/order, serialized to JSON by field name.
 */
public class GuYaOrderParams {

    private String productId;
    private String methodCode;
    private String country;
    /**
     * channelId is the only field that can be read back, so code can check it after the params are
     * built.
     */
    private String channelId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
