/*
 * Wraps a call-history response as a list of CallRecordsDTO entries. Each entry serves as a
 * binding model: start time, duration and online state are converted to display text, and online
 * is also mapped to a color. click first works out the other party's id by comparing the caller
 * with the logged-in user held by CallRecordsActivity. It then opens that user's profile, or
 * starts a call or sends a hang-up record, using the same rule as AnchorwomanBean.
 */
package com.calribex.guya.chat.vm;

import android.view.View;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.ui.activity.CallRecordsActivity;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class CallRecordsBean extends BaseBean {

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

    public static class DataDTO extends BaseBean {

        private List<CallRecordsDTO> callRecords;

        public List<CallRecordsDTO> getCallRecords() {
            return callRecords;
        }

        public void setCallRecords(List<CallRecordsDTO> callRecords) {
            this.callRecords = callRecords;
        }

        /**
         * All numeric fields are primitives, so a missing online reads 0. That value counts as
         * callable in click and maps to the first color in getColor.
         */
        public static class CallRecordsDTO extends BaseBean {

            private long callerId;
            private long calleeId;
            private String nickName;
            private String avatar;
            private int age;
            private int gender;
            /**
             * Stored as a Date, but its getter returns formatted text, so bindings receive a
             * String rather than a Date.
             */
            private Date startTime;
            private int duration;
            private int chargePerMin;
            private int online;
            private String country;
            private int pageId;

            public long getCallerId() {
                return callerId;
            }

            public void setCallerId(long callerId) {
                this.callerId = callerId;
            }

            public long getCalleeId() {
                return calleeId;
            }

            public void setCalleeId(long calleeId) {
                this.calleeId = calleeId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickname) {
                this.nickName = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getStartTime() {
                // The display string comes from TimeUtils.formatTimeARGuYa. The raw Date is not
                // exposed by any getter.
                return TimeUtils.formatTimeARGuYa(this.startTime);
            }

            public void setStartTime(Date startTime) {
                this.startTime = startTime;
            }

            public String getDuration() {
                // The raw duration number stays internal, and bindings see only the text from
                // GuYaCommonUtil.getDuration.
                return GuYaCommonUtil.getDuration(this.duration);
            }

            public void setDuration(int duration) {
                this.duration = duration;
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

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public int getPageId() {
                return pageId;
            }

            public void setPageId(int pageId) {
                this.pageId = pageId;
            }

            public String getState() {
                return GuYaCommonUtil.getUserState(online);
            }

            public String getColor() {
                // Maps online to a color: 0 gives "#1EFF53", 1 gives "#FFC000", and any other
                // value, such as 2 or -1, gives "#E2CBFF".
                return this.online == 0 ? "#1EFF53" : 1 == this.online ? "#FFC000" : "#E2CBFF";
            }

            /**
             * The context is cast to CallRecordsActivity, so the handler works only inside that
             * activity.
             */
            public void click(View v) {
                String strUid = String.valueOf(this.calleeId);
                // The other party defaults to the callee. Example: with current uid 7, caller 7
                // and callee 9 keep "9", and caller 9 and callee 7 switch to "9".
                if (this.callerId != ((CallRecordsActivity)(v.getContext())).getUserInfo().getUid()) strUid = String.valueOf(this.callerId);
                switch (v.getId()) {
                    case R.id.e9:
                        // The profile is opened with followed always passed as 0, whatever the
                        // real follow state is.
                        PageStartInstance.showAnchorwoman(v.getContext(), strUid, this.nickName, this.age, 0, this.online, this.avatar);
                        break;
                    case R.id.lg:  //video
                        // Uses the same rule as the profile screen: states 0 and 1 place a call.
                        // Because online is a primitive here, there is no null case.
                        if (this.online == 0 || this.online == 1) {
                            PageStartInstance.getInstance().getCallPermissions(v.getContext(), new AnchorwomanBean.DataDTO(strUid, this.nickName, this.age, this.avatar));
                        } else {
                            // For any other state, sends a hang-up record with duration "00:00",
                            // then a text message, then shows a toast.
                            RongYunClientUtils.getInstance(v.getContext()).sendVideoMsgDelete(strUid, VideoCallStatusMessage.Status.MY_HANG_UP.getStatus(), "00:00");
                            RongYunClientUtils.getInstance(v.getContext()).sendTextMsg(strUid, v.getContext().getString(R.string.jy), 0, 1, true, null);
                            ToastUtils.show(R.string.cy);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
