/*
 * Parsed video list for one anchor, each entry holding a cover and a video URL. The outer class
 * and both nested classes implement Serializable because Java serialization needs every object in
 * the graph to do so, and the runtime type of each List must be serializable too.
 */
package com.calribex.guya.chat.vm;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user-show/detail/videos: an anchor's videos; Serializable so the video list screen can
 * get it as an extra.
 */
public class VideoListBean implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO extends BaseBean implements Serializable {
        private List<VideosDTO> videos;

        public List<VideosDTO> getVideos() {
            return videos;
        }

        public static class VideosDTO extends BaseBean implements Serializable {
            private String coverUrl;
            private String videoUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
