/*
 * Base for data-bound fragments. onCreateView inflates the layout from setLayoutResId, and once
 * the host activity is created the fragment calls initView and then initData. The host must be a
 * BaseActivity, because both onAttach overloads cast to it. The contact-id getters fall back to
 * the host's product-info cache. The class also mirrors the activity's loading dialog, JSON
 * parsing and request cancellation helpers.
 */
package com.calribex.guya.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.views.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    public abstract int setLayoutResId();
    public abstract void initView();
    public abstract void initData();

    public LoadingDialog dialog;
    /**
     * mActivity and mContext both hold the host cast to BaseActivity. onAttach(Context) sets
     * mActivity and onAttach(Activity) sets mContext.
     */
    public BaseActivity mActivity;
    public BaseActivity mContext;
    public B mViewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(inflater, setLayoutResId(), container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData, and both run after onCreateView has set mViewBinding.
        initView();
        initData();
    }

    //onAttach(Activity activity) 已废弃

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mContext = (BaseActivity) getContext();
    }

    public void requestFailed(Exception call) {

    }

    public void showLoading() {
        if (null == dialog) {
            dialog = new LoadingDialog(getActivity(), R.style.fx);
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Unlike the activity version, this does not store the user read from Room back into Constant,
     * so every call made while the cache is empty queries again. A newly created user here has no
     * balance set.
     */
    public UserEntity getUserInfo() {
        UserEntity mUserEntity = Constant.mUserEntity;
        if (null == mUserEntity) {
            final List<UserEntity> all = RoomDB.getInstance((this.mActivity).getApplication()).UserDao().getAll();
            if (all.size() > 0) {
                mUserEntity = all.get(0);
            } else {
                mUserEntity = new UserEntity();
            }
        }
        return mUserEntity;
    }

    /**
     * The id in Constant is used when it is not empty. Otherwise the value comes from the host's
     * product info, which may be read from Room on first use.
     */
    public String getWhatsId(){
        return TextUtils.isEmpty(Constant.ID_WHATS) ? mActivity.getProductInfo().getWhatsId() : Constant.ID_WHATS;
    }

    public String getServiceId(){
        return TextUtils.isEmpty(Constant.ID_SERVICE) ? mActivity.getProductInfo().getServiceId() : Constant.ID_SERVICE;
    }

    public <T> T parseData(final String resp, final Class<T> clazz, boolean isShowError) {
        T t = JsonUtil.parseJsonToBean(resp, clazz);
        if (null != t) {
            return t;
        }
        if (isShowError) {
            requestFailed(null);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Requests tagged with this fragment are cancelled after super.onDestroy has run.
        OkHttpUtils.getInstance().cancelTag(BaseFragment.this);
    }
}
