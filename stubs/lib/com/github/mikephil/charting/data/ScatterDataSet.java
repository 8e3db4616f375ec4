// Stand-in for MPAndroidChart's ScatterDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.List;

public class ScatterDataSet extends DataSet {
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.SQUARE;
    private float shapeSize = 15f;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) { this.shape = shape; }

    public void setScatterShapeSize(float size) { shapeSize = size; }

    public ScatterChart.ScatterShape getScatterShape() { return shape; }
    public float getScatterShapeSize() { return shapeSize; }
}
