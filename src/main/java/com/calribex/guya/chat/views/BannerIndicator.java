/*
 * Draws one dot per ViewPager page, centred in the view, and repaints when the pager selects a
 * page. The page count is read once in setUpWidthViewPager, so pages added later are not drawn
 * until it is called again. Sizes and colours come from the bi_* attributes, with defaults of 3 dp
 * radius and 6 dp spacing.
 */
package com.calribex.guya.chat.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calribex.guya.R;
import com.calribex.guya.chat.utils.DisplayMetricsUtil;

/**
 * ViewPager 圆点指示器：每页一个圆点，当前页高亮
 */
public class BannerIndicator extends View {

    public int mRadius; //圆点半径
    public int mSelectedColor; //当前页颜色
    public int mSpacing; //圆点间距
    public int mUnselectedColor; //其他页颜色
    /**
     * Page count and selected index, both taken from the pager.
     */
    public int mCount;
    public int mSelected;
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator);
        mRadius = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_bi_radius, DisplayMetricsUtil.dip2px(context, 3));
        mSelectedColor = typedArray.getColor(R.styleable.BannerIndicator_bi_selectedColor, Color.WHITE);
        mSpacing = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_bi_spacing, DisplayMetricsUtil.dip2px(context, 6));
        mUnselectedColor = typedArray.getColor(R.styleable.BannerIndicator_bi_normalColor, 0x66FFFFFF);
        typedArray.recycle();
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        mCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        mSelected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the highlight moves, so redrawing is enough and no new layout is needed.
                mSelected = position;
                invalidate();
            }
        });
        // requestLayout, because the width depends on the new count.
        requestLayout();
        invalidate();
    }

    public final int getContentWidth() {
        // Dots plus the gaps between them: radius 6 and spacing 12 with 5 pages give 60 + 48 = 108
        // px.
        return mCount <= 0 ? 0 : mCount * mRadius * 2 + (mCount - 1) * mSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getContentWidth() + getPaddingLeft() + getPaddingRight();
        int height = mRadius * 2 + getPaddingTop() + getPaddingBottom();
        // resolveSize respects the parent's limits, so an exact layout width wins over the content
        // width.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starts at the left edge of the centred row plus one radius; each step then moves one
        // diameter plus the spacing.
        float cx = (getWidth() - getContentWidth()) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? mSelectedColor : mUnselectedColor);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
            cx += mRadius * 2 + mSpacing;
        }
    }
}
