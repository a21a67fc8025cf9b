/*
 * Parsed extra profile reply; birthday, intro and interests are all strings with no setters, so
 * changes are sent through UserInfoParams, where birthday is a number rather than text.
 */
package com.calribex.guya.chat.vm;

/**
 * Reply of user-info/extra: the user's birthday (as text) and self introduction; DataDTO is the
 * profile screen's binding variable.
 */
public class UserExtraBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String birthday;
        private String intro;
        private String interests;

        public String getBirthday() {
            return birthday;
        }

        public String getIntro() {
            return intro;
        }

        public String getInterests() {
            return interests;
        }
    }
}
