/*
 * Shows the screen that appears after a call ends. It parses call-end and invitation JSON from the
 * launching intent, copies the returned balance into the stored user record, and then fills either
 * a diamond top-up panel or a grid of recommended anchors loaded from the server. The follow
 * button starts from a check-follow request keyed by the invitation's call id. Its state is then
 * flipped by a main-thread EventBus String event. Clicks are dispatched by view id in onClick, and
 * a second EventBus event replaces the product that the buy button hands to the quick-pay list.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.call.CallNetUtils;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.adapter.SingleAdapter;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.vm.CallEndInfoBean;
import com.calribex.guya.chat.vm.PayChannelCallBean;
import com.calribex.guya.chat.vm.RecommendAnchorsBean;
import com.calribex.guya.databinding.ActivityCallEndBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CallEndActivity extends BaseActivity<ActivityCallEndBinding> implements View.OnClickListener {

    /**
     * Set once in initView from the stored balance and not changed afterwards.
     */
    public boolean isBuyDiamond = false;
    public SingleAdapter mAnchorAdapter;
    public SingleAdapter mDiamondAdapter;
    public String title;
    public String anchorId;
    /**
     * Follow state of the shown anchor: 0 means not followed and 1 means followed. It is written
     * by setFollowState and by the setAttention event handler.
     */
    public int attentionType = 0;
    /**
     * Product passed to the pay list by the buy button. It starts as the second entry of the
     * trimmed quick-diamond list and is replaced by buyDiamond events. It stays null if that list
     * has fewer than three items and no event arrives.
     */
    public GuYaProductInfo mProductInfo;
    /**
     * Alias of mViewBinding set in initView. The network callbacks and event handlers use it, so
     * they rely on initView having run.
     */
    public ActivityCallEndBinding endBinding;

    @Override
    public int getLayoutId() {
        return R.layout.a9;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.flymeOSStatusBarFontColor(R.color.ja);
        immersionBar.init();
        initView();
    }

    public final void initView() {
        endBinding = mViewBinding;
        // Transition names let these three views take part in a shared-element transition into
        // this screen.
        endBinding.inTop.ivUserCall.setTransitionName("callEnd");
        endBinding.inTop.tvNameCall.setTransitionName("callEndName");
        endBinding.inTop.tvIdEnd.setTransitionName("callEndId");
        endBinding.inTop.ivReportTop.setOnClickListener(this::onClick);
        endBinding.inTop.btnFollowAnchor.setOnClickListener(this::onClick);
        // initData saves the balance the call left first. A balance under 60 selects the top-up
        // layout (diamond packages and buy button); otherwise the recommended-anchors layout with
        // a confirm button is shown.
        initData();
        // Example: a saved balance of 45 gives true and the top-up panel, while exactly 60 gives
        // false and the anchors panel.
        isBuyDiamond = getUserInfo().getBalance() < 60;
        if (isBuyDiamond) {
            endBinding.llDiamond.setVisibility(View.VISIBLE);
            endBinding.inDiamondCallEndBottom.llBuyEnd.setOnClickListener(this::onClick);
            endBinding.inDiamondCallEndBottom.llCloseEnd.setOnClickListener(this::onClick);
            title = getString(R.string.ag);
            initDiamondData();
        } else {
            endBinding.llAnchor.setVisibility(View.VISIBLE);
            endBinding.llConfirmEnd.setVisibility(View.VISIBLE);
            endBinding.llConfirmEnd.setOnClickListener(this);
            title = getString(R.string.g9);
            getRecommendAnchors();
        }
        endBinding.inTop.tvCallMore.setText(title);
        endBinding.tvCallMore.setText(title);
    }

    public final void initData() {
        String callEndInfo = getIntent().getStringExtra("callEndInfo");
        // When parseData returns null, the top section binding is left unset.
        CallEndInfoBean callEndInfoBean = parseData(callEndInfo, CallEndInfoBean.class);
        if (callEndInfoBean != null) {
            endBinding.setTop(callEndInfoBean.getData());
        }
        String invitationInfo = getIntent().getStringExtra("invitationInfo");
        CallInvitationInfo callInvitationInfo = parseData(invitationInfo, CallInvitationInfo.class);
        // Bound even when null. anchorId then stays null, so setFollowState returns early and
        // report and follow receive null.
        endBinding.setCallinfo(callInvitationInfo);
        if (callInvitationInfo != null) {
            anchorId = callInvitationInfo.getCallId();
        }
        if (callEndInfoBean != null && callEndInfoBean.getData() != null) {
            UserEntity info = getUserInfo();
            // The server's post-call balance is cast to long before upUserInfo persists it.
            long balance = (long) callEndInfoBean.getData().getBalance();
            info.setBalance(balance);
            upUserInfo(info);
        }

        // The evaluation prompt needs isShowEvaluate to be true and a startCode extra of 0, which
        // is also the default when the extra is absent.
        if (GuYaCommonUtil.isShowEvaluate(CallEndActivity.this)&&getIntent().getIntExtra("startCode", 0)==0) {

            // The Timer fires on a background thread after 800 ms, so the dialog is posted back
            // through runOnUiThread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    CallEndActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HintDialogUtils.getInstance(CallEndActivity.this).firstEvaluate();

                        }
                    });
                }
            }, 800);


        }

        // Runs last because it needs anchorId, which is set above from the invitation.
        setFollowState(anchorId);
    }

    public final void initDiamondData() {
        List<GuYaProductInfo> mGuYaProductInfoList = getQuickDiamond();
        // Example: a list of 4 products drops the last, shows 3 in a two-column grid and
        // preselects index 1. With fewer than 3 items nothing is shown.
        if (!GuYaCommonUtil.isEmpty(mGuYaProductInfoList) && mGuYaProductInfoList.size() >= 3) {
            mGuYaProductInfoList.remove(mGuYaProductInfoList.size() - 1);
            mDiamondAdapter = new SingleAdapter(CallEndActivity.this, mGuYaProductInfoList, R.layout.cb);
            endBinding.inDiamondCallEndBottom.rlEndCallBottom.setAdapter(mDiamondAdapter);
            endBinding.inDiamondCallEndBottom.rlEndCallBottom.setLayoutManager(new GridLayoutManager(CallEndActivity.this, 2));
            mProductInfo = mGuYaProductInfoList.get(1);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    public void getRecommendAnchors() {
        // A failed request only prints the stack trace, so the anchors panel stays empty.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/common/recommend-anchors")).build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String response, int id) {
                LogUtils.d("getRecommendAnchors", response);
                RecommendAnchorsBean recommendAnchorsBean = parseData(response, RecommendAnchorsBean.class);
                // Nothing is shown when the bean or its data is missing.
                if (recommendAnchorsBean == null || recommendAnchorsBean.getData() == null) {
                    return;
                }
                mAnchorAdapter = new SingleAdapter(CallEndActivity.this, recommendAnchorsBean.getData().getAnchors(), R.layout.c1);
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                endBinding.inAnchorCallEndBottom.rlEndCallBottom.setLayoutManager(layoutManager);
                endBinding.inAnchorCallEndBottom.rlEndCallBottom.setAdapter(mAnchorAdapter);
            }
        });
    }

    public void setFollowState(String anchorId) {
        // Without an id no request is sent and the follow icon keeps its layout default.
        if (TextUtils.isEmpty(anchorId)) return;
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/user-info/check-follow")).addParams("followUid", anchorId).build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A "data" value of 0 means not followed, and any other value is treated as
                    // followed. A missing or non-integer field throws JSONException, which is
                    // caught and leaves the state unchanged.
                    int followState = jsonObject.getInt("data");
                    if (followState == 0) {
                        attentionType = 0;
                        endBinding.inTop.btnFollowAnchor.setImageResource(R.mipmap.ag);
                    } else {
                        attentionType = 1;
                        endBinding.inTop.btnFollowAnchor.setImageResource(R.mipmap.ae);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.na:
                //举报
                QMUIUtils.showReportAnchorBottomSheet(CallEndActivity.this, false, anchorId, 0);

                break;
            case R.id.cx:
                //关注主播
                if (attentionType!=0){
                    return;
                }
                // attentionType is always 0 at this point. The icon is not changed here; it
                // changes when the setAttention event arrives.
                CallNetUtils.getInstance().setAttention(anchorId, attentionType);
                break;
            case R.id.oz:
            case R.id.oy:
                //退出页面
                finish();
                break;
            case R.id.ov:
                // Sends whatever mProductInfo holds at click time, either the preselected package
                // or the last one received through buyDiamond.
                ShowPayQuickUtils.getInstance().showPayList(CallEndActivity.this,new PayChannelCallBean(0, mProductInfo));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAttention(String attention) {
        if (attentionType == 0) {
            attentionType = 1;
        } else {
            attentionType = 0;

        }
        endBinding.inTop.btnFollowAnchor.setImageResource(attentionType == 0 ? R.mipmap.ag : R.mipmap.ae);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyDiamond(GuYaProductInfo mProductInfo) {
        // Keeps the product chosen elsewhere so the next buy click uses it.
        this.mProductInfo = mProductInfo;
    }
}
