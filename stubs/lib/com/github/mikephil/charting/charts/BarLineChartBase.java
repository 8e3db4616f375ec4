// Stand-in for MPAndroidChart's BarLineChartBase: a View that keeps the axes, legend, description and data,
// and draws the data sets on the value ranges of the X axis and the left Y axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;

import o5.c_2;
import o5.e_2;
import o5.g;
import o5.h_2;
import p5.m_2;
import p5.n_2;

public abstract class BarLineChartBase<T extends p5.c_2<? extends m_2>> extends View {
    protected T data;
    protected final g xAxis = new g();
    protected final h_2 axisLeft = new h_2(h_2.a_2.LEFT);
    protected final h_2 axisRight = new h_2(h_2.a_2.RIGHT);
    protected final e_2 legend = new e_2();
    protected c_2 description = new c_2();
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

    public g getXAxis() { return xAxis; }

    public h_2 getAxisLeft() { return axisLeft; }

    public h_2 getAxisRight() { return axisRight; }

    public e_2 getLegend() { return legend; }

    public void setDescription(c_2 description) { this.description = description; }

    public c_2 getDescription() { return description; }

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
    public float[] getPixelFor(n_2 e) {
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        float xr = getXChartMax() - getXChartMin(), yr = getYChartMax() - getYChartMin();
        float px = left + (xr == 0 ? 0 : (e.h() - getXChartMin()) / xr * w);
        float py = top + h - (yr == 0 ? 0 : (e.d() - getYChartMin()) / yr * h);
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
            float y = xAxis.getPosition() == g.a_2.TOP ? getPaddingTop() : getHeight() - getPaddingBottom();
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(getPaddingLeft(), getPaddingTop(), getPaddingLeft(), getHeight() - getPaddingBottom(), paint);
        }
        for (m_2 set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
    }

    protected abstract void drawDataSet(Canvas canvas, m_2 set);
}
