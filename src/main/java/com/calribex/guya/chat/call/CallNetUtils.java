/*
 * Sends three call-related HTTP requests through OkHttpUtils and reports the results either only
 * to the log or through the EventBus default bus. requestChannel posts a CreateCallBean on both
 * outcomes, so subscribers must tell failure apart by the bean's missing data. setAttention posts
 * an empty String on success and posts nothing on failure.
 */
package com.calribex.guya.chat.call;

import android.text.TextUtils;

import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.utils.JsonUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class CallNetUtils {

    public static class SingletonHolder {
        public static final CallNetUtils INSTANCE = new CallNetUtils();
    }

    public static CallNetUtils getInstance() {
        return CallNetUtils.SingletonHolder.INSTANCE;
    }

    /**
     * Called after a local cancel. An empty channel id sends nothing, and both outcomes are only
     * logged.
     */
    public void cancelCall(String channelId) {
        if (TextUtils.isEmpty(channelId)) return;
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/call/cancel"))
                .addParams("channelId", channelId)
                .build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.d("rtm-match-取消通话onFailure", channelId);
            }

            @Override
            public void onSuccess(String response, int id) {
                LogUtils.d("rtm-match-取消通话成功", channelId);
            }
        });
    }

    /**
     * 等待发起呼叫请求[主叫]
     */
    public void requestChannel(int callType, Long calleeId) {
        // callerRole is always Constant.CALLER_ROLE here, and the params travel as a JSON body.
        CreateCallParams params = new CreateCallParams(callType, Constant.CALLER_ROLE, calleeId);
        OkHttpUtils.postString().url(Constant.getFullUrl("/nuwa/guya/call/create"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonUtil.parseBeanToJson(params))
                .build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Posted without data: no channel was created.
                EventBus.getDefault().post(new CreateCallBean());
            }

            @Override
            public void onSuccess(String response, int id) {
                // Posted as its bean: the follow result below is posted as a String.
                EventBus.getDefault().post(JsonUtil.parseJsonToBean(response, CreateCallBean.class));
            }
        });
    }


    /**
     * 设置关注和取消
     */
    public void setAttention(String followUid, int type) {
        // type is sent as its decimal string; subscribers to String events on the default bus
        // receive the empty-string success signal.
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/user-show/detail/follow"))
                .addParams("followUid", followUid)
                .addParams("type", type + "")
                .build().execute(new GYCallBack() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String response, int id) {
                EventBus.getDefault().post("");
            }
        });
    }
}
