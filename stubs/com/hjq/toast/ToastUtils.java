// Stand-in for ToastUtils of com.hjq:toast (not served here): shows android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(int id) {
        show(app().getText(id));
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        Application app = app();
        // Always the plain system toast at the short duration; the library's own toast styling is
        // not applied.
        Runnable toast = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else MAIN.post(toast);
    }

    private static Application app() {
        if (application == null) throw new IllegalStateException("ToastUtils.init was not called");
        return application;
    }
}
