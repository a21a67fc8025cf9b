/*
 * Fakes bold text by drawing glyphs both filled and outlined with a 1-pixel stroke, thickening
 * them without a bold typeface.
 */
package com.calribex.guya.chat.views;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class FakeBoldSpan extends CharacterStyle {
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(1);
    }
}
