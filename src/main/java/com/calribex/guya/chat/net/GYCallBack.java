package com.calribex.guya.chat.net;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.ui.activity.LoginActivity;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.Tips;
import com.calribex.guya.chat.vm.ResultBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Base for string callbacks that first reads the reply's result code and routes it before
 * subclasses see it.
 */
public abstract class GYCallBack extends StringCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure(call, e, id);
    }

    @Override
    public void onResponse(String response, int id) {
        // A null parse result ends here silently, with neither onSuccess nor onFailure called.
        ResultBean resultBean = JsonUtil.parseJsonToBean(response, ResultBean.class);
        if (resultBean != null) {
            if (resultBean.getCode() == 0) {
                onSuccess(response, id);
            } else if (5001 == resultBean.getCode()) {
                LoginActivity.launch();
            } else if (5404 == resultBean.getCode()) {
                // Code 5404 calls onFailure with a null call, a null exception and id 0, so
                // implementations must accept nulls.
                onFailure(null, null, 0);
                Tips.showToastView();
            } else {
                // Any other nonzero code shows the server message and then calls onFailure
                // with a null call and an exception that carries the message.
                ToastUtils.show(resultBean.getMsg());
                onFailure(null, new Exception(resultBean.getMsg()), id);
            }
        }
    }

    /**
     * on Failure
     *
     * @param call
     * @param e
     * @param id
     */
    public abstract void onFailure(Call call, Exception e, int id);


    /**
     * success
     *
     * @param response
     * @param id
     */
    public abstract void onSuccess(String response, int id);
}
