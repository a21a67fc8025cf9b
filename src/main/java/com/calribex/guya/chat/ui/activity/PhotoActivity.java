/*
 * Shows a full-screen, swipeable photo viewer that opens on a chosen page and closes with the
 * shared-element transition. onCreate reads either a list of image URLs or, when that list is
 * absent, a single drawable resource id from the intent. It hands the chosen list to initBanner
 * and keeps a current/total counter in tvCount. The start page comes from the "index" extra, which
 * initBanner passes to the banner, so index must be read before initBanner runs. A report button
 * is shown only when a "uid" extra is present.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.views.ImageHolderCreator;
import com.calribex.guya.databinding.ActivityPhotoBinding;
import com.to.aboomy.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity implements View.OnClickListener {
    public ActivityPhotoBinding binding;
    public int index;
    public ArrayList<String> photoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBar();
        binding = (ActivityPhotoBinding) mViewBinding;
        // The empty list is replaced on the next line, and photoList ends up null when the intent
        // has no "urlList" extra. That null is what selects the single-drawable branch below.
        photoList = new ArrayList<>();
        photoList = getIntent().getStringArrayListExtra("urlList");
        index = getIntent().getIntExtra("index", 0);
        if (photoList != null) {
            initBanner(binding.bannerPhoto, photoList, null);
            // The counter is one-based: with index 2 and five URLs it reads "3/5".
            binding.tvCount.setText((index + 1) + "/" + photoList.size());
        } else {
            List<Integer> cardList = new ArrayList<>();
            int drawableResId = getIntent().getIntExtra("imgResId", 0);
            cardList.add(drawableResId);
            initBanner(binding.bannerPhoto, null, cardList);
            binding.tvCount.setText("1/" + 1);
        }

        String mUid = getIntent().getStringExtra("uid");
        if (TextUtils.isEmpty(mUid)) {
            binding.ivReportGuya.setVisibility(View.GONE);
        } else {
            binding.ivReportGuya.setOnClickListener(v -> {
                QMUIUtils.showReportAnchorBottomSheet(this, false, mUid, 0);
            });
        }

        // Gives the banner the shared-element name "openImg", which finishAfterTransition uses
        // when the screen closes.
        binding.bannerPhoto.setTransitionName("openImg");
        binding.ivBackPhoto.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ak;
    }

    public final void initBanner(Banner banner, List<String> list, List<Integer> cardList) {
        banner.setHolderCreator(new ImageHolderCreator(3));
        banner.setAutoPlay(false);
        // The URL strings are used whenever list is non-null, otherwise cardList. index selects
        // the page shown first.
        banner.setPages(list != null ? list : cardList, index);
        //设置页与页间的间距
        banner.setPageMargin(0, 0);
        banner.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                LogUtils.d("" + position);
            }
        });
        banner.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, again one-based against the size of the
                // URL list.
                binding.tvCount.setText((position + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }

    @Override
    public void onClick(View view) {
        finishAfterTransition();
    }
}
