/*
 * Image view that reads an optional color from its ColorImageView styleable attributes at
 * construction and applies it as a color filter, tinting whatever image is shown.
 */
package com.example.lincebao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.example.lincebao.R;

public class ColorImageView extends AppCompatImageView {

    public ColorImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.ColorImageView);
        if (typedArray != null) {
            // Index 0 is the first attribute of the styleable; the default 1 serves as the marker
            // for an absent attribute, so no filter is set when it is missing.
            int colorFilter = typedArray.getColor(0, 1);
            if (colorFilter != 1) {
                setColorFilter(colorFilter);
            }
            // The TypedArray is recycled once read, as the framework requires.
            typedArray.recycle();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }


}
