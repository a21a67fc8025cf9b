/*
 * Shows a three-column grid of videos taken from the serialized "video" intent extra, and opens a
 * video dialog for whichever item is tapped. The window is marked secure, the grid adapter reports
 * taps back to this activity, and the back icon closes the screen. The layout is supplied to the
 * base class through getLayoutId, and onCreate reads the already inflated binding from
 * mViewBinding.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.adapter.SingleAdapter;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.VideoListBean;
import com.calribex.guya.databinding.ActivityVideoListBinding;

public class VideoListActivity extends BaseActivity implements IOnClickListener, View.OnClickListener {
    public ActivityVideoListBinding binding;
    public SingleAdapter adapter;
    public VideoListBean videoListBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = (ActivityVideoListBinding) mViewBinding;
        // The "video" extra must be present: a missing extra gives null here, and getData() on the
        // next line would throw a NullPointerException.
        videoListBean = (VideoListBean) getIntent().getSerializableExtra("video");
        adapter = new SingleAdapter(this, videoListBean.getData().getVideos(), R.layout.cs);
        binding.rlVideoList.setAdapter(adapter);
        binding.rlVideoList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setItemOnClick(this);
        binding.ivBackVideo.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ap;
    }

    /**
     * Only ivBackVideo registers this listener, so every click that arrives here closes the
     * screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void IOnClickListener(View.OnClickListener onClickListener, OnClickBean onClickBean) {
        // The dialog gets the tapped item's name, but the "id" always comes from the launching
        // intent, so it is the same for every item in the grid.
        new QMUIUtils().videoDialog(this, onClickBean.getName(), getIntent().getStringExtra("id"));
    }

    /**
     * Long presses on grid items are deliberately ignored.
     */
    @Override
    public void IOnLongClickListener(View.OnLongClickListener onLongClickListener, OnClickBean onClickBean) {

    }
}
