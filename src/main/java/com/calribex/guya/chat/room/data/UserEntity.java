/*
 * Room row holding one user's profile and account values: name, avatar, gender, age, role, online
 * state, balance, total cost, VIP flag, expiry text and country. The boxed number fields let a
 * missing value stay null rather than become 0, so readers must check before unboxing. vipMember
 * is a primitive and reads false when absent.
 */
package com.calribex.guya.chat.room.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room entity for the signed-in user (one row); also parsed from basic-data's userInfo. The boxed
 * columns stay NULL when the server leaves them out.
 */
@Entity
public class UserEntity {
    /**
     * uid is supplied by the caller; Room does not generate it.
     */
    @PrimaryKey
    private long uid;
    private String nickName;
    private String avatar;
    private Integer gender;
    private Integer age;
    private Integer role;
    private Integer online;
    private Long balance;
    private Long totalCost;
    private boolean vipMember;
    private String vipStrExpiredDate;
    private String country;
    /**
     * The server's expiry text; only vipStrExpiredDate is stored.
     */
    @Ignore
    private String vipExpiredDate;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Returns the uid as decimal text, or "0" when uid was never set.
     */
    public String showUid() {
        return String.valueOf(uid);
    }

    public String getNickName() {
        return nickName;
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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    /**
     * May return null; unboxing the result directly throws NullPointerException.
     */
    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public Long getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Long totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * vipMember is primitive, so a missing value reads as false rather than null.
     */
    public boolean isVipMember() {
        return vipMember;
    }

    public void setVipMember(boolean vipMember) {
        this.vipMember = vipMember;
    }

    public String getVipStrExpiredDate() {
        return vipStrExpiredDate;
    }

    public void setVipStrExpiredDate(String vipStrExpiredDate) {
        this.vipStrExpiredDate = vipStrExpiredDate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getVipExpiredDate() {
        return vipExpiredDate;
    }
}
