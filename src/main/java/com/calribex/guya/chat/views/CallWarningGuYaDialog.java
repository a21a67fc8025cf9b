/*
 * Asks the user to confirm or cancel a call and reports the choice through ChooseCallBack. The
 * layout is inflated in the constructor and wired in onCreate. A checkbox lets a confirming user
 * have the choice stored as a server preference. setChooseCallBack must be called before either
 * button is tapped, because the click handlers call the callback directly.
 */
package com.calribex.guya.chat.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.net.GYCallBack;
import com.calribex.guya.chat.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CallWarningGuYaDialog extends Dialog {

    public View dialogView;
    public ChooseCallBack chooseCallBack;

    public CallWarningGuYaDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated here so dialogView exists before onCreate attaches it as the content view.
        dialogView = LayoutInflater.from(context).inflate(R.layout.be, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(dialogView);

        TextView tvConfirm = dialogView.findViewById(R.id.a21);
        TextView tvCancel = dialogView.findViewById(R.id.a0u);
        TextView viewToggle = dialogView.findViewById(R.id.zo);
        CheckBox checkBox = dialogView.findViewById(R.id.kt);
        // Confirm reports false and cancel reports true; the preference is saved only on confirm
        // with the box checked.
        tvConfirm.setOnClickListener(v -> {
            this.dismiss();
            chooseCallBack.chooseCallDim(false);
            if (checkBox.isChecked()) {
                saveUserCallChoose();
            }
        });
        tvCancel.setOnClickListener(v -> {
            this.dismiss();
            chooseCallBack.chooseCallDim(true);
        });
        // Tapping this text flips the checkbox, so the label works as a larger tap target.
        viewToggle.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));
    }

    /**
     * Sends a GET that stores the option as 1; the response is only logged, and failures are
     * dropped, so nothing waits on it.
     */
    public final void saveUserCallChoose() {
        OkHttpUtils.get().url(Constant.getFullUrl("/nuwa/guya/pref/save"))
                .addParams("name", "violation_call_options")
                .addParams("value", "1")
                .build()
                .execute(new GYCallBack() {
                    @Override
                    public void onSuccess(String response, int type) {
                        LogUtils.d(response);
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int type) {
                    }
                });
    }

    public void setChooseCallBack(ChooseCallBack backCall) {
        this.chooseCallBack = backCall;
    }

    public interface ChooseCallBack {
        void chooseCallDim(boolean isDim);
    }
}
