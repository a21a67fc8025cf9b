/*
 * Models a server response whose data holds a list of user entries, and lets each entry handle
 * clicks and supply display values. The outer bean carries msg, message, code and result next to
 * data, DataDTO wraps the list, and UserShowsDTO holds one user's fields. Its click method either
 * opens the user's page, starts the call-permission flow, or sends a hang-up status and a text
 * message, depending on the view id and on online. The static image helpers, getColor and getState
 * turn raw field values into images, colors and text for display.
 */
package com.calribex.guya.chat.vm;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.utils.GlideGuYaUtils;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.RongYunClientUtils;

import java.util.List;

public class RecommendBean extends BaseBean {

    private String msg;
    private String message;
    private int code;
    private int result;
    private DataDTO data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    /**
     * Only wraps the userShows list, which stays null until setUserShows is called.
     */
    public static class DataDTO extends BaseBean {
        private List<UserShowsDTO> userShows;

        public List<UserShowsDTO> getUserShows() {
            return userShows;
        }

        public void setUserShows(List<UserShowsDTO> userShows) {
            this.userShows = userShows;
        }

        /**
         * One user entry. The online value drives the click branch and the display helpers
         * getColor, getImageView3 and getState, so a change to its value range has to be made in
         * all of them.
         */
        public static class UserShowsDTO extends BaseBean {

            private int age;
            private int followed;
            private String uid;
            private String nickName;
            private String role;
            private String avatar;
            private int online;
            private String countryCode;
            private String countryIcon;
            private String pageId;
            private String chargePerMin;
            private List<String> tops;
            private List<String> topUrls;
            private String intro;
            private String gender;
            private String balance;
            private String region;

            /**
             * A null or empty intro is replaced by the g6 string resource, so callers get resource
             * text instead of nothing. MxApplication.context must already be set when this runs.
             */
            public String getIntro() {
                return TextUtils.isEmpty(intro)
                        ? MxApplication.context.getString(R.string.g6) : intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public List<String> getTopUrls() {
                return topUrls;
            }

            public void setTopUrls(List<String> topUrls) {
                this.topUrls = topUrls;
            }

            public List<String> getTops() {
                return tops;
            }

            public void setTops(List<String> tops) {
                this.tops = tops;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getFollowed() {
                return followed;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setFollowed(int followed) {
                this.followed = followed;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getChargePerMin() {
                return chargePerMin;
            }

            public void setChargePerMin(String chargePerMin) {
                this.chargePerMin = chargePerMin;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }



            public void setCountryIcon(String countryIcon) {
                this.countryIcon = countryIcon;
            }

            public String getPageId() {
                return pageId;
            }

            public void setPageId(String pageId) {
                this.pageId = pageId;
            }


            /**
             * Dispatches on the clicked view's id, and any id other than the three below does
             * nothing. The ez view opens the user's page with the fields stored here, while kp and
             * lf share one call path.
             */
            public void click(View v) {
                switch (v.getId()){
                    case R.id.ez:
                        PageStartInstance.showAnchorwoman(v.getContext(), uid,nickName,age,followed,online,avatar);
                        break;
                    case R.id.kp:
                    case R.id.lf:
                        // Only online values 0 and 1 lead to the call-permission flow; online 2,
                        // for example, falls through to the messaging steps below. The break sits
                        // inside the if, so the two paths never both run.
                        if(online==0||online==1){
                            PageStartInstance.getInstance().getCallPermissions(v.getContext(),
                                    new AnchorwomanBean.DataDTO(String.valueOf(uid), nickName, age, avatar));
                            break;
                        }
                        // Not reachable: hang up and leave a message instead of calling
                        RongYunClientUtils.getInstance(v.getContext()).sendVideoMsgDelete(uid, VideoCallStatusMessage.Status.MY_HANG_UP.getStatus(), "00:00");
                        RongYunClientUtils.getInstance(v.getContext()).sendTextMsg(uid, v.getContext().getString(R.string.jy), 0, 1, true, null);
                        ToastUtils.show(R.string.cy);
                        break;
                }

            }

            /**
             * A null or empty url shows the du mipmap. Otherwise Glide loads the url, and the
             * view's context is cast to Activity, so the view must be hosted directly in an
             * Activity.
             */
            public static void getImageView(ImageView view, String url) {
                if(TextUtils.isEmpty(url)){
                    view.setImageResource(R.mipmap.du);
                }else        GlideGuYaUtils.loadImageGuYa((Activity) view.getContext(),view,url);
            }

            public static void getImageView2(ImageView view, int url) {
                view.setImageResource(url);
            }

            /**
             * Treats url as a resource id written as decimal text: "123" is parsed and set as 123.
             * Empty input returns early, and text that fails to parse is ignored because the
             * exception is swallowed, so in both cases the current image stays.
             */
            public static void getImageView2(ImageView view, String url) {
                if(TextUtils.isEmpty(url))return;
                try {
                    view.setImageResource(Integer.parseInt(url));
                }catch (Exception v){}
            }

            /**
             * Maps state 0 to f_, 1 to f8 and every other value to f9, the same split on 0 and 1
             * that getColor uses.
             */
            public static void getImageView3(ImageView view, int state) {
                view.setImageResource(state == 0 ? R.mipmap.f_
                        : (1 == state ? R.mipmap.f8 : R.mipmap.f9));
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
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

            public int getOnline() {
                return online;
            }

            /**
             * The display text for online is produced by GuYaCommonUtil.getUserState, not here.
             */
            public String getState(){
                return GuYaCommonUtil.getUserState(online);
            }
            /**
             * Returns a hex color string: online 0 gives #1EFF53, 1 gives #FFC000, and any other
             * value gives #E2CBFF.
             */
            public String getColor() {
                return online == 0 ? "#1EFF53" :
                        (1 == online ? "#FFC000" : "#E2CBFF");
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

            /**
             * Returns the stored countryIcon string typed as Object, so callers must cast it to
             * use it as a String.
             */
            public Object getCountryIcon() {
                return countryIcon;
            }


        }
    }
}
