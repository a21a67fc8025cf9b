/*
 * Carries a profile response (code, result, msg, message) whose DataDTO acts as the data-binding
 * model and the click handler for the anchorwoman screen. DataDTO extends BaseBean, so setFollowed
 * and setFansNumber push change notices to bound views. Static binding adapters fill the follow
 * icon, a picture banner and a four-column gift grid from bound values. click dispatches on the
 * tapped view's id. It starts a call or sends a hang-up record, posts EventBus events, opens chat,
 * the photo viewer, the report sheet or the album page, or switches between gift and photo tabs.
 * The tabs are switched through the AnchorwomanActivity's mViewBinding and its video list.
 */
package com.calribex.guya.chat.vm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.toast.ToastUtils;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.GuYaCommonUtil;
import com.calribex.guya.chat.message.VideoCallStatusMessage;
import com.calribex.guya.chat.ui.activity.AnchorwomanActivity;
import com.calribex.guya.chat.ui.activity.MyPhotoActivity;
import com.calribex.guya.chat.ui.adapter.SingleAdapter;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.QMUIUtils;
import com.calribex.guya.chat.utils.RongYunClientUtils;
import com.calribex.guya.chat.views.ImageHolderCreator;
import com.calribex.guya.databinding.ActivityAnchorwomanBinding;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnchorwomanBean extends BaseBean {

    /**
     * code and result default to 0. msg and message are typed as Object, so callers must check
     * their runtime type before they use them.
     */
    private int code;
    private int result;
    private Object msg;
    private Object message;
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

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Serializable as well as observable. The same instance feeds layout bindings, receives
     * click(), and is posted on the EventBus by the follow button.
     */
    public static class DataDTO extends BaseBean implements Serializable {

        /**
         * followed and online are boxed and stay null when absent. click treats a null in either
         * as matching none of its tested values.
         */
        private String uid;
        private String nickName;
        private Integer age;
        private Integer gender;
        private String intro;
        private String countryCode;
        private String countryIcon;
        private Integer followed;
        private Integer online;
        private String avatar;
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Any of these lists may be null. The tab handlers in click check albumResUrls and
         * giftWalls for null and empty before they reveal a section.
         */
        private List<String> albumResUrls;
        private List<GiftWalls> giftWalls;
        private List<String> topics;
        private List<String> imgUrls;
        private int fansNumber;

        public List<GiftWalls> getGiftWalls() {
            return giftWalls;
        }

        public void setGiftWalls(List<GiftWalls> giftWalls) {
            this.giftWalls = giftWalls;
        }

        public DataDTO() {
        }

        /**
         * Builds a call or chat target with only these four fields set. The rest stay null, and
         * fansNumber stays 0.
         */
        public DataDTO(String uid, String nickName, Integer age, String avatar) {
            this.uid = uid;
            this.nickName = nickName;
            this.age = age;
            this.avatar = avatar;
        }

        /**
         * Same as the four-argument form but also sets followed and online.
         */
        public DataDTO(String uid, String nickName, Integer age, Integer followed, Integer online, String avatar) {
            this.uid = uid;
            this.nickName = nickName;
            this.age = age;
            this.followed = followed;
            this.online = online;
            this.avatar = avatar;
        }

        public String getUid() {
            return uid;
        }

        /**
         * String concatenation, so uid "1024" gives "ID:1024" and a null uid gives "ID:null".
         */
        public String getStrUid() {
            return "ID:" + uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickname) {
            this.nickName = nickname;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getIntro() {
            return intro;
        }

        /**
         * Recomputed from online on every call through GuYaCommonUtil.getUserState. Nothing is
         * cached.
         */
        public String getState() {
            return GuYaCommonUtil.getUserState(online);
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public Integer getFollowed() {
            return followed;
        }

        /**
         * Chooses between two images with a plain check: followed 0 picks R.mipmap.ag, and any
         * other value (1, 2, -1 and so on) picks R.mipmap.ae.
         */
        @BindingAdapter({"followedImg"})
        public static void setFollowedImg(ImageView imageView, int followed) {
            imageView.setImageResource(followed == 0 ? R.mipmap.ag : R.mipmap.ae);
        }


        /**
         * Sends a BaseObservable change notice with the fixed id 24 so bound views refresh.
         * Setters that do not call notifyPropertyChanged send no such notice.
         */
        public void setFollowed(Integer followed) {
            this.followed = followed;
            notifyPropertyChanged(24);
        }

        public int getFansNumber() {
            return fansNumber;
        }

        /**
         * Sends its change notice with the fixed id 23.
         */
        public void setFansNumber(int fansNumber) {
            this.fansNumber = fansNumber;
            notifyPropertyChanged(23);
        }

        public Integer getOnline() {
            return online;
        }

        public void setOnline(Integer online) {
            this.online = online;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryIcon() {
            return countryIcon;
        }

        public void setCountryIcon(String countryIcon) {
            this.countryIcon = countryIcon;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public List<String> getAlbumResUrls() {
            return albumResUrls;
        }

        /**
         * Runs each time the bound list changes. initBanner reconfigures the indicator, holder and
         * timing on every call, not just the pages.
         */
        @BindingAdapter("android:SBanner")
        public static void sBannerData(Banner banner, List<String> list) {
            initBanner(banner, list);
        }

        /**
         * Each bind installs a new SingleAdapter with item layout R.layout.cc and a new
         * four-column grid. The list is handed over as is, including null.
         */
        @BindingAdapter("android:sgiftBanner")
        public static void sGiftData(RecyclerView giftRecyclerView, List<GiftWalls> giftWalls) {
            giftRecyclerView.setAdapter(new SingleAdapter(giftRecyclerView.getContext(), giftWalls, R.layout.cc));
            giftRecyclerView.setLayoutManager(new GridLayoutManager(giftRecyclerView.getContext(), 4));
        }

        public void setAlbumResUrls(List<String> albumResUrls) {
            this.albumResUrls = albumResUrls;
        }

        public List<String> getTopics() {
            return topics;
        }

        public void setTopics(List<String> topics) {
            this.topics = topics;
        }

        /**
         * The view's context is cast to AnchorwomanActivity, so this handler works only inside
         * that activity. mViewBinding is read before the switch, so every id takes that path.
         */
        @SuppressLint("ResourceAsColor")
        public void click(View v) {
            Context context = v.getContext();
            Activity activity = (Activity) context;
            AnchorwomanActivity anchorwomanActivity = (AnchorwomanActivity) activity;
            ActivityAnchorwomanBinding mViewBinding = anchorwomanActivity.mViewBinding;
            switch (v.getId()) {
                case R.id.cu://video
                    // Only states 0 and 1 start a call; any other value, including a missing
                    // state, sends a hang-up record with "00:00" duration plus a
                    // text message, then shows a toast.
                    if (this.online != null && (this.online == 0 || this.online == 1)) {
                        // Only uid, nickName, age and avatar reach the call target. String.valueOf
                        // turns a null uid into the text "null".
                        PageStartInstance.getInstance().getCallPermissions(v.getContext(), new DataDTO(String.valueOf(uid), nickName, age, avatar));
                    } else {
                        RongYunClientUtils.getInstance(v.getContext()).sendVideoMsgDelete(uid, VideoCallStatusMessage.Status.MY_HANG_UP.getStatus(), "00:00");
                        RongYunClientUtils.getInstance(v.getContext()).sendTextMsg(uid, v.getContext().getString(R.string.jy), 0, 1, true, null);
                        ToastUtils.show(R.string.cy);
                    }
                    break;
                case R.id.cx://gift
                    // An empty GiftWalls is posted as an event only when followed is 0.
                    if (this.followed != null && this.followed == 0) EventBus.getDefault().post(new DataDTO.GiftWalls());
                    break;
                case R.id.d3://chat
                    // Chat opens with the same four identity fields, wrapped in a ChatMsgBean.
                    PageStartInstance.getInstance().showChatIntent(v.getContext(), new ChatMsgBean(uid, nickName, avatar, age));
                    break;
                case R.id.k7://img
                    // The three image views pass indexes 0, 1 and 2 respectively to startPhoto,
                    // together with the same album list.
                    startPhoto(context, v, 0);
                    break;
                case R.id.k9://img
                    startPhoto(context, v, 1);
                    break;
                case R.id.kb://img
                    startPhoto(context, v, 2);
                    break;
                case R.id.ks://Follow
                    // Posts this live instance, so any subscriber sees, and can change, the same
                    // object the layout is bound to.
                    EventBus.getDefault().post(this);
                    break;
                case R.id.my://report
                    // Passes whether followed is set and non-zero.
                    QMUIUtils.showReportAnchorBottomSheet(context, this.followed != null && this.followed != 0, this.uid, 0);
                    break;
                case R.id.zj://gift tab
                    // The early return stops repeat taps from restyling an already active tab.
                    if (mViewBinding.clGift.getVisibility() == View.VISIBLE) { //gift tab already shown
                        return;
                    }
                    v.setBackgroundResource(R.mipmap.fb);
                    ((TextView) v).setTextColor(context.getResources().getColor(R.color.a8));
                    // Clears the photo tab's styling so only one tab looks selected.
                    mViewBinding.tvPhotoAnchor.setBackground(null);
                    mViewBinding.tvPhotoAnchor.setTextColor(Color.parseColor("#888888"));
                    mViewBinding.cl1An.setVisibility(View.GONE);
                    mViewBinding.cl2An.setVisibility(View.GONE);
                    // If giftWalls is null or empty, both photo sections are hidden and the gift
                    // section stays hidden, so the area below the tabs shows nothing.
                    if (giftWalls != null && giftWalls.size() > 0)
                        mViewBinding.clGift.setVisibility(View.VISIBLE);
                    break;
                case R.id.a0x://photo tab
                    // The photo tab counts as shown if either the album section or the video
                    // section is visible.
                    if (mViewBinding.cl1An.getVisibility() == View.VISIBLE || mViewBinding.cl2An.getVisibility() == View.VISIBLE) { //photo tab already shown
                        return;
                    }
                    v.setBackgroundResource(R.mipmap.fa);
                    ((TextView) v).setTextColor(context.getResources().getColor(R.color.a8));
                    mViewBinding.tvGiftAnchor.setBackground(null);
                    mViewBinding.tvGiftAnchor.setTextColor(Color.parseColor("#888888"));
                    // The album section depends on albumResUrls, and the video section depends on
                    // the activity's video list. Each is shown independently, so either one alone
                    // can appear.
                    if (albumResUrls != null && albumResUrls.size() > 0)
                        mViewBinding.cl1An.setVisibility(View.VISIBLE);
                    if (anchorwomanActivity.getVideoListBean() != null
                            && anchorwomanActivity.getVideoListBean().getData() != null
                            && anchorwomanActivity.getVideoListBean().getData().getVideos() != null
                            && anchorwomanActivity.getVideoListBean().getData().getVideos().size() > 0)
                        mViewBinding.cl2An.setVisibility(View.VISIBLE);
                    // Hidden unconditionally, even when neither photo section became visible.
                    mViewBinding.clGift.setVisibility(View.GONE);
                    break;
                case R.id.a0y:
                    // Opens MyPhotoActivity with uid under "id" and the album under "urlList". The
                    // cast needs albumResUrls to be an ArrayList, and a null list is passed as
                    // null.
                    Intent intent = new Intent(context, MyPhotoActivity.class);
                    intent.putExtra("id", this.uid);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("urlList", (ArrayList<String>) this.albumResUrls);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        private void startPhoto(Context context, View v, int i) {
            // Forwards uid, the start index and the album list. As in the album page, the cast
            // needs the list to be an ArrayList or null.
            PageStartInstance.getInstance().startImageGuYa(context, uid, i, (ArrayList<String>) albumResUrls);
        }

        /**
         * Sets dark-gray indicators with a white selected dot and indicator style 1, image holders
         * from ImageHolderCreator(2), and a page turn every 3000 ms with zero page margins. The
         * transformer is registered with reverse drawing order but leaves transformPage empty, so
         * pages slide without extra effects.
         */
        private static void initBanner(Banner banner, List<String> list) {
            IndicatorView indicatorView = new IndicatorView(banner.getContext());
            indicatorView.setIndicatorColor(Color.DKGRAY);
            indicatorView.setIndicatorSelectorColor(Color.WHITE);
            indicatorView.setIndicatorStyle(1);  //shape type
            banner.setIndicator(indicatorView);
            banner.setHolderCreator(new ImageHolderCreator(2));
            banner.setAutoTurningTime(3000L);  //millisecond
            banner.setPages(list);  //list
            banner.setPageMargin(0, 0);
            banner.setPageTransformer(
                    true, new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(View page, float position) {
                        }
                    });
        }

        /**
         * One gift-wall entry. An empty instance is also posted as an event by the gift button.
         */
        public static class GiftWalls extends BaseBean {
            private String giftId;
            private Integer count;

            public Integer getCount() {
                return count;
            }

            public String getStrCount() {
                // Concatenation, so count 5 gives "x5" and a null count gives "xnull".
                return "x" + count;
            }

            public void setGiftId(String giftId) {
                this.giftId = giftId;
            }

            public String getGiftId() {
                return giftId;
            }

            public void setCount(Integer count) {
                this.count = count;
            }
        }
    }
}
