/*
 * Draws a cell background by filling its bounds with this instance's fill color. When the
 * instance's border flag is on, it also strokes the same rectangle with one border paint that
 * every instance shares. That shared paint only exists after the static setBorderStyle has run;
 * before that, no border is drawn even when the border is visible.
 */
package com.lorvetec.common.excel.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CellBackgroundDrawable extends Drawable {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Static, so one setBorderStyle call restyles the border of every instance, including ones
     * already drawn.
     */
    private static Paint borderPaint;
    private boolean borderVisible;

    public CellBackgroundDrawable(int color) {
        fillPaint.setColor(color);
    }

    public static void setBorderStyle(int color, int width) {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidateSelf();
    }

    public void setBorderVisible(boolean visible) {
        // No invalidateSelf here, unlike setFillColor, so the change shows only at the next
        // redraw.
        this.borderVisible = visible;
    }

    @Override
    public void draw(final Canvas canvas) {
        Rect rect = getBounds();
        canvas.drawRect(rect, fillPaint);
        if (borderVisible && borderPaint != null) {
            canvas.drawRect(rect, borderPaint);
        }
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }


}
