/*
 * Draws one of two round button faces, chosen once in the constructor from the button_type
 * attribute. onSizeChanged takes the smaller measured side, and updateGeometry turns it into the
 * radius, centre, stroke width and a drawing unit that every shape in onDraw is scaled from. One
 * Paint and one Path are reused and set up again inside each branch.
 */
package com.lorvetec.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvetec_utils_camera.R;

public class CustomButton extends View {
    private int size;
    private RectF rectF;
    private float unit;
    private float radius;
    private float centerX;
    private float centerY;

    private float strokeWidth;

    private Paint paint;
    private Path path;

    /**
     * Defaults to 1; onDraw draws a face only for 1 or 2.
     */
    private int buttonType;

    public CustomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);
        buttonType = array.getInteger(R.styleable.CustomButton_button_type, 1);
        array.recycle();

        paint = new Paint();
        path = new Path();

    }

    /**
     * Example: size 120 gives radius 60, centre (60, 60), stroke 2.4, unit 10 and rectF (60, 50,
     * 80, 70), the bounds of a circle of radius one unit centred one unit right of the view
     * centre.
     */
    private void updateGeometry(int size) {
        this.size = size;
        radius = size / 2f;
        centerX = centerY = radius;

        strokeWidth = size / 50f;

        unit = size / 12f;

        rectF = new RectF(centerX, centerY - unit, centerX + unit * 2, centerY + unit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused between draws, so old segments are cleared first.
        path.reset();

        if (buttonType == 1) {
            paint.setAntiAlias(true);
            paint.setColor(0xffeeeeee);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setColor(0xff000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);

            path.moveTo(centerX - unit / 7, centerY + unit);
            path.lineTo(centerX + unit, centerY + unit);
            // Starts at 90 degrees, the bottom of rectF where the previous line ends, and sweeps
            // back through the right side to the top, joining the two horizontal strokes.
            path.arcTo(rectF, 90, -180);
            path.lineTo(centerX - unit, centerY - unit);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // A filled triangle at the left end of the upper stroke.
            path.moveTo(centerX - unit, (float) (centerY - unit * 1.5));
            path.lineTo(centerX - unit, (float) (centerY - unit / 2.3));
            path.lineTo((float) (centerX - unit * 1.6), centerY - unit);
            path.close();
            canvas.drawPath(path, paint);

        }

        if (buttonType == 2) {
            paint.setAntiAlias(true);
            paint.setColor(0xffeeeeee);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF00cc00);
            paint.setStrokeWidth(strokeWidth);

            path.moveTo(centerX - size / 6f, centerY);
            path.lineTo(centerX - size / 21.2f, centerY + size / 7.7f);
            path.lineTo(centerX + size / 4f, centerY - size / 8.5f);
            path.lineTo(centerX - size / 21.2f, centerY + size / 9.4f);
            path.close();

            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The smaller side keeps the circle round, e.g. a 200 by 120 view gives size 120.
        int size = Math.min(getMeasuredHeight(), getMeasuredWidth());
        updateGeometry(size);
    }

}
