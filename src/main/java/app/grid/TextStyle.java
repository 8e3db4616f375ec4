/*
 * Text appearance for grid cells (size, colour, gravity, boldness, background colour and padding)
 * that CellViews.applyStyle reads. Every field is private and set only in a constructor, so a
 * style never changes once built.
 */
package app.grid;

import android.graphics.Color;
import android.view.Gravity;

public class TextStyle {
    public static final TextStyle DEFAULT_STYLE =
            new TextStyle(16,Color.BLACK, Gravity.CENTER_VERTICAL | Gravity.LEFT,false);
    /**
     * Holds the same values as DEFAULT_STYLE.
     */
    public static final TextStyle HEADER_STYLE =
            new TextStyle(16,Color.BLACK, Gravity.CENTER_VERTICAL | Gravity.LEFT, false);

    private int padding;
    private float textSize;
    private int gravity;
    private int textColor;
    private boolean bold;
    private int backgroundColor;

    public TextStyle(int textSize, int textColor, int gravity, boolean bold){
        // Passes -1 for both background and padding. As an ARGB colour, -1 is opaque white, so
        // views styled this way get a white background.
        this(textSize, textColor, gravity, bold, -1, -1);
    }

    /**
     * textSize goes to TextView.setTextSize(float), which treats it as scaled pixels.
     */
    public TextStyle(float textSize, int textColor, int gravity, boolean bold, int backgroundColor, int padding){
        this.textSize = textSize;
        this.gravity = gravity;
        this.textColor = textColor;
        this.bold = bold;
        this.backgroundColor = backgroundColor;
        this.padding = padding;

    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getGravity() {
        return gravity;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isBold() {
        return bold;
    }
}
