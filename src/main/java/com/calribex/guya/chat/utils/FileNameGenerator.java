/*
 * Names videocache files from their URLs. When the last '.' sits past index 18, the name is the 18
 * characters before it plus everything after it. Otherwise the name is the URL's MD5, plus the
 * extension if one is found.
 */
package com.calribex.guya.chat.utils;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;

public class FileNameGenerator implements com.danikula.videocache.file.FileNameGenerator {

    public FileNameGenerator() {
    }

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        // 46 is the char code of '.'.
        int end = url.lastIndexOf(46);
        if(url.length() > 18 && end > 18) {
            return url.substring(end - 18);
        }else{
            url = ProxyCacheUtils.computeMD5(url);
        }
        return !TextUtils.isEmpty(extension)?url + "." + extension:url;
    }

    public final String getExtension(String url) {
        int dotIndex = url.lastIndexOf(46);
        int slashIndex = url.lastIndexOf(47);
        // 47 is '/'. The extension is kept only if the dot follows the last slash and at most 4
        // characters follow the dot; "a/b.mp4" gives "mp4".
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()?url.substring(dotIndex + 1, url.length()):"";
    }
}
