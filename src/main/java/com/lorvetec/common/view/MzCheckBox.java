/*
 * Paints only the check box's button drawable, at an offset computed here.
 */
package com.lorvetec.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;

public class MzCheckBox extends AppCompatCheckBox {
    public MzCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getButtonDrawable();
        int top = 0;

        int gravity = getGravity();
        if (gravity == Gravity.CENTER) {
            // With gravity exactly CENTER, for example (200 - 40 - 60) / 2 = 50, used as both left
            // and top; otherwise the drawable sits at the top-left.
            top = (int) (getWidth() - drawable.getIntrinsicWidth() - getPaint().measureText(getText().toString())) / 2;
        }
        drawable.setBounds(top, top, top + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
        drawable.draw(canvas);
    }
}
