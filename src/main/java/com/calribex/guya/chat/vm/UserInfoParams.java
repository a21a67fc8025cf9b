/*
 * Partial-update body: every field is an object type, so fields never set stay null.
 */
package com.calribex.guya.chat.vm;

/**
 * Body of user-info/edit; only the fields set are sent (Gson leaves out nulls), birthday in ms.
 */
public class UserInfoParams {

    private String intro;
    private Long birthday;
    private String nickName;
    private String interests;
    private String avatar;

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Takes a primitive long and boxes it, so once this is called birthday can no longer be null.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
