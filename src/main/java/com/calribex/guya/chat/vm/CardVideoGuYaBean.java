/*
 * Parsed reply carrying a single video URL under data; the URL is null when the reply lacks it.
 */
package com.calribex.guya.chat.vm;

/**
 * Reply of user-show/detail/video: the preview video of the anchor on the top discover card.
 */
public class CardVideoGuYaBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
