/*
 * An AppCompatTextView that shows an integer formatted through the R.string.f_ pattern.
 */
package com.calribex.guya.chat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.calribex.guya.chat.R;

import java.util.Locale;

public class ObjectAnimatorTextView extends AppCompatTextView {

    public ObjectAnimatorTextView(Context context) {
        super(context);
    }

    public ObjectAnimatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObjectAnimatorTextView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passes the text straight through, adding no behaviour.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    /**
     * Locale.US keeps the formatted digits in ASCII whatever the device locale is.
     */
    public void setTextObject(int number) {

        // Shows the number through the R.string.f_ format
        this.setText(String.format(Locale.US,
                getContext().getString(R.string.f_), number));
    }

}
