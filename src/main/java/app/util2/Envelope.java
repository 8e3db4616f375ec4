package app.util2;

/**
 * A rectangle of the map: the "extent" of a region, given as four numbers (xmin, ymin, xmax, ymax).
 */
public class Envelope
  {
    private double xmin, ymin, xmax, ymax;

    public void set (double xmin, double ymin, double xmax, double ymax)
      {
        this.xmin = xmin;
        this.ymin = ymin;
        this.xmax = xmax;
        this.ymax = ymax;
      }
  }
