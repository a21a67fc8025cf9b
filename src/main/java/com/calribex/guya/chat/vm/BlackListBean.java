/*
 * Parsed block-list page: data wraps a list of entries, each naming the blocked user by id,
 * nickname and avatar and giving the block time twice, once as text and once as a number.
 */
package com.calribex.guya.chat.vm;

import java.util.List;

/**
 * Reply of app/black-list: one page of the users this user blocked; time is display text,
 * timestamp tells rows apart in the list diff.
 */
public class BlackListBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<BlacklistsDTO> blacklists;

        public List<BlacklistsDTO> getBlacklists() {
            return blacklists;
        }

        public static class BlacklistsDTO extends BaseBean {
            /**
             * Id of the blocked user, not of the list's owner; held as long so ids past the int
             * range parse intact.
             */
            private long blackUid;
            private String nickName;
            private String avatar;
            private String time;
            private long timestamp;

            public long getBlackUid() {
                return blackUid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTime() {
                return time;
            }

            public long getTimestamp() {
                return timestamp;
            }
        }
    }
}
