/*
 * Starts a session: Google or Facebook sign-in goes through thirdLogin, and the account screen and
 * the terms page are opened from here. login posts the parameters as JSON, stores the returned uid
 * and token in Constant, SharedPreferences and the Room local cache, then hands over to
 * AppUtils.rootStart. launch does the reverse: it clears the same token stores and the cached user
 * and product data, then reopens this screen on a fresh task.
 */
package com.calribex.guya.chat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.LocalCacheEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.utils.AppActivityStack;
import com.calribex.guya.chat.utils.AppUtils;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.SPUtils;
import com.calribex.guya.databinding.ActivityLoginBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import signin.SignInStandIn;

/**
 * Login screen: Google / Facebook sign-in, or the account screen; the agreement text opens the terms page.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    public ActivityLoginBinding binding;

    /**
     * Ends the current session and opens the login screen from any context.
     */
    public static void launch() {
        Context context = MxApplication.context;
        // Every copy of the session is wiped before any screen changes: memory, preferences and
        // the Room cache.
        Constant.LOGIN_TOKEN = "";
        Constant.mUserEntity = null;
        Constant.mProductInfo = null;
        Constant.mProductEntity = null;
        SPUtils.put(context, Constant.TOKEN, "");
        RoomDB.getInstance(context).LocalCacheDao().deleteLocalCache();
        // Together with CLEAR_TASK below, this leaves no earlier screen on the back stack.
        AppActivityStack.create().finishAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Posts a login request; on success the token is stored and the app goes on as SplashActivity does.
     */
    public static void login(BaseActivity<?> activity, String path, Map<String, String> params) {
        // Any BaseActivity can call this; path picks the endpoint and params are serialised as the
        // JSON body.
        OkHttpUtils.postString()
                .url(Constant.getFullUrl(path))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonUtil.parseBeanToJson(params))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // Network failures go to the caller's requestFailed.
                        activity.requestFailed(e);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // 保存token，SplashActivity与Constant.getLoginToken从这里读取
                        try {
                            // The reply must hold data.uid and data.token. If either is missing,
                            // the JSONException path reports the failure and rootStart is not
                            // called.
                            JSONObject data = new JSONObject(response).getJSONObject("data");
                            LocalCacheEntity entity = new LocalCacheEntity();
                            entity.setUid(data.getLong("uid"));
                            entity.setToken(data.getString("token"));
                            // The token is in memory before rootStart's requests run.
                            Constant.LOGIN_TOKEN = entity.getToken();
                            SPUtils.put(activity, Constant.TOKEN, entity.getToken());
                            RoomDB.getInstance(activity).LocalCacheDao().insert(entity);
                        } catch (JSONException e) {
                            activity.requestFailed(e);
                            return;
                        }
                        // 与启动页相同的流程：基础数据，然后首页
                        AppUtils.rootStart(activity);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mViewBinding;
        binding.flUser.setOnClickListener(this);
        binding.imageViewG.setOnClickListener(this);
        binding.imageViewF.setOnClickListener(this);
        binding.loginTvAgreement.setOnClickListener(this);
    }

    public final void thirdLogin(String type) {
        // The account's openId and nickName are sent, together with the provider type, to the
        // third-party login path.
        SignInStandIn account = SignInStandIn.signIn(this, type);
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("openId", account.openId);
        params.put("nickName", account.nickName);
        login(this, "/nuwa/guya/login/third", params);
    }

    @Override
    public void onClick(View v) {
        // Each case id is matched against the clicked view's id; a click from any other view does
        // nothing.
        switch (v.getId()) {
            case R.id.ib:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.jg:
                thirdLogin("google");
                break;
            case R.id.jf:
                thirdLogin("facebook");
                break;
            case R.id.pq:
                //使用条款和服务协议
                WebActivity.webLaunch(binding.loginTvAgreement.getText().toString().trim(), Constant.URL_TERM_SERVICE);
                break;
        }
    }
}
