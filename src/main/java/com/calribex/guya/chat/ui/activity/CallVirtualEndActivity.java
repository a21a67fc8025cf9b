/*
 * End-of-call screen that shows the anchor and the duration passed in as intent extras and offers
 * diamond packages. initDiamondData drops the last quick-pay product, shows the rest in a
 * two-column grid, and preselects the second one. An event-bus product then replaces the
 * selection, and the buy button opens the payment list for whatever is selected.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.adapter.SingleAdapter;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.vm.PayChannelCallBean;
import com.calribex.guya.databinding.ActivityCallVirtualEndBinding;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallVirtualEndActivity extends BaseActivity implements View.OnClickListener {

    public ActivityCallVirtualEndBinding callVirtualBinding;
    public AnchorEntity anchorEntity;
    public SingleAdapter mDiamondAdapter;

    public GuYaProductInfo mProductInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDiamondData();
        callVirtualBinding.inDiamondCallEndBottom.llBuyEnd.setOnClickListener(this::onClick);
        callVirtualBinding.inDiamondCallEndBottom.llCloseEnd.setOnClickListener(this::onClick);
        callVirtualBinding.ivReportTop.setOnClickListener(this::onClick);
    }

    public final void initView() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.flymeOSStatusBarFontColor(R.color.ja);
        immersionBar.init();
        callVirtualBinding = (ActivityCallVirtualEndBinding) mViewBinding;
        // The anchor arrives as JSON built by the call screen from its name, id, portrait and age.
        anchorEntity = (AnchorEntity) parseData(getIntent().getStringExtra("anchor"), AnchorEntity.class);
        callVirtualBinding.setEnd(anchorEntity);
        callVirtualBinding.tvTimeEndTop.setText(getIntent().getStringExtra("callDuration"));
    }

    public final void initDiamondData() {
        List<GuYaProductInfo> quickDiamond = getQuickDiamond();
        // Needs at least three products. For example, four products become three tiles with index
        // 1 selected, while fewer than three leave the grid empty and mProductInfo null.
        if (GuYaCommonUtil.isEmpty(quickDiamond) || quickDiamond.size() < 3) return;
        quickDiamond.remove(quickDiamond.size() - 1);
        mDiamondAdapter = new SingleAdapter(this, quickDiamond, R.layout.cb);
        callVirtualBinding.inDiamondCallEndBottom.rlEndCallBottom.setAdapter(mDiamondAdapter);
        callVirtualBinding.inDiamondCallEndBottom.rlEndCallBottom.setLayoutManager(new GridLayoutManager(this, 2));
        mProductInfo = quickDiamond.get(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab;
    }

    @Override
    public void onClick(View view) {
        // Each registered view is told apart by id: one closes the screen, one opens payment for
        // mProductInfo, and one opens the report sheet for this anchor.
        switch (view.getId()) {
            case R.id.oy:
                finish();
                break;
            case R.id.ov:
                ShowPayQuickUtils.getInstance().showPayList(this, new PayChannelCallBean(0, mProductInfo));
                break;

            case R.id.na:
                QMUIUtils.showReportAnchorBottomSheet(this, false, anchorEntity.getId(), 1);
                break;
        }
    }


    /**
     * Back simply closes the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyDiamond(GuYaProductInfo productInfo) {
        mProductInfo = productInfo;
    }
}
