/*
 * A ProgressDialog whose content is replaced by a custom layout holding one image, loaded through
 * LoadWebP. It cannot be dismissed by a tap outside. Its window gets no dim and wraps its content.
 */
package com.calribex.guya.chat.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.StyleRes;

import com.calribex.guya.chat.R;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, @StyleRes int themeId) {
        super(context, themeId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    public final void init(Context context) {
        View view = View.inflate(context, R.layout.di, null);
        ImageView ivEmoji = view.findViewById(R.id.mr);
        // The image is a resource id loaded through Glide, so an animated WebP can play.
        LoadWebP.loadWebPImage(context,ivEmoji,R.mipmap.ed);
        setCanceledOnTouchOutside(false);
        setContentView(view);
        // The window attributes are changed after setContentView so that they apply to the window
        // now holding the custom view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0f; //去背景遮罩
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;  //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
