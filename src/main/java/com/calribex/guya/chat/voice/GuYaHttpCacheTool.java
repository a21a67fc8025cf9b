/*
 * Runs an HTTP GET for a URL in the background, reads the whole response body and then notifies a
 * listener. Every request goes through executeWehiAsync, which lazily creates one shared cached
 * thread pool and reuses it. The body is read in 8192-byte chunks and dropped, so the caller's
 * only result is the onDownLoadSuccess callback.
 */
package com.calribex.guya.chat.voice;

import com.calribex.guya.chat.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GuYaHttpCacheTool {
    /**
     * Stays null until the first executeWehiAsync call creates it. After that, all later tasks
     * reuse the same pool, and nothing here shuts it down.
     */
    public static ExecutorService mExecutorService;

    public static void executeWehiAsync(Runnable r) {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.execute(r);
    }

    public interface IDownLoadListener {
        void onDownLoadSuccess();
    }

    /**
     * Returns at once. The listener may be null, and it is called on a pool thread only after a
     * 200 response has been read to its end. Other status codes and exceptions are only logged, so
     * the caller gets no signal when the download fails.
     */
    public static void downResource(String downloadUri, IDownLoadListener listener) {
        executeWehiAsync(new Runnable() {
            @Override
            public void run() {
                BufferedInputStream bis = null;
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(downloadUri);

                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Charset", "utf-8");
                    // Only connecting is limited, to 5000 ms; no read timeout is set here.
                    conn.setConnectTimeout(5 * 1000);
                    conn.setDoInput(true);
                    conn.connect();
                    // A status other than 200 skips the read and the success callback below.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        bis = new BufferedInputStream(is);
                        byte[] bytes = new byte[8192];
                        // Read the whole body; the data itself is discarded
                        while ((bis.read(bytes)) != -1) {
                        }
                        bis.close();
                        LogUtils.d("voice-", "close");
                    } else {
                        LogUtils.d("voice-", "response code " + conn.getResponseCode());
                        return;
                    }

                    if (listener != null) {
                        listener.onDownLoadSuccess();
                        LogUtils.d("voice-", "onDownLoadSuccess");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d("voice-", e.getMessage());
                } finally {
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            LogUtils.d("voice-2", e.getMessage());
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                        LogUtils.d("voice-", "disconnect");
                    }
                }
            }
        });
    }
}
