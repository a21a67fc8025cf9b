/*
 * Holds process-wide mutable state as static fields: login and messaging tokens, region and
 * country, cached entities, preference key names, fixed ids, and URLs built on Api.host. The
 * getters fill themselves lazily. When a static field is empty, they read the Room cache (or
 * SharedPreferences first, for the login token), store the value in the field and return it, so
 * later calls skip the lookup. CacheBasicData fills most of these fields at startup; the getters
 * cover a process that reaches them without that step.
 */
package com.calribex.guya.chat.commion;

import android.text.TextUtils;

import com.calribex.guya.chat.room.data.BasicEntity;
import com.calribex.guya.chat.room.data.LocalCacheEntity;
import com.calribex.guya.chat.room.data.ProductEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.chat.vm.BasicBean;
import com.calribex.guya.chat.vm.ProductInfoBean;

import java.util.List;
import java.util.Locale;

/**
 * 常量
 */
public class Constant {

    /**
     * 是否显示日志
     */
    public static boolean isShowLog = true;

    /**
     * 应用是否在前台
     */
    public static boolean appOnForeground = true;

    /**
     * 是否勿扰模式
     */
    public static boolean doNotDisturb = false;

    //语言代码
    public static String LANG = Locale.getDefault().getLanguage();

    //token
    public static String LOGIN_TOKEN = "";
    //融云token
    public static String RONGYUN_TOKEN = "";

    /**
     * App key for the IM service; filled by CacheBasicData, or lazily by getRongAppKey.
     */
    public static String RONGYUN_APPKEY = "";
    //声网AppId
    public static String AGORA_ID = "";
    //声网RTM token
    public static String AGORA_TOKEN = "";
    //存储文件名
    public static String SP_NAME = "guya";
    //签名混淆串
    public static String SIGN_MIX_CK = "*yame*";
    //IM账号前缀
    public static String CHAT_HEAD_ID = "global-yame";
    //声网标识前缀
    public static String AGORA_HEAD_ID = "gl";
    //客服uid
    public static String ID_SERVICE = "100002";
    //系统uid
    public static String ID_SYSTEM = "100001";
    //Whats
    public static String ID_WHATS = "";
    //数据库名称
    public static String DATA_BASE_NAME = "GuYaDB.db";
    //adjust事件token
    public static String EVENT_TOKEN = "pk2gtl";
    public static boolean IS_ALL_READ = false;
    //首次登录标识
    public static String FIRST_LOGIN = "FIRST_LOGIN";

    /**
     * Prefixes the path with Api.host and adds no separator, so the path must start with "/"; for
     * example, "/nuwa/guya/report/trade" becomes the host followed by that path.
     */
    public static String getFullUrl(String url) {
        return Api.host + url;
    }


    public static int AIB_WAIT_COUNT = 0;

    //进程内首次启动
    public static boolean isOneStart = true;

    public static int EVENT_COUNT_0 = 0;

    // 呼叫来源    1 系统下发  2 消息页
    public static int CALL_SOURCE_TYPE_SYSTEM = 1, CALL_SOURCE_TYPE_MSG = 2, CALL_SOURCE_TYPE_NORMAL = 0;

    //地区
    public static String REGION = "";
    //国家
    public static String COUNTRY = "";
    //支付国家
    public static String PAY_COUNTRY;

    //是否弹出好评弹窗
    public static String IS_POP_EVALUATE = "IS_POP_EVALUATE";
    //是否好评
    public static String IS_EVALUATE = "IS_EVALUATE";

    //匹配次数记录时间
    public static String SP_SHOW_COUNT_MATCH = "SP_SHOW_COUNT_MATCH";
    //随机匹配次数
    public static String SP_VIDEO_MATH_COUNT = "SP_VIDEO_MATH_COUNT";
    public static String COUNT_DOWN_DIAMOND = "COUNT_DOWN_DIAMOND";
    //倒计时弹窗
    public static String IS_COUNT_DOWN = "IS_COUNT_DOWN";
    //token
    public static String TOKEN = "TOKEN";
    //呼叫方角色
    public static int CALLER_ROLE = 1;
    //发现-是否引导咕呀
    public static boolean DISCOVER_GUI_GUYA = true;

    public static BasicEntity mBasicEntity;   // 应用基础配置
    public static ProductInfoBean mProductInfo; //  服务器最新的支付信息
    public static ProductEntity mProductEntity;   // 本地缓存的支付商品
    public static UserEntity mUserEntity;   // 用户信息

    //-----------------------------------------------

    // 拼接api路径的地址信息
    public static final String URL_PRIVACY_POLICY = Api.host + "/hi/privacy-policy?app=Guya";
    public static final String URL_TERM_SERVICE = Api.host + "/chat/terms-conditions?app=Guya";

    //-----------------------------------------------

    //-----------------从数据库缓存的表里取----------------------------------

    public static String getUserRegion() {
        // An empty REGION triggers a parse of the cached country JSON. With no cached product, the
        // fallback "all" is returned without being stored, so the next call looks again.
        if (TextUtils.isEmpty(Constant.REGION)) {
            ProductEntity productEntity = getLocalProduct();
            if (productEntity == null) {
                return "all";
            }
            // Assumes that the stored country JSON parses to a non-null object.
            Constant.REGION = JsonUtil.parseJsonToBean(productEntity.getCountry(), BasicBean.DataDTO.CountryInfoDTO.class).getRegion();
        }
        return Constant.REGION;
    }

    public static String getUserCountry() {
        // Follows the same lazy pattern as getUserRegion, but its fallback is the uppercase "ALL".
        if (TextUtils.isEmpty(Constant.COUNTRY)) {
            ProductEntity productEntity = getLocalProduct();
            if (productEntity == null) {
                return "ALL";
            }
            Constant.COUNTRY = JsonUtil.parseJsonToBean(productEntity.getCountry(), BasicBean.DataDTO.CountryInfoDTO.class).getCountry();
        }
        return Constant.COUNTRY;
    }

    public static String getPayCountry() {
        // Reads through getUserCountry; the PAY_COUNTRY field is not consulted here.
        return getUserCountry();
    }

    /**
     * 取得这里面存储的支付的商品信息，没有缓存时返回null
     */
    public static ProductEntity getLocalProduct() {
        // Queries the product table only while mProductEntity is null and takes the first row;
        // CacheBasicData deletes the table before inserting, which keeps it to a single row.
        if (mProductEntity == null) {
            List<ProductEntity> productEntities = RoomDB.getInstance(MxApplication.context).ProductDao().getAll();
            if (productEntities != null && productEntities.size() > 0) {
                mProductEntity = productEntities.get(0);
            } else {
                new ProductEntity();
            }
        }
        return mProductEntity;
    }

    public static String getAgoraId() {
        // Each token getter reads the first basic-settings row only when its static field is
        // empty; getRoomBasic runs a fresh query on each call, so this line and the next can query
        // twice.
        if (TextUtils.isEmpty(Constant.AGORA_ID) && !GuYaCommonUtil.isEmpty(getRoomBasic())) {
            Constant.AGORA_ID = getRoomBasic().get(0).getAgoraAppId();
        }
        return Constant.AGORA_ID;
    }

    public static String getAgoraRtmToken() {
        if (TextUtils.isEmpty(Constant.AGORA_TOKEN) && !GuYaCommonUtil.isEmpty(getRoomBasic())) {
            Constant.AGORA_TOKEN = getRoomBasic().get(0).getAgoraRtmToken();
        }
        return Constant.AGORA_TOKEN;
    }

    public static String getRongCloudToken() {
        if (TextUtils.isEmpty(Constant.RONGYUN_TOKEN) && !GuYaCommonUtil.isEmpty(getRoomBasic())) {
            Constant.RONGYUN_TOKEN = getRoomBasic().get(0).getRongCloudToken();
        }
        return Constant.RONGYUN_TOKEN;
    }

    public static String getRongAppKey() {
        if (TextUtils.isEmpty(Constant.RONGYUN_APPKEY) && !GuYaCommonUtil.isEmpty(getRoomBasic())) {
            Constant.RONGYUN_APPKEY = getRoomBasic().get(0).getRongAppKey();
        }
        return Constant.RONGYUN_APPKEY;
    }

    public static List<BasicEntity> getRoomBasic() {
        // Runs a new database query on every call; the result is not cached.
        return RoomDB.getInstance(MxApplication.context).BasicDao().getAll();
    }

    public static String getLoginToken() {
        // Lookup order is the static field, then the TOKEN preference, then the first
        // LocalCacheEntity row. A token found in the database is written back to preferences, so
        // the next cold start finds it at the second step.
        if (TextUtils.isEmpty(Constant.LOGIN_TOKEN)) {
            // 从sp里尝试取一下
            Constant.LOGIN_TOKEN = (String) SPUtils.get(MxApplication.context, Constant.TOKEN, "");
            if (TextUtils.isEmpty(Constant.LOGIN_TOKEN)) {
                // 数据库查询token值
                List<LocalCacheEntity> localCacheEntities = RoomDB.getInstance(MxApplication.context).LocalCacheDao().getAll();
                if (!GuYaCommonUtil.isEmpty(localCacheEntities)) {
                    Constant.LOGIN_TOKEN = localCacheEntities.get(0).getToken();
                    SPUtils.put(MxApplication.context, Constant.TOKEN, Constant.LOGIN_TOKEN);
                }
            }
        }
        return Constant.LOGIN_TOKEN;
    }
}
