/*
 * Parsed album reply whose DataDTO holds the photo list and also handles the back click; click
 * casts the view's context to Activity, so the view must be inflated with an Activity context or
 * the cast throws.
 */
package com.calribex.guya.chat.vm;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Reply of user-show/detail/album: an anchor's photos; DataDTO is the album screen's binding
 * variable.
 */
public class MyPhotoBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO extends BaseBean {
        private List<MediaDTO> media;

        public List<MediaDTO> getMedia() {
            return media;
        }

        /**
         * Back button of the album screen.
         */
        public void click(View v) {
            ((Activity) v.getContext()).finish();
        }

        /**
         * One photo; id is set on the phone to the anchor's uid.
         */
        public static class MediaDTO extends BaseBean {
            private String id;
            private String resUrl;

            public String getId() {
                return id;
            }

            /**
             * The only setter in this model, so id is the one value changed after parsing.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getResUrl() {
                return resUrl;
            }
        }
    }
}
