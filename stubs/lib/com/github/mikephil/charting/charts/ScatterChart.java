// Stand-in for MPAndroidChart's ScatterChart: draws each entry as a shape (nested a_2 = ScatterShape).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import p5.m_2;
import p5.n_2;
import p5.u_2;
import p5.v_2;

public class ScatterChart extends BarLineChartBase<u_2> {
    public enum a_2 { SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN }

    public ScatterChart(Context context) { super(context); }

    public ScatterChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawDataSet(Canvas canvas, m_2 set) {
        v_2 scatter = (v_2) set;
        float half = scatter.getScatterShapeSize() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(scatter.getColor());
        for (n_2 e : scatter.getEntries()) {
            float[] p = getPixelFor(e);
            if (scatter.getScatterShape() == a_2.CIRCLE) {
                canvas.drawCircle(p[0], p[1], half, paint);
            } else {
                canvas.drawRect(p[0] - half, p[1] - half, p[0] + half, p[1] + half, paint);
            }
        }
    }
}
