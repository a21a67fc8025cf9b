// Stand-in for RongCloud IM 5.x io.rong.imlib.IRongCoreEnum: only the error type the app's callbacks name.
package io.rong.imlib;

public interface IRongCoreEnum {
    /**
     * Has no constants in this stub, unlike the library's enum of core error codes.
     */
    enum CoreErrorCode {
    }
}
