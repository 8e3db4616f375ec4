// Stand-in for MPAndroidChart's AxisBase.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected int axisLineColor = 0xFF808080;
    protected float axisMinimum = Float.NaN;
    protected float axisMaximum = Float.NaN;
    protected boolean drawGridLines = true;
    protected float granularity = 0f;

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public int getAxisLineColor() { return axisLineColor; }
    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public float getGranularity() { return granularity; }
}
