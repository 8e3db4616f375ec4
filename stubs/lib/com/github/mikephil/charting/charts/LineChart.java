// Stand-in for MPAndroidChart's LineChart: draws each data set as a line through its points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet set) {
        LineDataSet line = (LineDataSet) set;
        Path path = new Path();
        boolean first = true;
        for (Entry e : line.getEntries()) {
            float[] p = getPixelFor(e);
            if (first) path.moveTo(p[0], p[1]); else path.lineTo(p[0], p[1]);
            first = false;
            if (line.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getColor());
                canvas.drawCircle(p[0], p[1], 4f, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(line.getColor());
        paint.setStrokeWidth(line.getLineWidth());
        canvas.drawPath(path, paint);
    }
}
