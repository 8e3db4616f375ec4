/*
 * A mutable pair of double coordinates. It defaults to the origin, and clone returns a new point
 * with the same values.
 */
package app.util2;

public class Point2D
  {
    private double x, y;

    public Point2D ()
      { this(0, 0); }

    public Point2D (double x, double y)
      {
        this.x = x;
        this.y = y;
      }

    @Override
    public Point2D clone ()
      { return new Point2D(x, y); }

    public void set (double x, double y)
      {
        this.x = x;
        this.y = y;
      }
  }
