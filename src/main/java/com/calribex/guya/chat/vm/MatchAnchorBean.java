/*
 * Parsed match reply describing one anchor, with name, age, avatar, a video URL and how long it
 * plays; all fields come from parsing, as there are no setters.
 */
package com.calribex.guya.chat.vm;

/**
 * Reply of user-show/recommend/video: the anchor a random match found, with the video that plays
 * for duration seconds.
 */
public class MatchAnchorBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * uid is a String here, while MessageVideoBean holds uid as long, so matching the two
         * needs a conversion.
         */
        private String uid;
        private int age;
        private String nickName;
        private String avatar;
        private int duration;
        private String videoUrl;

        public String getUid() {
            return uid;
        }

        public int getAge() {
            return age;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getDuration() {
            return duration;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
