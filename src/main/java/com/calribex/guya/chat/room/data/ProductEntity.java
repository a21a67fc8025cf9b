/*
 * Describes a Room table row holding a product listing for a country, region and service, kept as
 * a JSON string. setProduct with a Context parses that JSON, fills in titles, subtitles and
 * promotion text from string resources, and serializes the result back into the product field. The
 * one-argument setter stores a string unchanged.
 */
package com.calribex.guya.chat.room.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.vm.ProductInfoBean;

import java.util.List;

@Entity
public class ProductEntity {
    /**
     * autoGenerate lets the database assign the id; an entity whose id is 0 gets a new one on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String country;
    /**
     * 属于哪个地区
     */
    private String region;
    private String serviceId;
    /**
     * 服务商品列表
     */
    private String product;


    /**
     * Stores the JSON exactly as given, with no parsing or text filling; Room can use this
     * one-argument setter.
     */
    public void setProduct(String product) {
        this.product = product;
    }

    public String getWhatsId() {
        return whatsId;
    }

    public void setWhatsId(String whatsId) {
        this.whatsId = whatsId;
    }

    private String whatsId;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }


    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct() {
        return product;
    }

    /**
     * 填充商品标题、副标题和优惠文案后序列化保存
     */
    public void setProduct(Context context, String productJson) {
        // Both lists are taken from the parsed bean and edited in place, so the changes appear
        // when the bean is serialized at the end.
        ProductInfoBean productInfoBean = JsonUtil.parseJsonToBean(productJson, ProductInfoBean.class);
        List<GuYaProductInfo> goldDiamonds = productInfoBean.getDiamonds();
        List<GuYaProductInfo> vipProducts = productInfoBean.getVipMembers();

        for (int i=0;i<goldDiamonds.size();i++){
            GuYaProductInfo goldProductInfo = goldDiamonds.get(i);
            // For example, a diamond item with diamond 100 and bonus 20 gets the dl text formatted
            // with "100" as its title and "+20 " as its subtitle.
            goldProductInfo.setTitle(context.getString(R.string.dl, String.valueOf(goldProductInfo.getDiamond())));
            goldProductInfo.setSubTitle("+"+goldProductInfo.getBonus()+" ");

            // 优惠
            if (!TextUtils.isEmpty(goldProductInfo.getPromotion())) {
                goldProductInfo.setPromotion(context.getString(R.string.e0));
            }
        }
        for (int i=0;i<vipProducts.size();i++){
            GuYaProductInfo vipProductInfo = vipProducts.get(i);
            int day = vipProductInfo.getVipDays();
            // Durations map to short titles: 7 uses fj with "7", 30 uses fn with 30/30 = "1", 90
            // and 180 use fm with "3" and "6", and 36500 uses fl. Any other value keeps the short
            // title it already had.
            switch (day){
                case 7:
                    vipProductInfo.setShortTitle(context.getString(R.string.fj, "7"));
                    break;
                case 30:
                    vipProductInfo.setShortTitle(context.getString(R.string.fn, String.valueOf(vipProductInfo.getVipDays() / 30)));
                    break;
                case 90:
                case 180:
                    vipProductInfo.setShortTitle(context.getString(R.string.fm, String.valueOf(vipProductInfo.getVipDays() / 30)));
                    break;
                case 36500:
                    vipProductInfo.setShortTitle(context.getString(R.string.fl));
                    break;
                default:
                    break;
            }

            // The title is built from the short title after the switch, so for an unmatched
            // duration it uses whatever short title came in the JSON.
            vipProductInfo.setTitle(context.getString(R.string.fp,vipProductInfo.getShortTitle()));
            vipProductInfo.setSubTitle("+"+vipProductInfo.getBonus()+" ");
            // 优惠
            if (!TextUtils.isEmpty(vipProductInfo.getPromotion())) {
                vipProductInfo.setPromotion(context.getString(R.string.e0));
            }
        }

        // Only product is rewritten; the diamonds and vipMembers fields are left unchanged.
        this.product = JsonUtil.parseBeanToJson(productInfoBean);
    }




    private String diamonds;

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    private String vipMembers;

    public String getVipMembers() {
        return vipMembers;
    }

    public void setVipMembers(String vipMembers) {
        this.vipMembers = vipMembers;
    }

    /**
     * 推荐钻石商品id
     */
    private String recmdProductId;

    public String getRecmdProductId() {
        return recmdProductId;
    }

    public void setRecmdProductId(String recmdProductId) {
        this.recmdProductId = recmdProductId;
    }
}
