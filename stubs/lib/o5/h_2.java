// Stand-in for MPAndroidChart's YAxis (shortened name o5.h_2; nested a_2 = AxisDependency).
package o5;

public class h_2 extends o5.a_2 {
    public enum a_2 { LEFT, RIGHT }

    private final a_2 side;

    public h_2(a_2 side) { this.side = side; }

    public a_2 getAxisDependency() { return side; }
}
