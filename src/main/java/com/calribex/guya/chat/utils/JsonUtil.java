package com.calribex.guya.chat.utils;

import com.google.gson.Gson;

/**
 * <p>类名：JsonUtil</p>
 * <p>功能：转换 Bean 工具类</p>
 *
 * @see com.google.gson.Gson
 */
public class JsonUtil {

    /**
     * 把json字符串转换成 Bean 对象
     *
     * @param json 字符串
     * @param cls  Bean类
     * @return (bean)，解析失败返回 null
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        T t;
        Gson gson = new Gson();
        try {
            // Any parse error, including malformed JSON, yields null, so callers must check for
            // null.
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            t = null;
        }
        return t;
    }

    /**
     * 转换成 Json 字符串
     *
     * @param obj bean类
     * @return 字符串
     */
    public static String parseBeanToJson(Object obj) {
        // A fresh Gson per call; null fields are left out of the output by Gson's default.
        Gson gson = new Gson();
        return gson.toJson(obj);
    }
}
