/*
 * Extends ImageView with a protected constructor that passes a null context; onMeasure and onDraw
 * throw NoSuchMethodError instead of measuring or drawing.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.widget.ImageView;

public final class zak extends ImageView {
    protected zak() {
        super(null);
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onMeasure(int i, int i2) {
        throw new java.lang.NoSuchMethodError();
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        throw new java.lang.NoSuchMethodError();
    }
}
