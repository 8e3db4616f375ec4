/*
 * Draws a focus marker: a circle inset by the stroke width plus four short ticks pointing in from
 * the middle of each edge, all in one stroke paint whose color setColor changes and redraws.
 * Lengths given in dp are turned into pixels once from the display density.
 */
package com.lorvetec.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class FocusView extends View {

    private int centerX, centerY;
    private Paint paint;
    private final float armLength, strokeWidth;

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // At density 2, arms are 16 px long and strokes 3 px wide.
        armLength = 8 * metrics.density;
        strokeWidth = 1.5f * metrics.density;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        // Subtracting the stroke width keeps the ring inside the bounds, e.g. a 100 by 100 view
        // gives radius 47.
        int circleRadius = (int) (Math.min(centerX, centerY) - strokeWidth);

        canvas.drawCircle(centerX, centerY, circleRadius, paint);
        // Each tick runs from strokeWidth inside an edge to armLength from it, e.g. 3 px to 16 px
        // at density 2.
        canvas.drawLine(centerX, strokeWidth, centerX, armLength, paint);
        canvas.drawLine(getWidth() - strokeWidth, centerY, getWidth() - armLength, centerY, paint);
        canvas.drawLine(centerX, getHeight() - strokeWidth, centerX, getHeight() - armLength, paint);
        canvas.drawLine(strokeWidth, centerY, armLength, centerY, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

}
