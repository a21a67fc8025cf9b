/*
 * Parsed online-status reply whose data holds a list of the recommend list's UserShowsDTO entries;
 * with no defaults and no setters, data and the list are null when the reply lacks them.
 */
package com.calribex.guya.chat.vm;

import java.util.List;

/**
 * Reply of common/online-status: the anchors of a region with their online state ({uid, online}).
 */
public class AnchorStatusGuYaBean {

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
