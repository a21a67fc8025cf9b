// Stand-in for okhttputils' PostStringBuilder (not served here): a POST of a string body with the given media type.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {
    private String url;
    private MediaType mediaType;
    private String content;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        // Null content becomes an empty body here, while the library throws on null content.
        return new RequestCall(() -> new Request.Builder().url(url)
                .post(RequestBody.create(mediaType, content == null ? "" : content)).build());
    }
}
