package app.plotmap;

/**
 * A named point of the plot (a corner, the centre, a marked stake) at its plot coordinates in
 * metres, x to the east and y to the north. Trees are placed by azimuth and distance from one.
 */
public class Anchor {

    private final String name;
    private final double x;
    private final double y;

    public Anchor(String name, double x, double y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }

    public String getName() {
        return name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
