/*
 * A FloatingActionButton subclass with two constructors and an image-tint setter that pass through
 * to the parent. It therefore behaves exactly like the Material button.
 */
package com.evvinor.basic.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MzFloatingButton extends FloatingActionButton{

    public MzFloatingButton(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so only the attributes and the theme apply.
        this(context, attrs, 0);
    }

    public MzFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageTintList(ColorStateList tint) {
        super.setImageTintList(tint);
    }
}
