// Stand-in for MPAndroidChart's LineDataSet (shortened name p5.p_2; nested a_2 = Mode).
package p5;

import java.util.List;

public class p_2 extends m_2 {
    public enum a_2 { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private a_2 mode = a_2.LINEAR;

    public p_2(List<n_2> entries, String label) {
        super(entries, label);
    }

    /** setLineWidth */
    public void f0(float width) { lineWidth = width; }

    /** setDrawCircleHole */
    public void g0(boolean hole) { drawCircleHole = hole; }

    /** setDrawCircles */
    public void h0(boolean draw) { drawCircles = draw; }

    /** setMode */
    public void i0(a_2 mode) { this.mode = mode; }

    public float getLineWidth() { return lineWidth; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public a_2 getMode() { return mode; }
}
