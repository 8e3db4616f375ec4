/*
 * Draws a round button whose icon depends on the type given at construction. A type of 1 draws a
 * translucent light-grey disc with a black stroked loop ending in a filled arrowhead. A type of 2
 * draws a white disc with a green check mark, and any other type draws nothing. All geometry is
 * derived from one side length by applySize. It is set from the constructor argument and
 * recomputed whenever the view changes size.
 */
package main.com.mapzone_utils_camera.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Type button
 *
 */
public class TypeButton extends View {

    private static final int TYPE_VIDEO = 1;

    private static final int TYPE_PICTURE = 2;

    private int type;

    private float radius;

    private Paint paint;

    private float centerX;

    private float centerY;

    private float strokeWidth;

    private float iconSize;

    private Path path;

    /**
     * Oval for the loop's right-hand half arc: 2*iconSize square with its left edge on the center,
     * so for size 100 it spans x 50..66.7 and y 41.7..58.3.
     */
    private RectF bounds;
    private int size;

    public TypeButton(Context context, int type, int size) {
        super(context);
        this.type = type;
        applySize(size);
        paint = new Paint();
        path = new Path();
    }

    /**
     * Scales every drawing value from one side length; for size 100 this gives radius and center
     * 50, stroke width 2 and iconSize about 8.33. It rebuilds bounds too, so a size change reaches
     * the arc as well as the circle.
     */
    private void applySize(int size) {
        this.size = size;
        this.radius = size / 2f;
        this.centerX = radius;
        this.centerY = radius;
        this.strokeWidth = size / 50f;
        this.iconSize = size / 12f;
        this.bounds = new RectF(centerX, centerY - iconSize, centerX + 2 * iconSize, centerY + iconSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type == TYPE_VIDEO) {
            paint.setAntiAlias(true);
            paint.setColor(0xeedcdcdc);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setColor(0xff000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            path.moveTo(centerX - iconSize / 7f, centerY + iconSize);
            path.lineTo(centerX + iconSize, centerY + iconSize);
            // Starting at the oval's bottom (90°), which is where the previous lineTo ended, a
            // -180° sweep passes its right edge and ends at its top, turning the stroke back
            // leftward.
            path.arcTo(bounds, 90, -180);
            path.lineTo(centerX - iconSize, centerY - iconSize);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            // 绘制三角箭头
            path.reset();
            // The arrowhead's two base points lie on x = centerX - iconSize, around the end of the
            // upper stroke, and its tip is 0.6*iconSize further left at that stroke's height.
            path.moveTo(centerX - iconSize, (float) (centerY - iconSize * 1.5));
            path.lineTo(centerX - iconSize, (float) (centerY - iconSize / 2.3));
            path.lineTo(((float) (centerX - iconSize * 1.6)), centerY - iconSize);
            path.close();
            canvas.drawPath(path, paint);
        }
        if (type == TYPE_PICTURE) {
            paint.setAntiAlias(true);
            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xff00cc00);
            paint.setStrokeWidth(strokeWidth);
            //  绘制对号
            path.moveTo(centerX - size / 6f, centerY);
            // Check-mark points are fractions of size rather than iconSize, so the mark scales
            // with the view; the final lineTo and close give the stroke its thickness.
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
        // Uses the smaller measured side, so the disc stays circular and fits inside a non-square
        // view; the w and h arguments themselves are not read.
        applySize(Math.min(getMeasuredHeight(), getMeasuredWidth()));
    }

}
