/*
 * Parsed search reply for a single anchor, read through getData; age is a primitive int, so an
 * absent age reads as 0, while name and avatar read as null.
 */
package com.calribex.guya.chat.vm;

/**
 * Reply of common/search-anchor: name, avatar and age of one anchor.
 */
public class QueryAnchorBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String nickName;
        private String avatar;
        private int age;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAge() {
            return age;
        }
    }
}
