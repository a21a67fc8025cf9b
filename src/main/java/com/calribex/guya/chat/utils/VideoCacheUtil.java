/*
 * Lazily builds and keeps one HttpProxyCacheServer for video caching, capped at 1 GiB and naming
 * files with FileNameGenerator.
 */
package com.calribex.guya.chat.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.calribex.guya.chat.ui.MxApplication;

public class VideoCacheUtil {

    public HttpProxyCacheServer proxy;


    public HttpProxyCacheServer getProxy(Context context) {
        // Builds the proxy from MxApplication.context on the first call and returns that same
        // instance afterwards.
        return proxy == null ? (proxy = newProxy(MxApplication.context)) : proxy;
    }

    public HttpProxyCacheServer newProxy(Context context) {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context);
        // 1024 × 1024 × 1024 bytes, computed as long so it cannot overflow int.
        builder.maxCacheSize(1024L * 1024 * 1024);
        builder.fileNameGenerator(new FileNameGenerator());
        return builder.build();
    }


}
