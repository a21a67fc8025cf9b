/*
 * Builds the API base address once, when the interface is loaded, and derives endpoint paths from
 * it; a guya.api.host system property overrides both the debug and the release host.
 */
package com.calribex.guya.chat.commion;

import com.calribex.guya.chat.ui.MxApplication;

/**
 * 全局API
 */
public interface Api {

    String host = getUrl();

    // 阿里云OSS上传token
    String alioss = host + "/nuwa/guya/common/aliyun-oss/token";

    static String getUrl() {
        // 本机替身后端（启动器与测试设置）优先
        if (System.getProperty("guya.api.host") != null) {
            return System.getProperty("guya.api.host");
        } else if (MxApplication.isApkInDebug()) {
            return "http://test.chat-api.example";
        } else {
            return "https://chat-api.example";
        }
    }
}
