/*
 * Lets the user pick up to a requested number of JPEG or PNG images from the device gallery, then
 * compresses and uploads them and returns the result to the caller. initData reads the media store
 * on a worker thread and posts showAllPicture to the UI thread, which builds the three-column grid
 * and creates the selection map. The click and result handlers read that map, so they depend on
 * showAllPicture having run. Selected items sit in hmSelectedItem keyed by position, each with a
 * one-based checkedIndex shown in the grid. The title button runs compressPicture, which leads to
 * uploadPicture and, through the UploadListener callbacks, to success, which finishes with result
 * code 999.
 */
package com.calribex.guya.chat.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.adapter.SelectPictureAdapter;
import com.calribex.guya.chat.utils.AliyunOssUtil;
import com.calribex.guya.chat.utils.LogUtils;
import com.calribex.guya.chat.vm.MediaBean;
import com.calribex.guya.databinding.ActivitySelectPictureBinding;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.bean.ImageConfig;
import utils.task.CompressImageTask;

public class SelectPictureActivity extends BaseActivity implements View.OnClickListener, AliyunOssUtil.UploadListener {

    /**
     * Gallery entries, newest first, filled by the worker thread in initData and afterwards read
     * on the UI thread.
     */
    public List<MediaBean> mDatas;
    public SelectPictureAdapter adapter;
    public ActivitySelectPictureBinding binding;

    /**
     * Selected items keyed by their position in mDatas; its size is the number of selected images
     * and is compared with availableCount to enforce the limit.
     */
    public HashMap<Integer, MediaBean> hmSelectedItem;
    /**
     * Maximum number of images the caller allows, from the "count" extra, defaulting to 1.
     */
    public int availableCount;
    public File outFile;
    /**
     * Position in mDatas of the item last tapped for cropping; onActivityResult inserts the
     * cropped copy at this position.
     */
    public int cropPosition;
    /**
     * Absolute path of the first compressed file, returned to the caller alongside the uploaded
     * image path.
     */
    public String localPath;
    public List<File> uploadFileImgList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySelectPictureBinding) mViewBinding;
        availableCount = getIntent().getIntExtra("count", 1);
        initData();
        binding.tvTitleRight.setOnClickListener(this);
        binding.flFinish.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.al;
    }

    public final void initData() {
        new Thread() {
            @Override
            public void run() {
                // mDatas is replaced here on the worker thread and is only handed to the adapter
                // after runOnUiThread, so the grid never shows a half-filled list.
                mDatas = new ArrayList<>();
                HashMap<String, List<MediaBean>> hf = new HashMap<>();
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] strarry = new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.ImageColumns.DISPLAY_NAME
                };
                ContentResolver mContentResolver = SelectPictureActivity.this.getContentResolver();

                //只查询jpeg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, strarry,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");

                // A null cursor skips the scan and the grid is still built, just empty. Rows come
                // ordered by DATE_MODIFIED descending, so the newest image comes first.
                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // SIZE is in bytes, and integer division turns it into whole kilobytes: a
                        // 2,560-byte file is stored as 2.
                        int fileSize = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024;
                        String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                        // Images whose path contains this app's package name are left out of the
                        // grid but still go into the per-folder map below.
                        if (!path.contains(getPackageName())) {
                            mDatas.add(new MediaBean(path, fileSize, name));
                        }
                        // 获取该图片的父路径名
                        File parentFile = new File(path).getParentFile();
                        // Groups each image under its parent folder path in hf, a map that stays
                        // local to this thread.
                        String dirPath = parentFile.getAbsolutePath();
                        //利用一个HashMap来保存图片的路径，和属于该路径的所有图片
                        if (hf.containsKey(dirPath)) {
                            // 如果已经包含
                            List<MediaBean> data = hf.get(dirPath);
                            data.add(new MediaBean(path, fileSize, name));
                            continue;
                        } else {
                            // 如果没有包含，就需要新建一个list集合，将数据添加进去。
                            List<MediaBean> data = new ArrayList<MediaBean>();
                            data.add(new MediaBean(path, fileSize, name));
                            hf.put(dirPath, data);
                        }
                    }
                    mCursor.close();
                }
                // The adapter and RecyclerView must be set up on the main thread, so the grid is
                // built there once the scan ends.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAllPicture();
                    }
                });
            }
        }.start();
    }

    public final void showAllPicture() {
        // The selection map is created here, not in onCreate, so the handlers that read it rely on
        // the grid having been shown.
        hmSelectedItem = new HashMap<>();
        // Three columns. Change animations are turned off next so that notifyItemChanged calls for
        // selection numbers redraw rows without a cross-fade.
        binding.recyclerViewGalley.setLayoutManager(new GridLayoutManager(this, 3));
        ((SimpleItemAnimator) binding.recyclerViewGalley.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new SelectPictureAdapter(mDatas);
        // Taps on the child view with id i_ go to onChildClick to toggle selection; taps elsewhere
        // on the item go to onItemClicked.
        adapter.addChildClickViewIds(R.id.i_);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onChildClick(adapter, position);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                onItemClicked(position);
            }
        });
        binding.recyclerViewGalley.setAdapter(adapter);
    }

    public final void onItemClicked(int position) {
        MediaBean mediaBean = mDatas.get(position);
        // The tap is refused only when the item is unselected and the selection is already full,
        // for example with availableCount 3 and three items chosen.
        if (!mediaBean.isChecked & hmSelectedItem.size() == availableCount) {
            toastTips();
        } else {
            // Records the tapped position so that a later crop result knows where to place its
            // copy.
            cropPosition = position;
            mediaBean = mDatas.get(position);
            Uri sourceUri = Uri.fromFile(new File(mediaBean.path));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop stores the cropped path on the original item and inserts a new item
        // for the cropped file at the same position, pushing the original one place down.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            MediaBean selectMediaBean = mDatas.get(cropPosition);
            selectMediaBean.cropPath = outFile.getAbsolutePath();
            updateGallery(outFile);
            MediaBean cropMediaBean = new MediaBean(selectMediaBean.cropPath, 0, outFile.getName());
            mDatas.add(cropPosition, cropMediaBean);
            // The cropped copy takes over the selection slot at cropPosition. If the original was
            // selected, the copy inherits its number and the original is unselected.
            hmSelectedItem.put(cropPosition, cropMediaBean);
            if (selectMediaBean.isChecked) {
                cropMediaBean.checkedIndex = selectMediaBean.checkedIndex;
                selectMediaBean.checkedIndex = 0;
                selectMediaBean.isChecked = false;
            } else {
                // The put above already counts the copy, so with two other items selected the size
                // is 3 and the copy becomes number 3.
                cropMediaBean.checkedIndex = hmSelectedItem.size();
            }
            cropMediaBean.isChecked = true;
            LogUtils.d("hpy-onActivityResult-hmSelectedItem:" + hmSelectedItem.size());
            adapter.notifyDataSetChanged();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
        }

        // Runs for every result, so the title button's label, weight and enabled state match the
        // selection count, with the count appended in parentheses when nonzero.
        if (hmSelectedItem.size() == 0) {
            binding.tvTitleRight.setText("下一步");
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvTitleRight.setText("下一步" + "(" + hmSelectedItem.size() + ")");
        }
        binding.tvTitleRight.setEnabled(!(hmSelectedItem.size() == 0));
    }

    public final void updateGallery(File imageFile) {
        // Asks the media scanner to index the new file so that it shows up in the device's media
        // store.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri imageUri = Uri.fromFile(new File(imageFile.getAbsolutePath()));
        mediaScanIntent.setData(imageUri);
        sendBroadcast(mediaScanIntent);
    }

    public final void toastTips() {
    }


    // 点击复选框确定是否被选中
    public final void onChildClick(BaseQuickAdapter adapter, int position) {
        // Flips the checked state first and undoes the flip if the limit is already reached,
        // leaving both the item and the map unchanged.
        MediaBean imageInfo = mDatas.get(position);
        imageInfo.isChecked = !imageInfo.isChecked;
        LogUtils.d("hpy-onChildClick-position:" + position + "/" + imageInfo.isChecked);
        if (imageInfo.isChecked) {
            if (hmSelectedItem.size() == availableCount) {
                toastTips();
                imageInfo.isChecked = !imageInfo.isChecked;
                return;
            }
            hmSelectedItem.put(position, imageInfo);
            // The new item is numbered by the map size after insertion, so the third selection
            // gets 3.
            imageInfo.checkedIndex = hmSelectedItem.size();
            adapter.notifyItemChanged(position);
        } else {
            mDatas.get(position).checkedIndex = 0;
            hmSelectedItem.remove(position);
            adapter.notifyItemChanged(position);
            // After a removal the remaining items are renumbered 1..n in the HashMap's iteration
            // order and each is redrawn. With items numbered 1, 2 and 3, removing number 2 leaves
            // the other two as 1 and 2.
            int number = 1;
            for (Map.Entry<Integer, MediaBean> entry : hmSelectedItem.entrySet()) {
                entry.getValue().checkedIndex = number;
                number++;
                adapter.notifyItemChanged(entry.getKey());
            }
            LogUtils.d("hpy-onChildClick-remove-hmSelectedItem:" + hmSelectedItem.size());
        }
        LogUtils.d("hpy-onChildClick-hmSelectedItem:" + hmSelectedItem.size());
        // Same title update as in onActivityResult, but with the label taken from a string
        // resource; the button is disabled while nothing is selected.
        if (hmSelectedItem.size() == 0) {
            binding.tvTitleRight.setText(getString(R.string.kr));
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvTitleRight.setText(getString(R.string.kr) + "(" + hmSelectedItem.size() + ")");
        }
        binding.tvTitleRight.setEnabled(!(hmSelectedItem.size() == 0));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.i4:
                finish();
                break;
            case R.id.a1q:
                // Any exception from building the configs or starting compression is caught and
                // dropped here, leaving the screen open.
                try {
                    compressPicture();
                } catch (Exception ignored) {
                }
                break;
        }
    }

    //压缩图片
    public final void compressPicture() {
        List<ImageConfig> imageConfigList = new ArrayList<>();
        // Output goes to a folder named after the package inside the app's external files
        // directory; mkdir creates only this one level.
        File outDirFile = new File("" + getExternalFilesDir(null), "/" + getPackageName() + "/");
        if (!outDirFile.exists()) {
            outDirFile.mkdir();
        }

        for (Map.Entry<Integer, MediaBean> entry : hmSelectedItem.entrySet()) {
            MediaBean imageInfo = entry.getValue();
            File inFile = new File(imageInfo.path);
            // Each compressed file keeps its source file name in the output folder. Every image
            // gets the same 1920 by 1080 bounds and the same compressSize value.
            ImageConfig imageConfig = ImageConfig.getDefaultConfig(imageInfo.path, outDirFile.getAbsolutePath() + "/" + inFile.getName());
            imageConfig.compressHeight = 1920;
            imageConfig.compressWidth = 1080;
            imageConfig.compressSize = 1000;
            imageConfigList.add(imageConfig);
        }

        CompressImageTask.get().compressImages(imageConfigList, new CompressImageTask.OnImagesResult() {
            @Override
            public void startCompress() {
                LogUtils.d("CompressImageTask", "startCompress");
                // The loading dialog shown here is dismissed by resultFilesError, failure or
                // success.
                showLoading();
            }

            @Override
            public void resultFilesSucceed(List<File> list) {
                LogUtils.d("CompressImageTask", "resultFilesSucceed");

                // Only the first compressed file's path is kept as localPath, even when several
                // images were compressed.
                localPath = list.get(0).getAbsolutePath();
                uploadPicture(list);
            }

            @Override
            public void resultFilesError() {
                LogUtils.d("CompressImageTask", "resultFilesError");
                dismissDialog();
            }
        });
    }

    //上传到阿里云
    public final void uploadPicture(List<File> fileList) {
        Map<String, Object> params = new HashMap<>();
        uploadFileImgList = fileList;
        // Tokens shorter than five characters return here without uploading. Longer ones lose
        // their last five characters before going to the uploader, so a 40-character token becomes
        // 35.
        if (Constant.LOGIN_TOKEN.length() < 5) {
            return;
        }
        String token = Constant.LOGIN_TOKEN;
        token = token.substring(0, token.length() - 5);
        // The "type" extra from the launching intent is passed through to the uploader, and this
        // activity receives its progress, failure and success callbacks.
        AliyunOssUtil.getInstance().uploadMultiImages(this, fileList, getIntent().getStringExtra("type"), token, this);
    }

    @Override
    public void progress(int progress, long current, long total) {

    }

    //上传失败
    @Override
    public void failure(String clientExcepion) {
        LogUtils.d(clientExcepion);
        dismissDialog();
    }

    //上传成功
    @Override
    public void success(String imagePath) {
        dismissDialog();

        Intent data = new Intent();
        data.putExtra("imagePath", imagePath);
        data.putExtra("localPath", localPath);
        // The caller reads result code 999 with "imagePath" from the uploader and "localPath" from
        // compression.
        setResult(999, data);
        finish();
    }

}
