// Stand-in for MPAndroidChart's MPPointF (shortened name x5.d_2).
package x5;

public class d_2 {
    public float x;
    public float y;

    public d_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
