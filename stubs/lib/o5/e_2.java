// Stand-in for MPAndroidChart's Legend (shortened name o5.e_2; nested d_2 = LegendHorizontalAlignment).
package o5;

public class e_2 extends b_2 {
    public enum d_2 { LEFT, CENTER, RIGHT }

    private d_2 horizontalAlignment = d_2.LEFT;

    /** setHorizontalAlignment */
    public void G(d_2 alignment) { horizontalAlignment = alignment; }

    public d_2 getHorizontalAlignment() { return horizontalAlignment; }
}
