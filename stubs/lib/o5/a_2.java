// Stand-in for MPAndroidChart's AxisBase (shortened name o5.a_2).
package o5;

public abstract class a_2 extends b_2 {
    protected int axisLineColor = 0xFF808080;
    protected float axisMinimum = Float.NaN;
    protected float axisMaximum = Float.NaN;
    protected boolean drawGridLines = true;
    protected float granularity = 0f;

    /** setAxisLineColor */
    public void D(int color) { axisLineColor = color; }

    /** setAxisMaximum */
    public void E(float max) { axisMaximum = max; }

    /** setAxisMinimum */
    public void F(float min) { axisMinimum = min; }

    /** setDrawGridLines */
    public void G(boolean draw) { drawGridLines = draw; }

    /** setGranularity */
    public void H(float granularity) { this.granularity = granularity; }

    public int getAxisLineColor() { return axisLineColor; }
    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public float getGranularity() { return granularity; }
}
