/*
 * Product bean for diamond and VIP packs that also formats the displayed price. Once a
 * store-localized price is set, getShowPrice and getLocalPrice format it through a string resource
 * and getShowCurrency returns empty. Otherwise the server's currentPrice is normalized and paired
 * with the currency symbol.
 */
package com.calribex.guya.chat.pay;

import android.text.TextUtils;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.commion.GuYaReportEvent;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.vm.BaseBean;

import java.util.Locale;

public class GuYaProductInfo extends BaseBean {

    private String iconUrl;
    private int bonus;
    private int type;
    private String currency;
    private int diamond;
    private String productId;
    private String shortTitle;
    private int vipDays;
    /**
     * Set by queryGuYaSkuDetailsAsync from the store's formatted price; null or empty means the
     * server price is shown.
     */
    private String localPrice;
    private String promotion;
    private long currentPrice;
    private String subTitle;
    private String title;

    private String  paySuccessfulTips="";//支付成功后的提示语

    public String getPaySuccessfulTips() {
        return paySuccessfulTips;
    }

    public void setPaySuccessfulTips(String paySuccessfulTips) {
        this.paySuccessfulTips = paySuccessfulTips;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public String getSubTitle() {
        return subTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }


    public Integer getDiamond() {
        return diamond;
    }

    /**
     * Like the other Integer setters, this unboxes into an int field, so passing null throws
     * NullPointerException.
     */
    public void setDiamond(Integer diamond) {
        this.diamond = diamond;
    }


    public Integer getVipDays() {
        return vipDays;
    }


    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShortTitle() {
        return shortTitle;
    }


    public void setVipDays(Integer vipDays) {
        this.vipDays = vipDays;
    }


    public Integer getBonus() {
        return bonus;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }


    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Narrows the long price to int, so values beyond the int range wrap.
     */
    public int getCurrentPrice() {
        return (int) currentPrice;
    }

    public String getShowPrice() {
        if (!TextUtils.isEmpty(localPrice)) {
            // Locale.US keeps the formatting fixed whatever the device locale; the store price
            // string is inserted unchanged into the template.
            return String.format(Locale.US, MxApplication.context.getString(R.string.ew), localPrice);
        }
        return " " + GuYaReportEvent.normalizePrice(currentPrice);
    }

    /**
     * Empty when a local price exists, since the store's formatted price already carries its
     * currency; otherwise the symbol for the currency code.
     */
    public String getShowCurrency() {
        if (!TextUtils.isEmpty(localPrice)) {
            return "";
        }
        return GuYaCommonUtil.getCurrencySymbol(currency);
    }


    public void setCurrentPrice(Long currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Unlike getShowPrice, this returns empty instead of falling back to currentPrice, so callers
     * can tell whether a store price has arrived.
     */
    public String getLocalPrice() {
        if (!TextUtils.isEmpty(localPrice)) {
            return String.format(Locale.US, MxApplication.context.getString(R.string.ew), localPrice);
        }
        return "";
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public void setLocalPrice(String localPrice) {
        this.localPrice = localPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
