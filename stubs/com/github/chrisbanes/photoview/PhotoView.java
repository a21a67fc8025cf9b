// Stand-in for PhotoView (not served here): a plain image view, without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /**
     * Only this constructor exists here, so the view cannot be inflated from XML, unlike the
     * library's PhotoView.
     */
    public PhotoView(Context context) {
        super(context);
    }
}
