// Stand-in for MPAndroidChart's Highlight (shortened name r5.d_2).
package r5;

public class d_2 {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public d_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
}
