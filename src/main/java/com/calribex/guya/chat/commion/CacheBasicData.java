/*
 * Stores the startup payload from the server in the Room database, copies key values into
 * Constant's static fields, and then opens the main screen. cacheBasicData replaces the stored
 * user, banner and product rows, inserts the basic settings and gifts, and sets the
 * region-specific WhatsApp and service ids through setCountryIds. It then calls startMain either
 * at once or from a timer, so that at least 2021 ms pass after startTime. The activity field is
 * set by cacheBasicData and read by startMain, so startMain must not run before cacheBasicData.
 */
package com.calribex.guya.chat.commion;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calribex.guya.chat.room.data.BannersEntity;
import com.calribex.guya.chat.room.data.BasicEntity;
import com.calribex.guya.chat.room.data.GiftsEntity;
import com.calribex.guya.chat.room.data.ProductEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.vm.BasicBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CacheBasicData {
    /**
     * The activity that started the caching; cacheBasicData sets it, and startMain uses it to
     * launch MainActivity and then finishes it.
     */
    public Activity activity;

    public void cacheBasicData(final Activity activity, BasicBean.DataDTO data, long startTime) {
        this.activity = activity;
        // 把信息存到本地
        RoomDB roomDB = RoomDB.getInstance(activity.getApplication());
        // 删除本地的用户信息
        roomDB.UserDao().deleteUser();
        // 用户信息只存一条
        UserEntity userEntity = data.getUserInfo();
        // Fills the string expiry field from the VIP expiry value before the row is placed in
        // Constant and inserted.
        userEntity.setVipStrExpiredDate(userEntity.getVipExpiredDate());
        Constant.mUserEntity = userEntity;
        roomDB.UserDao().insert(userEntity);
        // 基础配置信息
        BasicEntity basicData = data.getBasicData();
        Constant.mBasicEntity = basicData;
        // Do-not-disturb is on only when the server value equals "opened"; a null value or any
        // other text leaves it off.
        Constant.doNotDisturb = TextUtils.equals(basicData.getDontDisturbMode(), "opened");
        roomDB.BasicDao().insert(basicData);
        // 把礼物信息缓存到本地
        // 先查出之前的缓存的版本
        List<GiftsEntity> giftsEntities = roomDB.GiftsDao().getAll();
        // 更新礼物缓存表里之前缓存的信息
        for (int i = 0; i < giftsEntities.size(); i++) {
            GiftsEntity giftsEntity = giftsEntities.get(i);
            for (int j = 0; j < data.getGifts().size(); j++) {
                // Copies the isCache flag of each previously stored gift onto the fresh gift with
                // the same giftId, so the incoming list keeps that flag for gifts that were
                // already stored.
                if (TextUtils.equals(giftsEntity.getGiftId(), data.getGifts().get(j).getGiftId())) {
                    data.getGifts().get(j).setIsCache(giftsEntity.getIsCache());
                }
            }
            if (i == 0) {
                giftsEntities.get(i).setIsCache(1);
            }
        }
        roomDB.GiftsDao().insertList(data.getGifts());
        // 广告位信息
        List<BannersEntity> banners = data.getBanners();
        roomDB.BannerDao().deleteBanner();
        roomDB.BannerDao().insertList(banners);
        // 支付信息
        // 保存服务信息
        roomDB.ProductDao().deleteProduct();
        ProductEntity productEntity = new ProductEntity();
        // Product and country info are stored as JSON strings; Constant.getUserRegion and
        // getUserCountry parse the country JSON back when their static fields are empty.
        productEntity.setProduct(activity, new Gson().toJson(data.getProductInfo()));
        productEntity.setCountry(new Gson().toJson(data.getCountryInfo()));
        productEntity.setRegion(data.getCountryInfo().getRegion());
        // Runs before the insert below so that the chosen WhatsApp and service ids are saved in
        // the same row.
        setCountryIds(basicData, productEntity, productEntity.getRegion());  // 按地区配置WhatsApp与客服id
        roomDB.ProductDao().insert(productEntity);
        Constant.REGION = data.getCountryInfo().getRegion();
        // The chained assignment gives PAY_COUNTRY and COUNTRY the same value.
        Constant.PAY_COUNTRY = Constant.COUNTRY = data.getCountryInfo().getCountry();
        // 缓存融云、声网的id、密钥
        Constant.RONGYUN_APPKEY = basicData.getRongAppKey();
        Constant.RONGYUN_TOKEN = basicData.getRongCloudToken();
        Constant.AGORA_TOKEN = basicData.getAgoraRtmToken();
        Constant.AGORA_ID = basicData.getAgoraAppId();
        // 发现页是否引导
        Constant.DISCOVER_GUI_GUYA = (Boolean) SPUtils.get(MxApplication.context, "DISCOVER_GUI_GUYA", true);

        // 耗时
        long endTime = TimeUtils.getCurrentTimeInLong();
        // Worked example: if caching took 500 ms, times is 500, the timer fires after 1521 ms, and
        // the main screen opens 2021 ms after startTime.
        long times = endTime - startTime;
        // 保证首次进入的动画效果
        if (times > 2021L) { // 执行时间长于2021毫秒
            startMain();
        } else {
            // The Timer calls startMain on its own background thread once the remaining delay has
            // passed.
            new Timer().schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            // 补足剩余时间后跳转首页
                            startMain();
                        }
                    },
                    2021L - times
            );
        }
    }

    /**
     * Opens MainActivity in a new task and finishes the stored activity; it depends on
     * cacheBasicData having set the activity field first.
     */
    public final void startMain() {
        // 跳转首页
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 按地区配置WhatsApp id与客服id
     */
    public final void setCountryIds(BasicEntity basicData, ProductEntity productEntity, String region) {
        // Any region not listed falls to the default branch, which uses the all-region WhatsApp id
        // and service id 100002 (the same as Constant's initial ID_SERVICE). Each case writes the
        // same values to the product row and to Constant, so the stored ids and the in-memory ids
        // agree. For example, "tr" gives getWhatsAppTr and 100007. A null region throws
        // NullPointerException in a string switch.
        switch (region) {
            default:
                productEntity.setWhatsId(basicData.getWhatsAppAll());
                productEntity.setServiceId("100002");
                Constant.ID_WHATS = basicData.getWhatsAppAll();
                Constant.ID_SERVICE = "100002";
                break;
            case "in":
                productEntity.setWhatsId(basicData.getWhatsAppIn());
                productEntity.setServiceId("100005");
                Constant.ID_WHATS = basicData.getWhatsAppIn();
                Constant.ID_SERVICE = "100005";

                break;
            case "tr":
                productEntity.setWhatsId(basicData.getWhatsAppTr());
                productEntity.setServiceId("100007");
                Constant.ID_WHATS = basicData.getWhatsAppTr();
                Constant.ID_SERVICE = "100007";

                break;
            case "id":
                productEntity.setWhatsId(basicData.getWhatsAppId());
                productEntity.setServiceId("100006");
                Constant.ID_WHATS = basicData.getWhatsAppId();
                Constant.ID_SERVICE = "100006";

                break;
            case "es":
                productEntity.setWhatsId(basicData.getWhatsAppEs());
                productEntity.setServiceId("100010");
                Constant.ID_WHATS = basicData.getWhatsAppEs();
                Constant.ID_SERVICE = "100010";

                break;
            case "ar":
                productEntity.setWhatsId(basicData.getWhatsAppAr());
                productEntity.setServiceId("100008");
                Constant.ID_WHATS = basicData.getWhatsAppAr();
                Constant.ID_SERVICE = "100008";
                break;

            case "th":
                productEntity.setWhatsId(basicData.getWhatsAppTh());
                productEntity.setServiceId("100012");
                Constant.ID_WHATS = basicData.getWhatsAppTh();
                Constant.ID_SERVICE = "100012";
                break;
        }
    }
}
