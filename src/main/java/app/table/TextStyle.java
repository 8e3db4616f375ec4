/*
 * Bundles the attributes a table cell's text is drawn with. Values are fixed by the constructors
 * and read through getters; there are no setters. The shorter constructors chain to the
 * six-argument one and fill an omitted size or padding with -1.
 */
package app.table;

import android.view.Gravity;

public class TextStyle
  {
    /**
     * Uses the five-argument constructor, so its last argument is stored as size and padding stays
     * -1.
     */
    public static final TextStyle HEADER = new TextStyle(16, 0xFF000000, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, false, 0xFFEAEFF0);
    public static final TextStyle DEFAULT = new TextStyle(16, 0xFF000000, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, false);
    /**
     * Passes the same arguments as DEFAULT but is a separate instance, so an identity comparison
     * tells the two apart.
     */
    public static final TextStyle CENTERED = new TextStyle(16, 0xFF000000, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, false);
    
    /**
     * Stored as a float although the shorter constructors take it as an int.
     */
    private float spacing;
    private int gravity;
    private int color;
    private boolean bold;
    private int size;
    private int padding;

    public TextStyle (int spacing, int color, int gravity, boolean bold)
      {
        this(spacing, color, gravity, bold, -1, -1);
      }

    public TextStyle (int spacing, int color, int gravity, boolean bold, int size)
      {
        this(spacing, color, gravity, bold, size, -1);
      }

    public TextStyle (float spacing, int color, int gravity, boolean bold, int size, int padding)
      {
        this.spacing = spacing;
        this.gravity = gravity;
        this.color = color;
        this.bold = bold;
        this.size = size;
        this.padding = padding;
      }

    public int getSize ()
      {
        return size;
      }

    public int getGravity ()
      {
        return gravity;
      }

    public int getColor ()
      {
        return color;
      }

    public float getSpacing ()
      {
        return spacing;
      }
  }
