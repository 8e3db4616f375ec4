// Stand-in for MPAndroidChart's ScatterChart: draws each entry as a shape (nested ScatterShape).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;

public class ScatterChart extends BarLineChartBase<ScatterData> {
    public enum ScatterShape { SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN }

    public ScatterChart(Context context) { super(context); }

    public ScatterChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet set) {
        ScatterDataSet scatter = (ScatterDataSet) set;
        float half = scatter.getScatterShapeSize() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(scatter.getColor());
        for (Entry e : scatter.getEntries()) {
            float[] p = getPixelFor(e);
            if (scatter.getScatterShape() == ScatterShape.CIRCLE) {
                canvas.drawCircle(p[0], p[1], half, paint);
            } else {
                canvas.drawRect(p[0] - half, p[1] - half, p[0] + half, p[1] + half, paint);
            }
        }
    }
}
