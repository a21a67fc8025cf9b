/*
 * Room entity storing a consumed purchase's receipt JSON and signature, which GuYaGooglePayUtil
 * passes to the DAO's insertReceipt after each successful consume.
 */
package com.calribex.guya.chat.pay;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class GuYaGlReceiptParams {

    public long id;

    /**
     * Room assigns orderId on insert while it is 0; the public id field is an ordinary column, not
     * the key.
     */
    @PrimaryKey(autoGenerate = true)
    private long orderId;

    private String receipt;
    private String tradeOrderNo;
    private String sign;


    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getTradeOrderNo() {
        return tradeOrderNo;
    }

    public void setTradeOrderNo(String tradeOrderNo) {
        this.tradeOrderNo = tradeOrderNo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

}
