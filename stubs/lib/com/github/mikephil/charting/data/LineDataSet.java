// Stand-in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) { lineWidth = width; }

    public void setDrawCircleHole(boolean hole) { drawCircleHole = hole; }

    public void setDrawCircles(boolean draw) { drawCircles = draw; }

    public void setMode(Mode mode) { this.mode = mode; }

    public float getLineWidth() { return lineWidth; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public Mode getMode() { return mode; }
}
