/*
 * Shows a user's photo album in a three-column grid, using the user id passed in the "id" extra.
 * onCreate starts the album request, and each resume checks the local block list for that id.
 */
package com.calribex.guya.chat.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.LocalBlackListEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.ui.adapter.SingleAdapter;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.vm.MyPhotoBean;
import com.calribex.guya.databinding.ActivityMyPhotoBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MyPhotoActivity extends BaseActivity<ActivityMyPhotoBinding> {
    public ActivityMyPhotoBinding binding;


    /**
     * Viewed user's id from the launching intent.
     */
    public String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mViewBinding;
        id = getIntent().getStringExtra("id");
        initDataGuYa();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id must parse as a long, because Long.parseLong throws NumberFormatException on null
        // or non-numeric text. A block-list entry opens the block-list dialog each time the screen
        // resumes.
        LocalBlackListEntity entity = RoomDB.getInstance(MxApplication.context).LocalBlackListDao().queryLocalBlack(Long.parseLong(id));
        if (null != entity) {
            HintDialogUtils hintDialogUtils = new HintDialogUtils(this);
            hintDialogUtils.addBlackListDialog(id, 0,entity.getSource());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aj;
    }



    public final void initDataGuYa() {
        showLoading();
        // Requests the album with pageId and pageSize both "0".
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/user-show/detail/album")).addParams("viewedId", id).addParams("pageId", "0").addParams("pageSize", "0").build().execute(new GYCallBack() {
            @Override
            public void onSuccess(String response, int id) {
                dismissDialog();
                MyPhotoBean bean = parseData(response, MyPhotoBean.class, false);
                if (bean != null && bean.getData() != null && bean.getData().getMedia() != null) {
                    for (int i = 0; i < bean.getData().getMedia().size(); i++) {
                        // Each media item gets the viewed user's id; the callback's own id
                        // parameter shadows the field, so the field is read through
                        // MyPhotoActivity.this.
                        bean.getData().getMedia().get(i).setId(MyPhotoActivity.this.id);
                    }
                    binding.rlPhotoMy.setAdapter(new SingleAdapter(MyPhotoActivity.this, bean.getData().getMedia(), R.layout.cg));
                    binding.rlPhotoMy.setLayoutManager(new GridLayoutManager(MyPhotoActivity.this, 3));
                    binding.setP(bean.getData());
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                e.printStackTrace();
                // On failure the loading dialog is dismissed and the grid stays empty.
                dismissDialog();
            }
        });
    }

}
