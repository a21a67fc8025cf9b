/*
 * Shared stateless helpers: version comparison and update prompts, store links, user-status text
 * and colours, preference-based daily counters, price and currency lookups, IM id parsing,
 * duration formatting, call message text and image resource lookup. Several of them read
 * SharedPreferences through SPUtils using Constant's key names, or read the Room product table,
 * and they load text from string resources. Where a method needs an Activity or a BaseActivity, it
 * casts the context or activity it is given.
 */
package com.calribex.guya.chat.commion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.room.data.ProductEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.vm.ProductInfoBean;
import com.calribex.guya.chat.vm.VideoListBean;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuYaCommonUtil {

    //判断集合是否为空
    public static <V> boolean isEmpty(List<V> list) {
        // Treats a null list and a zero-size list alike as empty.
        return null == list || list.size() == 0;
    }

    /**
     * 检查版本更新
     */
    public static void updateVersion(Context mContext, boolean isShow) {
        PackageManager mPackageManager;
        // The context must be a BaseActivity, since the cast supplies getBasicInfo for the online
        // version.
        BaseActivity baseActivity = (BaseActivity) mContext;
        PackageInfo mPackageInfo = null;
        try {
            //获取当前软件版本号
            mPackageManager = mContext.getPackageManager();
            mPackageInfo = mPackageManager.getPackageInfo(mContext.getPackageName(), 0);
            String localVersion = mPackageInfo.versionName;
            String onLineVersion = baseActivity.getBasicInfo().getVersionName();
            // The update dialog appears only when the online version compares higher; otherwise
            // the up-to-date toast appears only if isShow is true.
            if (onLineVersion != null && compareVersion(onLineVersion, localVersion) > 0) {
                new HintDialogUtils((Activity) mContext).upDateDialog(mContext);
            } else {
                if (isShow) {
                    ToastUtils.show(mContext.getString(R.string.f2));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a weighted difference rather than -1/0/1. The first differing segment's difference
     * is multiplied by 100 for the first segment, by 10 for the second and by 1 after that. For
     * example, "2.3.0" against "2.1.5" gives (3-1)*10 = 20, while "1.0" against "1.0.1" gives 0
     * because only the shorter length is compared. Empty input returns 0, and a non-numeric
     * segment throws NumberFormatException.
     */
    public static int compareVersion(String versionA, String versionB) {
        if (TextUtils.isEmpty(versionA) || TextUtils.isEmpty(versionB)) {
            return 0;
        }
        String[] versionBArr = versionB.split("\\.");
        String[] versionAArr = versionA.split("\\.");
        int maxL = Math.min(versionBArr.length, versionAArr.length);//取出最小长度值
        int diff = 0;
        for (int i = 0; i < maxL; i++) {//逐段比较
            diff = Integer.parseInt(versionAArr[i]) != Integer.parseInt(versionBArr[i]) ? Integer.parseInt(versionAArr[i])
                    - Integer.parseInt(versionBArr[i]) : 0;
            if (diff != 0) {
                if (i == 0) {
                    diff *= 100;
                } else if (i == 1) {
                    diff *= 10;
                } else {
                    diff *= 1;
                }
                break;
            }
        }
        return diff;
    }

    /**
     * Tries the Play Store app through a market URI first. If no activity resolves it, the method
     * falls back to the web page, and it does nothing if that also fails to resolve.
     */
    public static void openMarket(Context mContext, String pkg) {
        try {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.setData(Uri.parse("market://details?id=" + pkg));
            goToMarket.setPackage("com.android.vending");
            if (goToMarket.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(goToMarket);
            } else {
                goToMarket = new Intent(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
                if (goToMarket.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(goToMarket);
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * @param state 用户状态 0、1 或其他
     * @return 用户状态文案
     */
    public static String getUserState(int state) {
        Context mContext = MxApplication.context;
        // States 0 and 1 each have their own string; any other value shares the third string.
        return state == 0 ? mContext.getString(R.string.k1) : mContext.getString(1 == state ? R.string.jt : R.string.k0);
    }

    public static int getUserStateBG(int state) {
        // The colour follows the same three-way split as getUserState.
        return Color.parseColor(state == 0 ? "#FF1EFF53" : 1 == state ? "#FFFFC000" : "#FFE2CBFF");
    }

    /**
     * 是否显示评价
     */
    public static boolean isShowEvaluate(Context mContext) {
        boolean isShow = false;
        // Shows the prompt only when the evaluation flag is still 0 and the last pop-up time is
        // not today.
        int isEvaluate = (int) SPUtils.get(mContext, Constant.IS_EVALUATE, 0);
        if (0 == isEvaluate) {
            long popEvaluate = (long) SPUtils.get(mContext, Constant.IS_POP_EVALUATE, 0L);
            if (!TimeUtils.isToday(popEvaluate)) {
                isShow = true;
            }
        }
        return isShow;
    }

    /**
     * 当天的匹配次数
     */
    public static int getMatchCount(Context mContext) {
        // The count is valid only on the day it was recorded. Once SP_SHOW_COUNT_MATCH is not
        // today, 0 is returned and the stored count is left as it is.
        long matchTime = (long) SPUtils.get(mContext, Constant.SP_SHOW_COUNT_MATCH, 0L);
        if (TimeUtils.isToday(matchTime)) {
            return (int) SPUtils.get(mContext, Constant.SP_VIDEO_MATH_COUNT, 0);
        }
        return 0;
    }

    // 如果小于10 则添加前缀 0
    public static String getDurationMinGuYa(int minutes) {
        // Example: 5 becomes "05", and 12 stays "12".
        return minutes < 10 ? "0" + minutes : String.valueOf(minutes);
    }

    /**
     * 取得本地缓存好的商品信息
     */
    public static String getLocalPrice(String productId) {
        ProductInfoBean productInfoBean;
        // Reads the single cached product row, removes doubled single quotes from its JSON, and
        // adds the row's service and WhatsApp ids. With no row, an empty bean is used, so the
        // search finds nothing and an empty string is returned.
        List<ProductEntity> productEntities = RoomDB.getInstance(MxApplication.context).ProductDao().getAll();
        if (productEntities != null && productEntities.size() > 0) {
            ProductEntity productEntity = productEntities.get(0);
            productInfoBean = JsonUtil.parseJsonToBean(productEntity.getProduct().replace("''", ""), ProductInfoBean.class);
            productInfoBean.setServiceId(productEntity.getServiceId());
            productInfoBean.setWhatsId(productEntity.getWhatsId());
        } else {
            productInfoBean = new ProductInfoBean();
            productInfoBean.setDiamonds(new ArrayList<>());
            productInfoBean.setVipMembers(new ArrayList<>());
        }
        // Diamond products are searched before VIP products, and the first productId match wins.
        List<GuYaProductInfo> productInfos = new ArrayList<>(200);
        productInfos.addAll(productInfoBean.getDiamonds());
        productInfos.addAll(productInfoBean.getVipMembers());
        for (GuYaProductInfo info : productInfos) {
            if (TextUtils.equals(info.getProductId(), productId)) {
                return info.getLocalPrice();
            }
        }
        return "";
    }

    /**
     * 获取 ISO 4217 货币代码对应的货币符号
     *
     * @param isoCode ISO 4217 标准的货币代码
     * @return 对应的货币符号
     */
    public static String getCurrencySymbol(String isoCode) {
        if (TextUtils.isEmpty(isoCode)) return "";
        String currency;

        // IDR and MYR return fixed symbols before the JDK lookup. Other codes use
        // Currency.getSymbol for the default locale, and an unknown code throws
        // IllegalArgumentException.
        if (TextUtils.equals(isoCode, "IDR")) {
            return "Rp.";
        }

        if (TextUtils.equals(isoCode, "MYR")) {
            return "RM.";
        }

        Currency CURRENCY = Currency.getInstance(isoCode);
        currency = CURRENCY.getSymbol();
        LogUtils.d("货币：" + currency + "/" + isoCode);

        return currency;
    }

    // 从 IM 账户里取uid
    public static long getUId(String userName) {
        long uid = 0;
        if (!TextUtils.isEmpty(userName)) {
            // Removes the CHAT_HEAD_ID prefix before parsing, so "global-yame123" yields 123. An
            // empty or null name gives 0, and other non-numeric text throws NumberFormatException.
            if (userName.contains(Constant.CHAT_HEAD_ID)) {
                userName = userName.replaceAll(Constant.CHAT_HEAD_ID, "");
            }
            uid = Long.parseLong(userName);
        }
        return uid;
    }


    //进度条转换时间
    public static String getDuration(int position) {
        int minute = 0;
        int second = 0;
        String sTime = "";
        try {
            // Splits a count of seconds into zero-padded minutes and seconds, so 125 becomes
            // "02:05". Minutes are not carried into hours, so 3725 gives "62:05".
            minute = position / 60;
            second = position % 60;
        } catch (Exception e) {
        }
        sTime = (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        return sTime;
    }

    // 余额大于59才可呼叫
    public static boolean isCanCall(Activity activity, UserEntity userEntity) {
        // With no user passed, the activity's own user info is used, so the activity must then be
        // a BaseActivity; a balance of 60 or more allows the call.
        if (userEntity == null) {
            userEntity = ((BaseActivity) activity).getUserInfo();
        }
        return userEntity.getBalance() > 59;
    }

    // 根据通话类型生成通话消息文案
    public static String getCallMsg(Context mContext, int timeType, String duration, boolean isCaller) {
        String str = "";
        // Types 1 and 2 differ only on the callee side, and types 3 and 7 always use the caller
        // string. Type 4 formats the duration through AppUtils.duration2Str when it parses as a
        // long and inserts the raw text otherwise. Type 5 is a fixed "00:00", type 6 has its own
        // string, and any other type yields an empty string.
        switch (timeType) {
            case 1:
                str = isCaller ? mContext.getString(R.string.as) : mContext.getString(R.string.ar);
                break;
            case 2:
                str = isCaller ? mContext.getString(R.string.as) : mContext.getString(R.string.ap);
                break;
            case 3:
            case 7:
                str = mContext.getString(R.string.as);
                break;
            case 4:
                try {
                    str = String.format(mContext.getResources().getString(R.string.au),
                            AppUtils.duration2Str(Long.parseLong(duration)));
                } catch (Exception e) {
                    str = String.format(mContext.getResources().getString(R.string.au), duration);
                }
                break;
            case 5:
                str = "00:00";
                break;
            case 6:
                str = mContext.getString(R.string.at);
                break;
        }

        return str;
    }

    /**
     * 通过两个集合是否为空来设置没有数据的提示背景是否显示
     */
    public static int getNoDataVisible(List<String> stringList, List<VideoListBean.DataDTO.VideosDTO> videosDTOList) {
        // Visible only when both lists are null or empty; a single non-empty list hides the hint.
        return GuYaCommonUtil.isEmpty(stringList) && GuYaCommonUtil.isEmpty(videosDTOList) ? View.VISIBLE : View.GONE;
    }

    // 通过key拿到本地图片资源id
    public static int getImgResId(String key) {
        // Builds the map on every call; keys "10001" to "10015" map to fixed images, and any other
        // key, including null, returns the default du image.
        Map<String, Integer> map = new HashMap<>();
        map.put("10001", R.mipmap.g6);
        map.put("10002", R.mipmap.g7);
        map.put("10003", R.mipmap.g8);
        map.put("10004", R.mipmap.g9);
        map.put("10005", R.mipmap.g_);
        map.put("10006", R.mipmap.ga);
        map.put("10007", R.mipmap.gb);
        map.put("10008", R.mipmap.gc);
        map.put("10009", R.mipmap.gd);
        map.put("10010", R.mipmap.ge);
        map.put("10011", R.mipmap.gf);
        map.put("10012", R.mipmap.gg);
        map.put("10013", R.mipmap.gh);
        map.put("10014", R.mipmap.gi);
        map.put("10015", R.mipmap.gj);

        return map.get(key) == null ? R.mipmap.du : map.get(key);
    }
}
