// Stand-in for the aboomy Banner (not served here): a ViewPager showing the pages its HolderCreator makes, turning them when autoPlay.
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.List;

public class Banner extends RelativeLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPager pager;
    private HolderCreator holderCreator;
    private List<?> pages = Collections.emptyList();
    private boolean autoPlay = true;
    private long autoTurningTime = 3000L;
    private ViewPager.OnPageChangeListener outerListener;
    private IndicatorView indicator;
    private OnPageItemClickListener clickListener;

    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            // After the last page this scrolls back to the first, and turning goes on while the
            // banner is touched. The aboomy Banner loops on endlessly and pauses its turning
            // during a touch.
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            handler.postDelayed(this, autoTurningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return holderCreator == null ? 0 : pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = holderCreator.createView(getContext(), position, pages.get(position));
                page.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onPageItemClick(v, position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setPages(pages.size(), position);
            }
        });
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        pager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartTurning();
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        restartTurning();
        return this;
    }

    public Banner setPages(List<?> pages) {
        return setPages(pages, 0);
    }

    public Banner setPages(List<?> pages, int startPosition) {
        this.pages = pages == null ? Collections.emptyList() : pages;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(startPosition, false);
        if (indicator != null) indicator.setPages(this.pages.size(), pager.getCurrentItem());
        restartTurning();
        return this;
    }

    public Banner setPageMargin(int multiWidth, int pageMargin) {
        pager.setPadding(multiWidth + pageMargin, 0, multiWidth + pageMargin, 0);
        pager.setClipToPadding(multiWidth + pageMargin == 0);
        pager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (outerListener != null) pager.removeOnPageChangeListener(outerListener);
        outerListener = listener;
        if (listener != null) pager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) removeView(indicator);
        indicator = indicatorView;
        if (indicatorView != null) {
            addView(indicatorView, indicatorView.getParams());
            indicatorView.setPages(pages.size(), pager.getCurrentItem());
        }
        return this;
    }

    public Banner setRoundCorners(float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public Banner setOnPageClickListener(OnPageItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    private void restartTurning() {
        handler.removeCallbacks(turner);
        if (autoPlay && isAttachedToWindow()) handler.postDelayed(turner, autoTurningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turner);
        super.onDetachedFromWindow();
    }
}
