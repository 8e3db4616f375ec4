package com.dradavo.mzsurvey.height.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The aiming cross over the camera preview: a level line turned by the sideways tilt, and the tilt angle
 * written beside the centre.
 */
public class SGGSensitiveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double rotation;
    private int degree;

    public SGGSensitiveView(Context context) {
        this(context, null);
    }

    public SGGSensitiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3f);
        paint.setTextSize(40f);
    }

    /** rotation: turn of the level line in degrees; degree: the tilt shown as text. */
    public void setViewRotation(double rotation, int degree) {
        this.rotation = rotation;
        this.degree = degree;
        invalidate();
    }

    public int getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.6f;
        paint.setColor(Color.RED);
        canvas.drawLine(cx - 30, cy, cx + 30, cy, paint);
        canvas.drawLine(cx, cy - 30, cx, cy + 30, paint);
        canvas.save();
        canvas.rotate((float) rotation, cx, cy);
        paint.setColor(Math.abs(rotation) < 1 ? Color.GREEN : Color.WHITE);
        canvas.drawLine(cx - r, cy, cx - 50, cy, paint);
        canvas.drawLine(cx + 50, cy, cx + r, cy, paint);
        canvas.restore();
        paint.setColor(Color.WHITE);
        canvas.drawText(degree + "°", cx + 40, cy - 40, paint);
    }
}
