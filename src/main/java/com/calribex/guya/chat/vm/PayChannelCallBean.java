/*
 * Pairs a pay type with a product and forwards id and title reads to that product.
 */
package com.calribex.guya.chat.vm;

import com.calribex.guya.chat.pay.GuYaProductInfo;

/**
 * The product picked for payment and its kind (payType 0 diamonds, 1 VIP); opens the channel
 * sheet and is posted on EventBus when a product is chosen.
 */
public class PayChannelCallBean {

    private int payType;
    private GuYaProductInfo productInfoBean;

    public PayChannelCallBean(int payType, GuYaProductInfo productInfoBean) {
        this.payType = payType;
        this.productInfoBean = productInfoBean;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Delegates to the product, so a bean built with a null product throws NullPointerException
     * here and in getProductTitle.
     */
    public String getProductId() {
        return productInfoBean.getProductId();
    }

    public GuYaProductInfo getProductInfoBean() {
        return productInfoBean;
    }

    public String getProductTitle() {
        return productInfoBean.getTitle();
    }
}
