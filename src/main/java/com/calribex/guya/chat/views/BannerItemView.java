/*
 * Draws one white pill-shaped rounded rectangle whose corner radius is half the view height.
 * location chooses the anchoring: 0 centers it, 1 pins its right edge to the view's right edge,
 * and 2 pins its left edge to x = 0. rectWidth extends its span beyond the view height.
 * setRectWidth redraws at once, while setLocation takes effect on the next draw.
 */
package com.calribex.guya.chat.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BannerItemView extends View {
    //整体宽度
    public float rectWidth;
    //矩形区域
    public RectF rectF;
    //位置 0中 1左 2右
    public int location = 0;


    /**
     * White and anti-aliased, set in the first two constructors; the location constructor
     * delegates to the first.
     */
    public Paint mPaint;

    public BannerItemView(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectF = new RectF();
        mPaint.setColor(Color.WHITE);
    }

    public BannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectF = new RectF();
        mPaint.setColor(Color.WHITE);
    }

    public BannerItemView(Context context, int location) {
        this(context);
        this.location = location;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // With width 300, height 40 and rectWidth 10: case 0 spans 120 to 180, which is height
        // plus twice rectWidth; case 1 spans 250 to 300; case 2 spans 0 to 50. Halves use integer
        // division, so an odd width of 301 still centers on 150. Any other location keeps the
        // previous rectF, which is all zeros before the first valid draw.
        switch (location) {
            case 0:
                rectF.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
                rectF.right = getHeight() / 2 + getWidth() / 2 + rectWidth;
                rectF.top = 0;
                rectF.bottom = getHeight();
                break;
            case 1:
                rectF.left = getWidth() - getHeight() - rectWidth;
                rectF.right = getWidth();
                rectF.top = 0;
                rectF.bottom = getHeight();
                break;
            case 2:
                rectF.left = 0;
                rectF.right = getHeight() + rectWidth;
                rectF.top = 0;
                rectF.bottom = getHeight();
                break;
        }
        // The radius is integer half-height, so every case gives fully rounded ends.
        canvas.drawRoundRect(rectF, getHeight() / 2, getHeight() / 2, mPaint);
    }

    public float getRectWidth() {
        return rectWidth;
    }

    /**
     * Calls invalidate so a changed width, for example one being animated, is redrawn right away.
     */
    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }


    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
