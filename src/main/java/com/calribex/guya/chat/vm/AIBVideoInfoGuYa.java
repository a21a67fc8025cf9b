/*
 * Response wrapper that holds a status pair (code, result) and a VideoNotify payload. The payload
 * describes another user: id, nickname, gender, age and avatar, plus answer and reply text pairs,
 * a display type and a video URL. Both classes only store values through getters and setters, with
 * no checks or derived values. Whatever fills the fields decides what they mean.
 */
package com.calribex.guya.chat.vm;

public class AIBVideoInfoGuYa {

    /**
     * Primitive status fields read 0 when they are never set, so 0 cannot tell an explicit zero
     * apart from an absent value.
     */
    private int code;
    private int result;
    /**
     * Stays null until setData is called, so readers must null-check before they drill into the
     * payload.
     */
    private AIBVideoInfoGuYa.VideoNotify data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public VideoNotify getData() {
        return data;
    }

    public void setData(VideoNotify data) {
        this.data = data;
    }

    /**
     * Declared as an inner (non-static) class, so creating one needs an enclosing AIBVideoInfoGuYa
     * instance.
     */
    public class VideoNotify {

        /**
         * Boxed fields stay null when unset, and unboxing any of them without a check throws
         * NullPointerException.
         */
        private Long uid;
        private String nickName;
        private Integer gender;
        private Integer age;
        private String avatar;
        private Integer answerNeeded;
        private String answerItem1;
        private String answerItem2;
        private String replyItem1;
        private String replyItem2;

        /**
         * Unlike the boxed fields above, showType is a primitive and reads 0 when it is never
         * assigned.
         */
        private int showType;
        private String videoUrl;

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getNickName() {
            return nickName;
        }

        public int getShowType() {
            return showType;
        }

        public void setUid(Long uid) {
            this.uid = uid;
        }

        public Integer getAnswerNeeded() {
            return answerNeeded;
        }

        public void setAnswerNeeded(Integer answerNeeded) {
            this.answerNeeded = answerNeeded;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Long getUid() {
            return uid;
        }

        public String getAnswerItem1() {
            return answerItem1;
        }

        public void setAnswerItem1(String answerItem1) {
            this.answerItem1 = answerItem1;
        }

        public String getAnswerItem2() {
            return answerItem2;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setAnswerItem2(String answerItem2) {
            this.answerItem2 = answerItem2;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getReplyItem1() {
            return replyItem1;
        }

        public void setReplyItem1(String replyItem1) {
            this.replyItem1 = replyItem1;
        }

        public String getReplyItem2() {
            return replyItem2;
        }

        public void setReplyItem2(String replyItem2) {
            this.replyItem2 = replyItem2;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }
    }
}
