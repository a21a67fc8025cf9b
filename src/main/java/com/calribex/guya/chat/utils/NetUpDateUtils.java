/*
 * Wraps the app's server requests. Each one is built with OkHttpUtils against a path resolved by
 * Constant.getFullUrl and runs asynchronously with a GYCallBack, which receives the raw response
 * string or the failure. Results come back in several ways: some methods update shared objects
 * (the activity's user entity, a follow DTO and its icon), some write to the Room database, one
 * opens the call-end page, and others only log or forward to a caller-supplied callback. No method
 * returns a value, so callers learn outcomes only through these side effects. Instance methods are
 * reached through a holder singleton, while the main-page refresh is static.
 */
package com.calribex.guya.chat.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.AnchorEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.vm.AnchorwomanBean;
import com.calribex.guya.chat.vm.CallEndInfoBean;
import com.calribex.guya.chat.vm.QueryAnchorBean;
import com.calribex.guya.chat.vm.ResultBean;
import com.calribex.guya.chat.vm.UserInfoBean;
import com.calribex.guya.chat.vm.UserInfoParams;
import com.calribex.guya.databinding.FragmentUserBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class NetUpDateUtils {
    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialised, which the JVM
     * does once, so getInstance hands out the same object on every call.
     */
    public static class SingletonHolder {
        public static final NetUpDateUtils INSTANCE = new NetUpDateUtils();
    }

    public static NetUpDateUtils getInstance() {
        return NetUpDateUtils.SingletonHolder.INSTANCE;
    }
    ///更改用户信息
    public void upDateUserInfo(UserInfoParams userInfoParams) {
        // Sends the params serialised as a JSON body. On success the response is parsed into
        // ResultBean, and a toast appears only when its code is 0. Failures are dropped without
        // any feedback.
        OkHttpUtils
                .postString()
                .url(Constant.getFullUrl("/nuwa/guya/user-info/edit"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonUtil.parseBeanToJson(userInfoParams))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onSuccess(String response, int id) {
                        ResultBean categoryBean = JsonUtil.parseJsonToBean(response, ResultBean.class);
                        if (categoryBean.getCode() == 0) {
                            ToastUtils.show(R.string.er);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 更新主页面信息
     */
    public static void upDateUserInfo(BaseActivity baseActivity, FragmentUserBinding userBinding) {
        // Fetches basic profile data and copies seven fields onto the UserEntity that the activity
        // returns from getUserInfo. The updated entity is then passed back through upUserInfo. If
        // the response or its data is null, nothing is touched.
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/user-info/basic"))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        UserInfoBean userInfoBean = JsonUtil.parseJsonToBean(response, UserInfoBean.class);
                        if (null != userInfoBean) {
                            if (null != userInfoBean.getData()) {
                                UserEntity userEntity = baseActivity.getUserInfo();
                                UserInfoBean.DataDTO data = userInfoBean.getData();
                                userEntity.setVipStrExpiredDate(data.getVipExpiredDate());
                                userEntity.setVipMember(data.isVipMember());
                                userEntity.setBalance(data.getBalance());
                                userEntity.setTotalCost((long) data.getTotalCost());
                                userEntity.setAge(data.getAge());
                                userEntity.setAvatar(data.getAvatar());
                                userEntity.setNickName(data.getNickName());
                                baseActivity.upUserInfo(userEntity);
                                // The binding is optional, so callers without the user fragment
                                // can still refresh the entity; when given, it is updated after
                                // upUserInfo.
                                if (null != userBinding) {
                                    userBinding.setUser(userEntity);
                                }
                            }
                        }
                    }
                });
    }
    ///查询用户信息
    public void searchAnchor(Activity activity, IAnchorCallBack anchorCallBack, String uId) {
        // Looks up a user by targetUid. On failure the callback receives null. On success with
        // data, the callback gets an entity that includes age, and a second entity without age is
        // inserted through AnchorDao. When the parsed body or its data is null, neither the
        // callback nor the insert runs, so the caller hears nothing at all.
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/common/search-anchor"))
                .addParams("targetUid", uId)
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        if (null != anchorCallBack) {
                            anchorCallBack.anchorCallBack(null);
                        }
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // Parsing goes through BaseActivity.parseData, so the activity passed in
                        // must be a BaseActivity or this cast throws.
                        QueryAnchorBean queryAnchorBean = ((BaseActivity<?>) activity).parseData(response, QueryAnchorBean.class);
                        if (null != queryAnchorBean) {
                            if (null != queryAnchorBean.getData()) {
                                QueryAnchorBean.DataDTO data = queryAnchorBean.getData();
                                if (null != anchorCallBack) {
                                    anchorCallBack.anchorCallBack(new AnchorEntity(data.getNickName(), uId, data.getAvatar(),data.getAge()));
                                }
                                AnchorEntity anchorEntity = new AnchorEntity(data.getNickName(), uId, data.getAvatar());
                                RoomDB.getInstance(activity).AnchorDao().insert(anchorEntity);
                            }
                        }
                    }
                });
    }

    //添加关注
    public void setAttention(String uid, int type, AnchorwomanBean.DataDTO dataDTO, ImageView mainAttentionImg) {
        // Without the DTO there is no state to update, so no request is sent.
        if (null == dataDTO) {
            return;
        }
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/user-show/detail/follow"))
                .addParams("followUid", uid)
                .addParams("type", type + "")
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // Local state changes only after the server answers successfully, whatever
                        // the body says. With type 1 the fan count drops by one and followed
                        // becomes 0; any other type adds one and sets followed to 1. For example,
                        // fansNumber 10 with type 1 becomes 9.
                        if (1 == type) {//type=1取消关注
                            dataDTO.setFansNumber(dataDTO.getFansNumber() - 1);
                            dataDTO.setFollowed(0);
                            ToastUtils.show(R.string.er);
                        } else {
                            dataDTO.setFansNumber(dataDTO.getFansNumber() + 1);
                            dataDTO.setFollowed(1);
                            ToastUtils.show(R.string.es);
                        }
                        // The icon is chosen from the followed flag set just above, so it always
                        // matches the branch taken.
                        mainAttentionImg.setImageResource(dataDTO.getFollowed() ==0?R.mipmap.ag:R.mipmap.ae);
                    }
                });
    }

    //应答回调上报
    public void answeredMsg(String sid, String msgId) {
        // Reports that a robot chat message with this sid was answered; both outcomes are only
        // logged.
        LogUtils.d("hpy--上报应答话术" + msgId + "__" + sid);
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/robot/chat-msg/answered"))
                .addParams("sid", sid)
                .addParams("msgId", msgId)
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        LogUtils.d("hpy-", "上报失败" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        LogUtils.d("hpy-", "上报成功");
                    }
                });
    }

    //虚拟通话流程
    public void reportVirtualCallGuya(int callSoure, long startTime, String type) {
        LogUtils.d("hpy--上报虚拟通话:" + type);
        // Only calls whose source equals CALL_SOURCE_TYPE_SYSTEM are reported; any other source
        // stops after the log line. startTime is sent as the sid string, e.g. 1234 becomes "1234".
        if (callSoure == Constant.CALL_SOURCE_TYPE_SYSTEM) {
            OkHttpUtils
                    .get()
                    .url(Constant.getFullUrl("/nuwa/guya/robot/mock-call/report"))
                    .addParams("type", type)
                    .addParams("sid", startTime + "")
                    .build()
                    .execute(new GYCallBack() {
                        @Override
                        public void onFailure(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onSuccess(String response, int id) {
                        }
                    });
        }

    }

    public void completeCall(Activity activity, String channelId, String hangUpId, String invitationInfo) {
        // Tells the server the call on channelId has ended. If the response parses, the call-end
        // page opens with the raw response, the invitation info, callType 0 and startCode 0. That
        // helper also finishes this activity. A failure or an unparseable body shows the same
        // error toast instead.
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/call/complete"))
                .addParams("channelId", channelId)
                .addParams("hangUpId", hangUpId)
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.d("token-remoteUserLeft", e.getMessage());
                        ToastUtils.show(R.string.eg);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        CallEndInfoBean callEndInfoBean = JsonUtil.parseJsonToBean(response, CallEndInfoBean.class);
                        if (null != callEndInfoBean) {
                            // 通话结束页面
                            PageStartInstance.showCallEndIntent(activity, response, invitationInfo, 0, 0);
                        } else {
                            ToastUtils.show(R.string.eg);
                        }
                        LogUtils.d("token-remoteUserLeft", response);
                    }
                });
    }

    //主播暂停说话
    public void stopWordsMsgGuya(String sid, String msgId) {
        // Both ids are required; a null or empty value in either returns before any request is
        // made.
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/robot/chat-msg/pause"))
                .addParams("msgId", msgId)
                .addParams("sid", sid)
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        LogUtils.d("hpy--暂停回调", response);
                    }
                });
    }

    //拉去新人活动信息
    public void requestNewUserActivity(GYCallBack gyCallBack) {
        // Relays the result to the caller's callback with id 0. On failure it passes a null call
        // and a null exception, so the caller's onFailure must not dereference them.
        OkHttpUtils
                .get()
                .url(Constant.getFullUrl("/nuwa/guya/common/diamond-first-buying"))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        gyCallBack.onFailure(null, null, 0);
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        gyCallBack.onSuccess(response, 0);
                    }
                });
    }

    /**
     * Receives the looked-up entity, or null when the request fails.
     */
    public interface IAnchorCallBack {
        void anchorCallBack(AnchorEntity anchorEntity);
    }
}
