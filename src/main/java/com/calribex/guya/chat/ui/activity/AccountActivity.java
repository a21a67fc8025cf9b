/*
 * Login screen taking an account and a password. The close control ends the screen. The login
 * control checks both fields and hands them, with the account login path, to LoginActivity.login.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.databinding.ActivityAccountBinding;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Account and password login; empty fields are refused before any request.
 */
public class AccountActivity extends BaseActivity<ActivityAccountBinding> implements View.OnClickListener {

    public ActivityAccountBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.a2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewBinding is filled by super.onCreate, so this copy and the listener setup must come
        // after that call.
        binding = mViewBinding;
        binding.ivFinishAccountLogin.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handlers are chosen by view id, so these ids must match the two views that were given
        // this listener.
        switch (v.getId()) {
            case R.id.m2:
                finish();
                break;
            case R.id.a05:
                String account = getViewString(binding.etAccountLogin);
                String password = getViewString(binding.etPasswordLogin);
                // TextUtils.isEmpty treats null and "" alike; input made only of spaces still
                // passes.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    ToastUtils.show(R.string.account_empty);
                    return;
                }
                // The keys account and password become the parameters of the login request.
                Map<String, String> params = new HashMap<>();
                params.put("account", account);
                params.put("password", password);
                LoginActivity.login(this, "/nuwa/guya/login/account", params);
                break;
        }
    }
}
