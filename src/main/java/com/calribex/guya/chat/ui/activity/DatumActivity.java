/*
 * Shows the current user's profile from getUserInfo, then loads the extra fields (self
 * introduction and interests) from the server and binds them. Nickname and birthday are edited in
 * place through HintDialogUtils dialogs. Intro, interests and avatar each open another screen with
 * startActivityForResult and come back through onActivityResult. The interests string is kept in a
 * field so the interest picker always starts from the tags shown here.
 */
package com.calribex.guya.chat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.vm.UserExtraBean;
import com.calribex.guya.chat.vm.UserInfoParams;
import com.calribex.guya.databinding.ActivityDatumBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Edit profile: nickname, birthday, self introduction and interests.
 */
public class DatumActivity extends BaseActivity<ActivityDatumBinding> {

    /**
     * Request codes that tell onActivityResult which screen answered.
     */
    public static final int REQUEST_INTRO = 1, REQUEST_INTERESTS = 2, REQUEST_AVATAR = 3;
    public ActivityDatumBinding binding;
    /**
     * The comma-separated tags last shown. It stays null until the extra data loads, and
     * IndividualityActivity treats a null extra as no selection.
     */
    public String interests;

    @Override
    public int getLayoutId() {
        return R.layout.ad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mViewBinding;
        binding.setDatum(getUserInfo());
        binding.ivBackDatum.setOnClickListener(v -> finish());
        binding.tvNameDatum.setOnClickListener(v -> new HintDialogUtils(this).showUpName(binding.tvNameDatum));
        binding.clDateDatum.setOnClickListener(v -> new HintDialogUtils(this).showDatePicker(binding.tvDateDatum.getText().toString(), binding.tvDateDatum));
        binding.llBioDatum.setOnClickListener(v -> startActivityForResult(new Intent(this, SelfIntroductionActivity.class)
                .putExtra("content", binding.tvIntro.getText().toString()), REQUEST_INTRO));
        binding.clFavoriteDatum.setOnClickListener(v -> startActivityForResult(new Intent(this, IndividualityActivity.class)
                .putExtra("interests", interests), REQUEST_INTERESTS));
        binding.ivUserAvatar.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectPictureActivity.class)
                .putExtra("type", "avatar"), REQUEST_AVATAR));
        getUserExtra();
    }

    public final void getUserExtra() {
        OkHttpUtils.get()
                .url(Constant.getFullUrl("/nuwa/guya/user-info/extra"))
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // On failure, or on a reply without data, the screen keeps only the values
                        // bound from the local user.
                        UserExtraBean bean = parseData(response, UserExtraBean.class, false);
                        if (bean != null && bean.getData() != null) {
                            binding.setUser(bean.getData());
                            showInterests(bean.getData().getInterests());
                        }
                    }
                });
    }

    public final void showInterests(String str) {
        // Stored before drawing, so a later tap passes exactly this string to the picker.
        interests = str;
        // Old tags are removed first; without this, every reload or picker result would add
        // duplicate tags.
        binding.flParentDatum.removeAllViews();
        if (!TextUtils.isEmpty(str)) {
            // For example, "music,travel" draws two selected tags; String.split drops trailing
            // empty parts, so "music," gives one tag.
            for (String tag : str.split(",")) {
                IndividualityActivity.addTag(binding.flParentDatum, tag, true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each screen answers with code 999: intro and interests under "str" (saved by them), the avatar under "imagePath".
        if (resultCode != 999 || data == null) {
            return;
        }
        // Read for every request code; the avatar branch does not use it.
        String str = data.getStringExtra("str");
        if (requestCode == REQUEST_INTRO) {
            binding.tvIntro.setText(str);
            // An empty intro hides the text view.
            binding.tvIntro.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        } else if (requestCode == REQUEST_INTERESTS) {
            showInterests(str);
        } else if (requestCode == REQUEST_AVATAR) {
            // 头像已上传到存储，保存地址
            UserInfoParams params = new UserInfoParams();
            // The new avatar address is sent to the server, then written to the local Room user
            // row, and the header is rebound with that row.
            params.setAvatar(data.getStringExtra("imagePath"));
            NetUpDateUtils.getInstance().upDateUserInfo(params);
            UserEntity user = getUserInfo();
            user.setAvatar(data.getStringExtra("imagePath"));
            RoomDB.getInstance(this).UserDao().updateUser(user);
            binding.setDatum(user);
        }
    }
}
