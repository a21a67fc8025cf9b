/*
 * Shows the settings screen and routes its taps to back, update check, terms and privacy pages,
 * and a hint dialog. A hidden run of taps on the app logo reveals the Facebook app signature. The
 * version label is built once in onCreate from a string resource and the app's version name.
 * buildFacebookKey keeps its tap count and window start time across calls in clickTimes and
 * latestFlagTime.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.FacebookSdk;
import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public ActivitySettingBinding binding;
    public int clickTimes = 0;
    public long latestFlagTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySettingBinding) mViewBinding;
        binding.clOutSetting.setOnClickListener(this);
        binding.clPolicySetting.setOnClickListener(this);
        binding.clUpdatesSetting.setOnClickListener(this);
        binding.ivBackSetting.setOnClickListener(this);
        binding.clServiceSetting.setOnClickListener(this);
        binding.appLogo.setOnClickListener(this);
        binding.tvVersion.setText(getString(R.string.f8) + " " + AppUtils.getVersionName(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.an;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.l1:
                finish();
                break;
            case R.id.fc:
                GuYaCommonUtil.updateVersion(this, true);
                break;
            case R.id.f8:
                //使用条款和服务协议
                WebActivity.webLaunch(binding.tv2Service.getText().toString().trim(), Constant.URL_TERM_SERVICE);
                break;
            case R.id.f2:
                //隐私权政策
                WebActivity.webLaunch(binding.tvPolicy.getText().toString().trim(), Constant.URL_PRIVACY_POLICY);
                break;
            case R.id.es:
                new HintDialogUtils(this).hintTextDialog(this, 1);
                break;
            case R.id.bm:
                // Only the fifth quick tap returns a key; any other tap yields an empty string and
                // nothing is shown.
                String sign = buildFacebookKey();
                if (!TextUtils.isEmpty(sign)) {
                    ToastUtils.show(sign);
                    Log.e("ddccdd", "fb key: " + sign);
                }

                break;
        }
    }

    public final String buildFacebookKey() {
        long currentTime = System.currentTimeMillis();
        // The window is measured from the first tap, because latestFlagTime is reset only when a
        // tap comes 3 seconds or more after it. Taps at 0, 0.5, 1, 1.5 and 2 s give counts 1 to 5,
        // and the fifth returns the key. A sixth tap within the window counts 6 and returns empty.
        if ((currentTime - latestFlagTime) < 3000L) {
            ++clickTimes;
            if (clickTimes == 5) {
                String key = FacebookSdk.getApplicationSignature(this);
                // Appends a padding "=", strips line breaks, and maps the URL-safe Base64
                // characters '-' and '_' to the standard '+' and '/'.
                key = key + "=";
                key = key.replaceAll("\n", "");
                key = key.replaceAll("-", "+");
                key = key.replaceAll("_", "/");
                return key;
            }
        } else {
            latestFlagTime = currentTime;
            clickTimes = 1;
        }
        return "";
    }
}
