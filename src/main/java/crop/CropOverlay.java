package crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The crop box: a white frame with thick corner marks, whose corners are the touch handles.
 */
public class CropOverlay extends Drawable {

    private final Paint framePaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final int cornerWidth;
    private final int cornerHeight;

    public CropOverlay(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        cornerWidth = (int) (24 * density + 0.5f);
        cornerHeight = cornerWidth;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3 * density);
    }

    public int getCornerWidth() {
        return cornerWidth;
    }

    public int getCornerHeight() {
        return cornerHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        canvas.drawRect(r, framePaint);
        // the four corner marks
        canvas.drawLine(r.left, r.top, r.left + cornerWidth, r.top, cornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + cornerHeight, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right - cornerWidth, r.top, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + cornerHeight, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + cornerWidth, r.bottom, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - cornerHeight, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - cornerWidth, r.bottom, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - cornerHeight, cornerPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        framePaint.setAlpha(alpha);
        cornerPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        framePaint.setColorFilter(colorFilter);
        cornerPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
