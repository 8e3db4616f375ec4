/*
 * Image view that can be tinted from XML. At construction it reads an optional icon_color
 * attribute and, when one is given, applies it as a color filter over whatever drawable is shown.
 */
package com.dradavo.lincebao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dradavo.lincebao.R;

public class ColorImageView extends AppCompatImageView {
    public ColorImageView(Context context, AttributeSet attrs) {
        // The two-argument form passes defStyleAttr 0, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public ColorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ColorImageView);
        if (arr != null) {
            // 1 is a sentinel default for a missing attribute. Any resolved color equal to 1 is
            // treated as unset and gets no filter.
            int color = arr.getColor(R.styleable.ColorImageView_icon_color, 1);
            if (color != 1) {
                setColorFilter(color);
            }
            // Recycled inside the null check, only after the color has been read.
            arr.recycle();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }
}
