// Stand-in for MPAndroidChart's BarEntry (shortened name p5.b_2).
package p5;

public class b_2 extends n_2 {
    public b_2(float x, float y) {
        super(x, y);
    }
}
