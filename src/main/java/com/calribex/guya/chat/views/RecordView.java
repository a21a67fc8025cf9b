/*
 * An ImageView that draws expanding, fading rings around a circular avatar and animates itself by
 * requesting a redraw from onDraw. Its size is forced to 600 by 600. Each measure pass recomputes
 * the derived sizes and resets the rings to a single starting ring. The avatar arrives
 * asynchronously through setHeadImage, cropped to a circle, and onDraw keeps redrawing until it is
 * there. alphaList and radiusList are parallel lists: index i in each describes the same ring.
 */
package com.calribex.guya.chat.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calribex.guya.chat.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class RecordView extends ImageView {

    public Paint paint;//画笔
    public int width;
    public int height;
    public ArrayList<Float> alphaList = new ArrayList<>();
    public ArrayList<Integer> radiusList = new ArrayList<>();

    public float singleAlpha = 1;//每帧扩散圈透明度的递减量
    public int centerWidth;//中间头像的大小
    public int startRadius;//开始初始扩散的大小
    public boolean isWaving = true;//是否需要动态波纹效果
    public Drawable drawable;

    /**
     * Turning waving off stops the rings from being drawn and ends the redraw loop once the avatar
     * has been drawn.
     */
    public void setIsWaving(boolean isWaving) {
        this.isWaving = isWaving;
        postInvalidate();
    }

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#877876"));
        paint.setAntiAlias(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored; the layout size is always replaced by 600 px.
        width = 600;
        height = 600;
        setMeasuredDimension(600, 600);
        // Sizes must be computed first, because the starting ring uses startRadius.
        initOtherSize();
        initStartCircle();
    }

    /**
     * 初始化其他尺寸
     */
    public final void initOtherSize() {
        // With width 600: centerWidth is 324 and startRadius is 162 - 30 = 132. singleAlpha is 150
        // / (300 - 132), about 0.89, so a ring fades from 150 to near 0 over the 168 one-pixel
        // steps to the edge.
        centerWidth = (int) (width * 0.54f);
        startRadius = centerWidth / 2 - 30;
        singleAlpha = 150f / (width / 2 - startRadius);
    }

    /**
     * 添加内圈
     */
    public final void addInnerCircle() {
        alphaList.add(150f);
        radiusList.add(startRadius);
    }

    /**
     * 初始化开始的第一个圆
     */
    public final void initStartCircle() {
        clearDataList(alphaList);
        clearDataList(radiusList);
        alphaList.add(150f);
        radiusList.add(startRadius);
    }

    /**
     * 清空数据集
     */
    public final void clearDataList(List list) {
        if (list.size() > 0)
            list.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radiateRadiusSize = radiusList.size();
        if (isWaving) {
            // Each ring is drawn and then advanced. Alpha drops only while it stays at or above 0.
            // The radius grows by 1 but stops at width / 2 - 1, that is 299.
            for (int i = 0; i < radiateRadiusSize; i++) {
                int radius = radiusList.get(i);
                float alpha = alphaList.get(i);
                paint.setAlpha((int) alpha);
                canvas.drawCircle(width / 2, height / 2, radius, paint);
                if (alpha - singleAlpha >= 0) {
                    alphaList.set(i, alpha - singleAlpha);
                }
                radius += 1;
                if (radius < width / 2) {
                    radiusList.set(i, radius);
                }
            }
        }
        // Without an avatar the existing rings keep expanding, but none are added or removed.
        if (drawable == null) {
            postInvalidate();
            return;
        }

        //画中间头像
        drawable.setBounds((width - centerWidth) / 2, (height - centerWidth) / 2, (width + centerWidth) / 2, (height + centerWidth) / 2);
        drawable.draw(canvas);
        if (isWaving) {
            if (radiateRadiusSize <= 5) {
                if (radiusList.size() > 0) {
                    // With width 600 the target is 600 / 35 + 162 = 17 + 162 = 179. A new ring
                    // therefore starts once the newest one has grown 47 px from 132. The exact
                    // match works because radii grow by 1 per frame.
                    if (radiusList.get(radiusList.size() - 1) == (width / 35) + centerWidth / 2) {
                        addInnerCircle();
                    }
                } else {
                    addInnerCircle();
                }

            }
            // Keeps at most 5 rings, dropping the oldest from both lists together so they stay
            // aligned.
            if (radiusList.size() > 5) {
                radiusList.remove(0);
                alphaList.remove(0);
            }

            postInvalidate();
        }
    }


    /**
     * Glide.with(this) ties the load to this view. The result is only stored, and the next frame
     * of the running redraw loop paints it.
     */
    public void setHeadImage(String headImage) {
        RequestBuilder<Bitmap> load = Glide.with(this)
                .asBitmap();
        load.load(headImage).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                drawable = getCircleBitmap(bitmap);
            }
        });
    }

    /**
     * Returns a square the size of the bitmap's shorter side, holding the bitmap masked to a
     * circle.
     */
    public final Drawable getCircleBitmap(Bitmap bitmap) {
        float roundPx;
        int bitmap_width = bitmap.getWidth();
        int bitmap_height = bitmap.getHeight();

        LogUtils.d("getCircleBitmap", bitmap.getWidth() + "/" + bitmap.getHeight());

        if (bitmap_width > bitmap_height) {
            // Integer halving happens before the conversion to float: a 300 by 200 bitmap gives
            // 100, and a 201-pixel side gives 100, not 100.5.
            roundPx = bitmap_height / 2;
        } else {
            roundPx = bitmap_width / 2;
        }
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        // The output is a square sized from the shorter side. A circle is drawn in it, and SRC_IN
        // keeps only the centered bitmap pixels inside that circle.
        int side = Math.min(bitmap_width, bitmap_height);
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawCircle(side / 2f, side / 2f, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // For a 300 by 200 bitmap, side is 200 and the bitmap is drawn at (-50, 0), which centres
        // it horizontally.
        canvas.drawBitmap(bitmap, (side - bitmap_width) / 2f, (side - bitmap_height) / 2f, paint);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(output);
        return bitmapDrawable;
    }
}
