/*
 * Mutable product catalog: both lists and the two ids have getters and setters, so code can
 * replace the parsed lists or fill ids after parsing, and every holder of the same instance sees
 * the change.
 */
package com.calribex.guya.chat.vm;

import com.calribex.guya.chat.pay.GuYaProductInfo;

import java.util.List;

/**
 * basic-data's productInfo: the diamond packs and VIP plans on sale; serviceId and whatsId are
 * set on the phone from the region.
 */
public class ProductInfoBean {

    private List<GuYaProductInfo> diamonds;
    private List<GuYaProductInfo> vipMembers;
    /**
     * serviceId and whatsId stay null until set, unless the reply carries keys of those names.
     */
    private String serviceId;
    private String whatsId;

    public List<GuYaProductInfo> getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(List<GuYaProductInfo> diamonds) {
        this.diamonds = diamonds;
    }

    public List<GuYaProductInfo> getVipMembers() {
        return vipMembers;
    }

    public void setVipMembers(List<GuYaProductInfo> vipMembers) {
        this.vipMembers = vipMembers;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getWhatsId() {
        return whatsId;
    }

    public void setWhatsId(String whatsId) {
        this.whatsId = whatsId;
    }
}
