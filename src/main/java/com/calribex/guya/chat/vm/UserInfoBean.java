/*
 * Parsed basic user reply read through getData, with VIP flag and expiry, balance, total spent,
 * age, avatar and nickname.
 */
package com.calribex.guya.chat.vm;

/**
 * Reply of user-info/basic: the user's fresh VIP state, balance and profile.
 */
public class UserInfoBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String vipExpiredDate;
        private boolean vipMember;
        private long balance;
        private long totalCost;
        /**
         * age is a boxed Integer, so it is null when absent and unboxing it to int throws; balance
         * and totalCost are primitive and read as 0 instead.
         */
        private Integer age;
        private String avatar;
        private String nickName;

        public String getVipExpiredDate() {
            return vipExpiredDate;
        }

        public boolean isVipMember() {
            return vipMember;
        }

        public long getBalance() {
            return balance;
        }

        public long getTotalCost() {
            return totalCost;
        }

        public Integer getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
