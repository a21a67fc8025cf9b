/*
 * Animates a TextView's waiting text by appending no dot, one, two, then three dots, changing
 * every 500 ms; the first frame shows at once, so one full cycle takes two seconds.
 */
package com.calribex.guya.chat.views;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 呼叫等待提示：在原有文案后循环显示 "." ".." "..."，调用方负责 dispose
 */
public class WaitTextTipsGuYa {

    public static Disposable startCallWaitTipsGuya(TextView textView) {
        // Trailing dots are stripped first, so text already reading "Calling.." cycles from
        // "Calling" instead of piling up dots.
        String tips = textView.getText().toString().replaceAll("\\.+$", "");
        String[] dots = {"", ".", "..", "..."};
        return Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> textView.setText(tips + dots[(int) (count % dots.length)]));
    }
}
