// Stand-in for MPAndroidChart's ScatterDataSet (shortened name p5.v_2).
package p5;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.List;

public class v_2 extends m_2 {
    private ScatterChart.a_2 shape = ScatterChart.a_2.SQUARE;
    private float shapeSize = 15f;

    public v_2(List<n_2> entries, String label) {
        super(entries, label);
    }

    /** setScatterShape */
    public void g0(ScatterChart.a_2 shape) { this.shape = shape; }

    /** setScatterShapeSize */
    public void h0(float size) { shapeSize = size; }

    public ScatterChart.a_2 getScatterShape() { return shape; }
    public float getScatterShapeSize() { return shapeSize; }
}
