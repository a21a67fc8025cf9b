/*
 * Read-only holder for a system notice parsed from JSON; type decides which of the other fields
 * apply.
 */
package com.calribex.guya.chat.message;

/**
 * 系统账号发来的 TextMessage 内容（JSON）：type 0 钻石购买、1 VIP 购买、200 文本提示、6102 通话警告、2239 虚拟来电
 */
public class SystemMessage {
    private int type;
    private String productId;
    private String content;
    private String currency;
    /**
     * The boxed Long and Integer fields stay null when the JSON omits them, whereas type falls
     * back to 0.
     */
    private Long tradeId;
    private Long amount;
    private String channelName;
    private Long fbAmount;
    private Integer bonus;

    public int getType() {
        return type;
    }

    public String getProductId() {
        return productId;
    }

    public String getContent() {
        return content;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getTradeId() {
        return tradeId;
    }

    public Long getAmount() {
        return amount;
    }

    public String getChannelName() {
        return channelName;
    }

    public Long getFbAmount() {
        return fbAmount;
    }

    public Integer getBonus() {
        return bonus;
    }
}
