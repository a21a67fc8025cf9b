// Stand-in for the aboomy Banner's IndicatorView (not served here): one dot per page, the current one in the selector colour.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dot;
    private int color = 0x88ffffff;
    private int selectorColor = 0xffffffff;
    private int style;
    private int count;
    private int current;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        super(context);
        dot = 6 * context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
        invalidate();
        return this;
    }

    /** 0: round dots; any other style draws the current page as a wider bar. */
    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        requestLayout();
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (dot * 2);
        }
        return params;
    }

    /**
     * This is called only when a page is selected, so the current dot jumps. The aboomy indicator
     * also follows the scroll offset between pages.
     */
    void setPages(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    private float selectedWidth() {
        return style == 0 ? dot : dot * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = count == 0 ? 0 : (count - 1) * dot * 2 + selectedWidth();
        setMeasuredDimension((int) Math.ceil(width), count == 0 ? 0 : (int) Math.ceil(dot));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < count; i++) {
            float width = i == current ? selectedWidth() : dot;
            paint.setColor(i == current ? selectorColor : color);
            rect.set(left, 0, left + width, dot);
            canvas.drawRoundRect(rect, dot / 2, dot / 2, paint);
            left += width + dot;
        }
    }
}
