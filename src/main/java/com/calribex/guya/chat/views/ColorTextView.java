/*
 * Draws TextView text with a four-colour horizontal gradient that slides sideways, redrawing
 * itself every 100 ms. onSizeChanged builds the shader on the text paint, and onDraw moves it
 * through a translation matrix.
 */
package com.calribex.guya.chat.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字渐变色循环滚动的TextView
 */
@SuppressLint("AppCompatCustomView")
public class ColorTextView extends TextView {
    public Paint mPaint;
    public LinearGradient mLinearGradient;
    public Matrix mMatrix;
    public int mViewWidth;
    public int mTranslate;

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width is captured only the first time it is non-zero, so later size changes reuse
        // the first measured width.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
        }

        if (mViewWidth > 0) {
            mPaint = getPaint();
            // The gradient spans one view width, and MIRROR repeats it reflected beyond that, so a
            // shifted shader still covers the text.
            mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{Color.BLUE, 0xff000000,
                    0xffff0000, Color.YELLOW}, null, Shader.TileMode.MIRROR);
            mPaint.setShader(mLinearGradient);
            mMatrix = new Matrix();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No matrix exists until a positive width is known, so no animation runs before then.
        if (mMatrix != null) {
            mTranslate += mViewWidth / 5;

            // For example, with width 500 the offset steps 100, 200 … 1100, then wraps to −500 and
            // starts over.
            if (mTranslate > 2 * mViewWidth) {
                mTranslate = -mViewWidth;
            }
            mMatrix.setTranslate(mTranslate, 0);
            mLinearGradient.setLocalMatrix(mMatrix);
            // Schedules the next frame, so the loop keeps running while the view is drawn.
            postInvalidateDelayed(100);
        }
    }
}
