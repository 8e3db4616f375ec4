// Stand-in for MPAndroidChart's Entry (shortened name p5.n_2): one point, h() = getX, d() = getY.
package p5;

public class n_2 {
    private float x;
    private float y;

    public n_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getX */
    public float h() { return x; }

    /** getY */
    public float d() { return y; }
}
