/*
 * An AppCompatImageView subclass whose drawable setter and two public constructors hand straight
 * to the parent class, so it shows images exactly as its base class does.
 */
package com.evvinor.basic.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ColorImageView extends AppCompatImageView {

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    /**
     * Passes no Context to the parent.
     */
    protected ColorImageView() {
        super(null);
    }

    public ColorImageView(Context context) {
        super(context);
    }

    public ColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
