/*
 * Gates app start on the storage write permission, then decides between login and loading startup
 * data. If permission is denied, a dialog that cannot be dismissed sends the user to system
 * settings and sets isStartSetting, so onResume asks again on return. Once granted, loadData looks
 * for a login token, first in shared preferences and then in the local Room cache, and either
 * opens login or calls getBasicData. getBasicData fetches the basic-data endpoint for the current
 * language and hands the parsed data, with the request start time, to CacheBasicData. A failed
 * request or empty data shows a restart hint.
 */
package com.calribex.guya.chat.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.CacheBasicData;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.LocalCacheEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.chat.utils.TimeUtils;
import com.calribex.guya.chat.vm.BasicBean;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class SplashActivity extends BaseActivity<ViewDataBinding> {

    public RxPermissions rxPermissions;
    /**
     * Set only when the user is sent to system settings, and cleared before the permission is
     * requested again.
     */
    public boolean isStartSetting = false;
    /**
     * Time the basic-data request began, passed to cacheBasicData along with the response data.
     */
    public long waitTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBar();
        rxPermissions = new RxPermissions(this);
        requestSDWritePermission();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ao;
    }

    public final void requestSDWritePermission() {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        loadData();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                        builder.setCancelable(false);
                        String permissionTips = getString(R.string.eu);
                        builder.setMessage(permissionTips);
                        builder.setPositiveButton(getString(R.string.ep), (DialogInterface dialog, int which) -> {
                            AppUtils.startSetting(SplashActivity.this);
                            isStartSetting = true;
                        });
                        builder.show();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a return from the settings screen retries the request; ordinary resumes do not
        // prompt again.
        if (isStartSetting) {
            isStartSetting = false;
            requestSDWritePermission();
        }
    }

    public final void loadData() {
        //token在内存没有，去查询缓存
        Constant.LOGIN_TOKEN = (String) SPUtils.get(this, Constant.TOKEN, "");
        if (TextUtils.isEmpty(Constant.LOGIN_TOKEN)) {
            List<LocalCacheEntity> entities = RoomDB.getInstance(this).LocalCacheDao().getAll();
            // Only the first cached entity's token is checked. When it is present, startup
            // continues to getBasicData even though LOGIN_TOKEN stays empty here.
            if (!GuYaCommonUtil.isEmpty(entities) && !TextUtils.isEmpty(entities.get(0).getToken())) {
                getBasicData();
            } else {
                LoginActivity.launch();
            }
        } else {
            getBasicData();
        }
    }

    public final void getBasicData() {
        waitTime = TimeUtils.getCurrentTimeInLong();
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/common/basic-data"))
                .addParams("lang", Constant.LANG).build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                e.printStackTrace();
                // A network failure and a response without data both show the same restart hint.
                new HintDialogUtils(SplashActivity.this).noDataHintReStart();
            }

            @Override
            public void onSuccess(String response, int id) {
                BasicBean basicBean = parseData(response, BasicBean.class, false);
                // A null bean or null data falls through to the restart hint instead of being
                // cached.
                if (basicBean != null && basicBean.getData() != null) {
                    CacheBasicData cacheBasicData = new CacheBasicData();
                    cacheBasicData.cacheBasicData(SplashActivity.this, basicBean.getData(), waitTime);
                } else {
                    new HintDialogUtils(SplashActivity.this).noDataHintReStart();
                }
            }
        });
    }
}
