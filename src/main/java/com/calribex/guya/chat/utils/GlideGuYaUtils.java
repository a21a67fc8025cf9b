/*
 * Loads a URL into an ImageView with Glide, using one resource as both placeholder and error
 * image; loadImageGuYa defaults that resource to R.mipmap.du.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calribex.guya.chat.R;

/**
 * <p>
 * 类名: GlideGuYaUtils
 * 功能: Glide 加载图片
 */

public class GlideGuYaUtils {


    //加载图片-默认占位图
    public static void loadImageGuYa(Activity mActivity, ImageView imageView, String url) {
        loadImageGuYaRes(mActivity, imageView, url, R.mipmap.du);
    }

    /**
     * 通用-加载GuYa-图片
     */
    public static void loadImageGuYaRes(Activity mActivity, ImageView imageView, String url, int mipmap) {
        // Skipped for a finishing or destroyed activity, because Glide refuses loads tied to a
        // destroyed activity.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            Glide.with(mActivity).load(url).error(mipmap).placeholder(mipmap).into(imageView);
        }
    }
}
