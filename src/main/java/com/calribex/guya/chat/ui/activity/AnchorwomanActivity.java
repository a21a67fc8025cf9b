/*
 * Profile screen for one anchor, identified by the anchorId extra. It first shows the profile
 * object passed in the intent, then requests the full profile and the video list. A successful
 * profile reply replaces the shown data through setAnchor; the video reply is kept for the video
 * list screen. Follow, unfollow and back actions arrive as EventBus events. Follow and unfollow
 * act only while this screen is resumed, and back only when the event carries the exact object now
 * shown.
 */
package com.calribex.guya.chat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.adapter.SelfGuYaAdapter;
import com.calribex.guya.chat.utils.GlideGuYaUtils;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.views.LoadWebP;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.VideoListBean;
import com.calribex.guya.databinding.ActivityAnchorwomanBinding;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播详情：资料、照片、相册、视频、礼物墙；按钮点击由 AnchorwomanBean.DataDTO.click 处理并经 EventBus 回到这里。
 */
public class AnchorwomanActivity extends BaseActivity<ActivityAnchorwomanBinding> {

    /**
     * anchorId is sent as viewedId with both requests and passed on to the image and video
     * screens.
     */
    public String anchorId;
    /**
     * anchor is the object now bound. It starts as the intent's copy and is replaced by each
     * successful detail reply, which decides the identity check in backAnchor.
     */
    public AnchorwomanBean.DataDTO anchor;
    /**
     * Stays null until the video request succeeds, and until then the video click handler does
     * nothing.
     */
    public VideoListBean videoListBean;

    @Override
    public int getLayoutId() {
        return R.layout.a4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        anchorId = getIntent().getStringExtra("anchorId");
        // The topic list uses a flexbox layout manager, so topic items wrap across lines.
        mViewBinding.rlSelf.setLayoutManager(new FlexboxLayoutManager(this));
        // The launcher's data shows at once; the backend detail replaces it.
        setAnchor((AnchorwomanBean.DataDTO) getIntent().getSerializableExtra("AnchorwomanBean"));
        // Reads anchor at click time, so taps after the detail reply open the newer image list;
        // the list is copied into a new ArrayList for the image screen.
        mViewBinding.bannerTopAnchorwoman.setOnPageClickListener((view, position) -> {
            if (anchor.getImgUrls() != null)
                PageStartInstance.getInstance().startImageGuYa(this, anchorId, position, new ArrayList<>(anchor.getImgUrls()));
        });
        // A single listener serves the "more" link and the three preview images.
        View.OnClickListener openVideos = v -> {
            if (videoListBean == null) return;
            Intent intent = new Intent(this, VideoListActivity.class);
            intent.putExtra("video", videoListBean);
            intent.putExtra("id", anchorId);
            startActivity(intent);
        };
        mViewBinding.tvMediaMore.setOnClickListener(openVideos);
        mViewBinding.iv4.setOnClickListener(openVideos);
        mViewBinding.iv5.setOnClickListener(openVideos);
        mViewBinding.iv6.setOnClickListener(openVideos);
        // Both requests run at the same time and can finish in either order; each one updates only
        // its own part of the screen.
        getAnchorDetail();
        getVideoList();
    }

    /**
     * Rebinds everything derived from the profile: the layout variable, a new topic adapter and
     * the country icon. A second call therefore fully replaces the first.
     */
    public final void setAnchor(AnchorwomanBean.DataDTO dto) {
        anchor = dto;
        mViewBinding.setAnchor(dto);
        mViewBinding.rlSelf.setAdapter(new SelfGuYaAdapter(dto.getTopics()));
        GlideGuYaUtils.loadImageGuYa(this, mViewBinding.ivAnchor, dto.getCountryIcon());
        // 0/1 可呼叫：动态呼叫图标
        Integer online = dto.getOnline();
        if (online != null && (online == 0 || online == 1)) {
            LoadWebP.loadWebPImage(this, mViewBinding.ivCall, R.mipmap.fz);
        } else {
            // A null online value, or any value other than 0 or 1, falls through to the still call
            // icon.
            mViewBinding.ivCall.setImageResource(R.mipmap.fv);
        }
    }

    public final void getAnchorDetail() {
        // Sends viewedId as a query parameter. Failures are ignored, so the intent's data stays on
        // screen.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/user-show/detail")).addParams("viewedId", anchorId).build().execute(new GYCallBack() {
            @Override
            public void onSuccess(String response, int id) {
                AnchorwomanBean bean = parseData(response, AnchorwomanBean.class, false);
                // A reply without data leaves the current anchor untouched.
                if (bean != null && bean.getData() != null) setAnchor(bean.getData());
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
            }
        });
    }

    public final void getVideoList() {
        // Same request against the videos path; on failure videoListBean stays null and the video
        // controls stay inert.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/user-show/detail/videos")).addParams("viewedId", anchorId).build().execute(new GYCallBack() {
            @Override
            public void onSuccess(String response, int id) {
                VideoListBean bean = parseData(response, VideoListBean.class, false);
                if (bean != null && bean.getData() != null) {
                    // Keeps the whole bean, not only its data list, because the video screen is
                    // started with it as an extra.
                    videoListBean = bean;
                    mViewBinding.setVideos(bean.getData());
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Returns null until the video reply has arrived.
     */
    public VideoListBean getVideoListBean() {
        return videoListBean;
    }

    /**
     * EventBus is process-wide and several profiles can be stacked; only the one on screen acts.
     */
    public final boolean isOnTop() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    // 返回按钮（iv_back_anchor）发出的是当前主播数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backAnchor(AnchorwomanBean.DataDTO dto) {
        // Compares by reference, not equals. A profile whose anchor was replaced by a detail reply
        // ignores an event carrying the older object, and other profiles stacked underneath stay
        // open.
        if (dto == anchor) finish();
    }

    // 关注按钮（btn_follow_anchor，仅未关注时发出）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followAnchor(AnchorwomanBean.DataDTO.GiftWalls giftWalls) {
        // The giftWalls argument is not used; its type alone selects this handler. Follow passes 0
        // as the second argument, and unfollow passes 1.
        if (isOnTop()) NetUpDateUtils.getInstance().setAttention(anchorId, 0, anchor, mViewBinding.btnFollowAnchor);
    }

    // 更多菜单第 3 行：取消关注
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unfollowAnchor(AnchorwomanBean bean) {
        // As with follow, only the event type matters; the bean's content is ignored.
        if (isOnTop()) NetUpDateUtils.getInstance().setAttention(anchorId, 1, anchor, mViewBinding.btnFollowAnchor);
    }
}
