// Stand-in for MPAndroidChart's XAxis (shortened name o5.g; nested a_2 = XAxisPosition).
package o5;

public class g extends o5.a_2 {
    public enum a_2 { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private a_2 position = a_2.TOP;

    /** setPosition */
    public void N(a_2 position) { this.position = position; }

    public a_2 getPosition() { return position; }
}
