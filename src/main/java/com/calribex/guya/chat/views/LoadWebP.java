/*
 * Static Glide helpers that load an image into an ImageView. The two WebP loaders return without
 * loading when the context is an Activity that is destroyed or finishing. Through
 * optionalTransform they apply a WebpDrawableTransformation wrapping
 * RoundedCornersTransformation(0, 0), which takes effect only when the loaded result is a
 * WebpDrawable. An exception thrown while building a request is printed and never passed to the
 * caller.
 */
package com.calribex.guya.chat.views;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.calribex.guya.chat.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LoadWebP {

    public static void loadWebPBanner(Context mContext, ImageView view, String url) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        try {
            // R.mipmap.o is shown both while loading and when the load fails.
            Glide.with(mContext)
                    .load(url)
                    .error(R.mipmap.o)
                    .placeholder(R.mipmap.o)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new RoundedCornersTransformation(0, 0)))
                    .into(view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Despite its name, url is a resource id, and Glide loads it as a resource.
     */
    public static void loadWebPImage(Context mContext, ImageView view, int url) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        try {
            Glide.with(mContext)
                    .load(url)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new RoundedCornersTransformation(0, 0)))
                    .into(view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the two above, this has no Activity check and catches only Exception, not Throwable.
     */
    public static void loadResourceImage(Context context, ImageView iconImage, int imageResource) {
        try {
            Glide.with(context)
                    .load(imageResource)
                    .into(iconImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
