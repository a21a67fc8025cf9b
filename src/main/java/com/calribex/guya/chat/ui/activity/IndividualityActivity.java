/*
 * Builds the interest tag grid from the interest_tags string array, marks the tags already named
 * in the extra, and toggles a tag on each tap. The chosen tags are kept in selected, with the
 * initial ones first and then taps in order. Save joins them with commas, sends them to the server
 * and returns the same string to the caller. addTag and setTagSelected are static so DatumActivity
 * draws its tags with the same look.
 */
package com.calribex.guya.chat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.utils.DisplayMetricsUtil;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.vm.UserInfoParams;
import com.calribex.guya.databinding.ActivityIndividualityBinding;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks interest tags, starting from the "interests" extra (comma separated); saved ones return under "str"
 * with result code 999, as SelfIntroductionActivity does.
 */
public class IndividualityActivity extends BaseActivity<ActivityIndividualityBinding> {

    public ActivityIndividualityBinding binding;
    public List<String> selected = new ArrayList<>();

    public static TextView addTag(QMUIFloatLayout layout, String tag, boolean isSelected) {
        // The spacing is set on the layout on every call, always to the same 8dp value. Tags get
        // 16dp of horizontal padding and 8dp of vertical padding.
        int space = DisplayMetricsUtil.dip2px(layout.getContext(), 8);
        layout.setChildHorizontalSpacing(space);
        layout.setChildVerticalSpacing(space);
        TextView textView = new TextView(layout.getContext());
        textView.setPadding(space * 2, space, space * 2, space);
        textView.setText(tag);
        setTagSelected(textView, isSelected);
        layout.addView(textView);
        return textView;
    }

    public static void setTagSelected(TextView textView, boolean isSelected) {
        textView.setSelected(isSelected);
        // Selected tags are white on purple and the others dark grey on light grey; the selected
        // state is also stored on the view.
        textView.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#222222"));
        textView.setBackgroundColor(Color.parseColor(isSelected ? "#9636F0" : "#EEEEEE"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.af;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mViewBinding;
        String interests = getIntent().getStringExtra("interests");
        if (!TextUtils.isEmpty(interests)) {
            // Tags from the extra that are not in the array stay in selected and are saved again,
            // though no view shows them.
            selected.addAll(Arrays.asList(interests.split(",")));
        }
        for (String tag : getResources().getStringArray(R.array.interest_tags)) {
            TextView textView = addTag(binding.flParentIndivi, tag, selected.contains(tag));
            textView.setOnClickListener(v -> {
                // remove returns false when the tag was absent, so one call both tests and
                // unselects. For example, starting from "music,travel", tapping travel and then
                // art gives "music,art".
                if (!selected.remove(tag)) {
                    selected.add(tag);
                }
                setTagSelected(textView, selected.contains(tag));
            });
        }
        binding.ivBackIndivi.setOnClickListener(v -> finish());
        binding.tvSaveIndivi.setOnClickListener(v -> {
            String str = TextUtils.join(",", selected);
            UserInfoParams params = new UserInfoParams();
            params.setInterests(str);
            // The update is sent and the screen closes at once; the result does not wait for the
            // server's reply.
            NetUpDateUtils.getInstance().upDateUserInfo(params);
            setResult(999, new Intent().putExtra("str", str));
            finish();
        });
    }
}
