/*
 * Stores and reads single values in the private SharedPreferences file share_data_guya. The typed
 * put or get call is chosen from the runtime type of the value or default passed in. Writes go
 * through SharedPreferencesCompat.apply, which uses Editor.apply found once by reflection and
 * falls back to the blocking commit when the lookup or the call fails.
 */
package com.calribex.guya.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 内部用了SharedPreferences
 * <p>
 * {@link #put(Context, String, Object)} 存值
 * {@link #get(Context, String, Object)} 取值
 * {@link #clear(Context)} 清空数据
 */
public class SPUtils {


    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     */
    public static void put(Context context, String key, Object object) {
        //创建文件
        SharedPreferences sp = context.getSharedPreferences(
                "share_data_guya", Context.MODE_PRIVATE);
        //创建编辑器
        SharedPreferences.Editor editor = sp.edit();
        //根据类型来决定存值
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A Double or any other unlisted type is saved as its toString text, so put(k, 2.5d)
            // stores "2.5" and reading it back needs a String default. A null object throws
            // NullPointerException here.
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 取值方法，默认返回传入的类型
     */
    public static Object get(Context context, String key, Object defaultObject) {
        //先拿到文件
        SharedPreferences sp = context.getSharedPreferences(
                "share_data_guya", Context.MODE_PRIVATE);
        //根据不同的类型获取值
        if (defaultObject instanceof String) {
            // The default's type picks the getter. A key saved with another type throws
            // ClassCastException, for example an Integer value read back with a String default.
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default, or an unlisted type such as Double, returns null without reading the
            // key.
            return null;
        }
    }

    /**
     * 清空文件中的数据
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "share_data_guya", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in the file, not only the keys written through put.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    public static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class is first used, then shared by every apply call.
         */
        public static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到了apply方法则直接使用，而如果没有找到则直接使用commit()方法
         */
        public static void apply(SharedPreferences.Editor editor) {
            // A null method or any reflection failure falls through to commit, which writes
            // synchronously.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }


}
