// Stand-in for RongCloud IM 5.x io.rong.imlib.IRongCoreListener: only the listener type the app's callbacks name.
package io.rong.imlib;

public interface IRongCoreListener {
    /**
     * Declares nothing in this stub, unlike the library's listener, which carries the upload
     * callbacks.
     */
    interface UploadImageStatusListener {
    }
}
