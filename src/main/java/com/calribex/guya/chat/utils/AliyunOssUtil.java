/*
 * Works in two stages. An OkHttpUtils GET fetches the security token. A background thread then
 * PUTs the files one after another with a blocking OkHttpClient, reporting progress, success or
 * failure through the main-thread handler. Endpoint, bucket and image domain come from the cached
 * BasicEntity.
 */
package com.calribex.guya.chat.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calribex.guya.chat.commion.Api;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.room.data.BasicEntity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 图片上传：先向服务端取 OSS 临时 token，再把文件逐个 PUT 到 ossEndpoint/ossBucketName/objectKey，
 * 全部成功后回调第一张图片的访问地址 imageDomain/objectKey（回调在主线程）
 */
public class AliyunOssUtil {

    public static class SingletonHolder {
        public static final AliyunOssUtil INSTANCE = new AliyunOssUtil();
    }

    public static AliyunOssUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public final OkHttpClient client = new OkHttpClient();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void uploadMultiImages(Context context, List<File> files, String type, String token, UploadListener listener) {
        OkHttpUtils
                .get()
                .url(Api.alioss)
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // Token-stage errors are called directly from the GYCallBack, not through
                        // mainHandler; a null exception gives the text "oss token".
                        listener.failure(e == null ? "oss token" : String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        try {
                            String securityToken = new JSONObject(response).getJSONObject("data").getString("securityToken");
                            // The PUTs block, so they run on a new thread instead of in this
                            // callback.
                            new Thread(() -> putFiles(files, type, token, securityToken, listener)).start();
                        } catch (Exception e) {
                            listener.failure(String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    public final void putFiles(List<File> files, String type, String token, String securityToken, UploadListener listener) {
        BasicEntity basic = BaseUserGuYaUtil.getInstance().getBasicInfo();
        long total = 0, current = 0;
        // Sizes are summed first, so progress counts bytes rather than files.
        for (File file : files) total += file.length();
        String firstPath = null;
        try {
            for (File file : files) {
                String name = file.getName();
                // The key is type/ plus an md5 of token, name and nanoTime, keeping the last
                // extension: "a.b.png" ends in ".png", and a name with no dot gets none.
                String objectKey = type + "/" + AppUtils.md5(token + name + System.nanoTime()) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                Request request = new Request.Builder()
                        .url(basic.getOssEndpoint() + "/" + basic.getOssBucketName() + "/" + objectKey)
                        .header("x-oss-security-token", securityToken)
                        .put(RequestBody.create(MediaType.parse("image/jpeg"), file))
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    // A non-2xx answer throws, which skips the remaining files; files already sent
                    // stay uploaded.
                    if (!response.isSuccessful()) throw new IOException("upload failed: HTTP " + response.code());
                }
                // Only the first file's address is reported; with an empty list, success receives
                // null.
                if (firstPath == null) firstPath = basic.getImageDomain() + "/" + objectKey;
                current += file.length();
                // Copied into final locals for the lambda. For example, files of 200 and 300 bytes
                // report 40 and then 100, and a total of 0 reports 100.
                long done = current, all = total;
                mainHandler.post(() -> listener.progress(all == 0 ? 100 : (int) (done * 100 / all), done, all));
            }
            String imagePath = firstPath;
            mainHandler.post(() -> listener.success(imagePath));
        } catch (Exception e) {
            mainHandler.post(() -> listener.failure(String.valueOf(e.getMessage())));
        }
    }

    public interface UploadListener {
        void progress(int progress, long current, long total);

        void failure(String clientException);

        void success(String imagePath);
    }
}
