/*
 * Downloads a file from a URL into a named folder in app storage and notifies a listener when it
 * finishes. The constructor computes downPath, the folder filesName under internal or external
 * files storage. getFilePath recomputes that folder and returns the full path of fileName inside
 * it. downGiftFile streams the response to downPath/fileName through OkHttpUtils' FileCallBack. On
 * success it calls the listener with an OnClickBean.
 */
package com.calribex.guya.chat.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.vm.OnClickBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class FileDownLoadUtils {
    public  String downPath = "";
    public Context mContext;
    public String fileName,filesName;

    public FileDownLoadUtils(Context mContext,String filesName ,String fileName) {
        this.mContext = mContext;
        this.fileName = fileName;
        this.filesName=filesName;
        // Same storage rule as FileCopyHelper: internal files dir only when external storage is
        // unmounted and removable. Paths are joined with "/".
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            downPath =   mContext.getFilesDir().getPath() + "/"+filesName;
        } else {
            downPath = mContext.getExternalFilesDir(null) + "/"+filesName;
        }
    }



    /**
     * Also reassigns downPath as a side effect, so later downloads target the freshly computed
     * folder.
     */
    public String getFilePath(){
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            downPath =   mContext.getFilesDir().getPath() + "/" + filesName;
        } else {
            downPath =   mContext.getExternalFilesDir(null) + "/" + filesName;
        }
        return downPath + "/" + fileName;
    }



    public void downGiftFile(String node, String gifId, int positionPa, IOnClickListener listener) {
        // A null or empty URL returns at once and the listener is never called.
        if (TextUtils.isEmpty(node)) return;
        OkHttpUtils.get()
                .url(node)
                .tag(mContext)
                .build()
                .execute(new FileCallBack(downPath , fileName) {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                    }

                    @Override
                    public void onResponse(File file, int i) {
                        LogUtils.d("下载完成Gift"+file.getAbsolutePath());
                        // positionPa % 8 folds the position into 0..7, e.g. 10 gives 2. The
                        // listener receives null in place of a view.
                        listener.IOnClickListener(null,new OnClickBean(positionPa % 8,gifId));
                    }

                    // Download errors are ignored: nothing is logged and the listener is not
                    // called.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }
                });
    }


}
