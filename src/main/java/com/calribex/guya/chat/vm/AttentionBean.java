/*
 * Parsed follow-list reply wrapping a list of the same UserShowsDTO entries the recommend list
 * uses; data and the list start null and are only filled by parsing.
 */
package com.calribex.guya.chat.vm;

import java.util.List;

/**
 * Reply of common/user-follow: one page of followed anchors; each carries the pageId cursor of
 * the next page.
 */
public class AttentionBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<RecommendBean.DataDTO.UserShowsDTO> userShows;

        public List<RecommendBean.DataDTO.UserShowsDTO> getUserShows() {
            return userShows;
        }
    }
}
