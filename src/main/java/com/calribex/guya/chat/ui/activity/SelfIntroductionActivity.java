/*
 * Edits the user's self-introduction. The screen is prefilled from the "content" extra, and saving
 * sends the text as the intro field of a profile update and returns it to the caller.
 */
package com.calribex.guya.chat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.vm.UserInfoParams;
import com.calribex.guya.databinding.ActivitySelfIntroductionBinding;

public class SelfIntroductionActivity extends BaseActivity implements View.OnClickListener {

    public ActivitySelfIntroductionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySelfIntroductionBinding) mViewBinding;
        binding.ivBackSelf.setOnClickListener(this);
        binding.tvSaveSelf.setOnClickListener(this);

        String editTrim = getIntent().getStringExtra("content");
        // A null or empty extra leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(editTrim)) {
            binding.etSelf.setText(editTrim);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.am;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l0:
                finish();
                break;
            case R.id.a17:
                String introTrim = getViewString(binding.etSelf);
                UserInfoParams infoParams = new UserInfoParams();
                infoParams.setIntro(introTrim);
                // The screen does not wait on the update call; the text goes back to the caller in
                // "str" with result code 999 and the screen finishes at once.
                NetUpDateUtils.getInstance().upDateUserInfo(infoParams);
                Intent data = new Intent();
                data.putExtra("str", introTrim);
                setResult(999, data);
                finish();
                break;
        }
    }

}
