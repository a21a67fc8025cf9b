// Stand-in for okhttputils' RequestCall (not served here): enqueues the request and reports on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Every callback gets id 0 here, while the library passes the id set on the builder.
     */
    private static final int ID = 0;
    private final Callable<Request> request;

    public RequestCall(Callable<Request> request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Call call;
        try {
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request.call());
        } catch (Exception e) {
            MAIN.post(() -> callback.onError(null, e, ID));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A call cancelled by cancelTag is not reported: its caller is gone.
                if (!c.isCanceled()) MAIN.post(() -> callback.onError(c, e, ID));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // The library instead reports a cancelled call to onError, but here it is
                    // dropped in both callbacks.
                    if (c.isCanceled()) return;
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code() + " for " + c.request().url());
                        MAIN.post(() -> callback.onError(c, e, ID));
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, ID);
                    MAIN.post(() -> callback.onResponse(result, ID));
                } catch (Exception e) {
                    MAIN.post(() -> callback.onError(c, e, ID));
                } finally {
                    response.close();
                }
            }
        });
    }
}
