// Stand-in for MPAndroidChart's BarLineChartBase: a View that keeps the axes, legend, description and data,
// and draws the data sets on the value ranges of the X axis and the left Y axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends DataSet>> extends View {
    protected T data;
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend legend = new Legend();
    protected Description description = new Description();
    protected String noDataText = "No chart data available.";
    protected boolean drawBorders;
    protected boolean scaleEnabled = true;
    protected MarkerView marker;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) { this.data = data; invalidate(); }

    public T getData() { return data; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public void setDescription(Description description) { this.description = description; }

    public Description getDescription() { return description; }

    public void setNoDataText(String text) { noDataText = text; }

    public String getNoDataText() { return noDataText; }

    public void setDrawBorders(boolean drawBorders) { this.drawBorders = drawBorders; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public MarkerView getMarker() { return marker; }

    /** Lowest and highest X shown: the axis limits where set, else the data's own range. */
    public float getXChartMin() { return Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() : xAxis.getAxisMinimum(); }
    public float getXChartMax() { return Float.isNaN(xAxis.getAxisMaximum()) ? data.getXMax() : xAxis.getAxisMaximum(); }
    public float getYChartMin() { return Float.isNaN(axisLeft.getAxisMinimum()) ? data.getYMin() : axisLeft.getAxisMinimum(); }
    public float getYChartMax() { return Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum(); }

    /** Pixel position of an entry in the view. */
    public float[] getPixelFor(Entry e) {
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        float xr = getXChartMax() - getXChartMin(), yr = getYChartMax() - getYChartMin();
        float px = left + (xr == 0 ? 0 : (e.getX() - getXChartMin()) / xr * w);
        float py = top + h - (yr == 0 ? 0 : (e.getY() - getYChartMin()) / yr * h);
        return new float[]{px, py};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? getPaddingTop() : getHeight() - getPaddingBottom();
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(getPaddingLeft(), getPaddingTop(), getPaddingLeft(), getHeight() - getPaddingBottom(), paint);
        }
        for (DataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
    }

    protected abstract void drawDataSet(Canvas canvas, DataSet set);
}
