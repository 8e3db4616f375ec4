package com.dradavo.mzsurvey.height.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A half-circle angle ruler over the camera preview. The user turns its pointer with a finger to lie along
 * the slope; getKedu() is the reading in whole degrees (0 to 90, either side of level).
 */
public class SGCycleRulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int kedu;

    public SGCycleRulerView(Context context) {
        this(context, null);
    }

    public SGCycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3f);
        paint.setTextSize(36f);
    }

    public int getKedu() {
        return kedu;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = getHeight() / 2f - event.getY();
        int angle = (int) Math.round(Math.toDegrees(Math.atan2(Math.abs(dy), Math.abs(dx))));
        kedu = Math.min(90, angle);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        paint.setColor(Color.WHITE);
        for (int a = 0; a <= 180; a += 10) {
            double rad = Math.toRadians(a);
            float len = a % 30 == 0 ? 30 : 15;
            canvas.drawLine((float) (cx + r * Math.cos(rad)), (float) (cy - r * Math.sin(rad)),
                    (float) (cx + (r - len) * Math.cos(rad)), (float) (cy - (r - len) * Math.sin(rad)), paint);
        }
        paint.setColor(Color.RED);
        double rad = Math.toRadians(kedu);
        canvas.drawLine(cx, cy, (float) (cx + r * Math.cos(rad)), (float) (cy - r * Math.sin(rad)), paint);
        canvas.drawText(kedu + "°", cx, cy + 40, paint);
    }
}
