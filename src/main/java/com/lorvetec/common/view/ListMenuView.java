/*
 * Shows a bold, centred 14 sp label over a filled circle sized to the view's smaller side.
 */
package com.lorvetec.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ListMenuView extends TextView {

    private int radius;
    private Paint paint = new Paint();

    private int bgColor;

    public ListMenuView(Context context) {
        this(context, null, 0);
    }

    public ListMenuView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw so that the text paints on top of it.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the smaller side, so 80 by 60 gives a radius of 30; the radius stays 0 until the
        // first size change.
        radius = Math.min(w, h) / 2;
    }

    @Override
    public void setBackgroundColor(int color) {
        bgColor = color;
        paint.setColor(color);
    }
}
