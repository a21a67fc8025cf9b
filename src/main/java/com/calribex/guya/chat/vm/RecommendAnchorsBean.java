/*
 * Models the recommended-anchors response: code and result wrap a data object whose anchors list
 * holds one AnchorsDTO per anchor. Each AnchorsDTO exposes its fields and turns online into a
 * state text and a color string. It also handles clicks: the avatar and dialog views open the
 * anchor's page, and the call views start a permission-checked video call. When online is neither
 * 0 nor 1, the call views instead send a hang-up status message and a text message to that uid
 * through RongYunClientUtils and show a toast.
 */
package com.calribex.guya.chat.vm;

import android.view.View;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.RongYunClientUtils;

import java.util.List;

public class RecommendAnchorsBean {

    /**
     * code : 0
     * result : 1
     * data : {"anchors":[{"uid":1,"nickName":"android","avatar":"android","age":19,"online ":1}]}
     */

    private int code;
    private int result;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private List<AnchorsDTO> anchors;

        public List<AnchorsDTO> getAnchors() {
            return anchors;
        }

        public void setAnchors(List<AnchorsDTO> anchors) {
            this.anchors = anchors;
        }

        /**
         * Extends BaseBean and adds display getters and click handling to the parsed anchor
         * fields.
         */
        public static class AnchorsDTO extends BaseBean{
            /**
             * uid : 1
             * nickName : android
             * avatar : android
             * age : 19
             * online : 1
             */

            private int uid;
            private String nickName;
            private String avatar;
            private int gender;
            private int age;
            private int role; //角色
            private int chargePerMin;
            /**
             * Used by getState, getColor and the call check in click: 0 and 1 allow a call, and
             * any other value does not.
             */
            private int online;

            private String countryCode;
            private boolean vipMember;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public int getChargePerMin() {
                return chargePerMin;
            }

            public void setChargePerMin(int chargePerMin) {
                this.chargePerMin = chargePerMin;
            }

            public int getOnline() {
                return online;
            }

            public void setOnline(int online) {
                this.online = online;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public boolean isVipMember() {
                return vipMember;
            }

            public void setVipMember(boolean vipMember) {
                this.vipMember = vipMember;
            }

            /**
             * 用户在线状态
             */
            public String getState() {
                // The text comes from GuYaCommonUtil.getUserState, given the raw online value.
                return GuYaCommonUtil.getUserState(online);
            }

            public String getColor() {
                // Color string by online value: 0 gives "#1EFF53", 1 gives "#FFC000", and anything
                // else, such as 2 or -1, gives "#E2CBFF".
                return online == 0?"#1EFF53" : 1 == online?"#FFC000" : "#E2CBFF";
            }

            public void click(View view) {
                switch (view.getId()) {
                    case R.id.e4:  //e4 点击头像  ez  点击话框
                    case R.id.ez:
                        // Opens the anchor page with this anchor's current fields, with uid
                        // converted to a string.
                        PageStartInstance.showAnchorwoman(view.getContext(), String.valueOf(uid), nickName, age, 0, online, avatar);
                        break;
                    case R.id.kp://开始视频
                    case R.id.lf://开始视频
                        // Example: online 1 goes to the permission-checked call, while online 2
                        // takes the else branch.
                        if (online == 0 || online == 1) {
                            // Builds the call target from this anchor's own uid, nickName, age and
                            // avatar, the same DataDTO shape that ChatMsgBean builds for its video
                            // button.
                            PageStartInstance.getInstance()
                                    .getCallPermissions(view.getContext(),
                                            new AnchorwomanBean.DataDTO(String.valueOf(uid), nickName, Integer.valueOf(age), avatar));
                        } else {
                            // 主播不可呼叫：记录挂断消息并提示
                            RongYunClientUtils.getInstance(view.getContext()).sendVideoMsgDelete(String.valueOf(uid),VideoCallStatusMessage.Status.MY_HANG_UP.getStatus(),"00:00");
                            // Both messages go to the same uid: first the MY_HANG_UP status with
                            // "00:00", then the R.string.jy text, and the toast comes after both.
                            RongYunClientUtils.getInstance(view.getContext()).sendTextMsg(String.valueOf(uid), view.getContext().getString(R.string.jy), 0, 1, true, null);
                            ToastUtils.show(R.string.cy);
                        }
                        break;
                }
            }
        }
    }
}
