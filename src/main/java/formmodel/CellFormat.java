package formmodel;

import android.graphics.Color;
import android.view.Gravity;

/**
 * The text format of a cell: size (-1 none set), lines (-1 the column's), maximum lines (-1 the
 * row span, 0 one line), bold, alignment and colours.
 */
public class CellFormat {

    private float textSize = -1;
    private int lineCount = -1;
    private int maxLines = -1;
    private boolean bold;
    private int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.TRANSPARENT;

    /** Labels: one line of grey text on no background. */
    public static CellFormat createLabelFormat() {
        CellFormat format = new CellFormat();
        format.textSize = 15;
        format.lineCount = 1;
        format.textColor = 0xff555555;
        return format;
    }

    /** Values: black text, as many lines as the row span gives. */
    public static CellFormat createValueFormat() {
        CellFormat format = new CellFormat();
        format.textSize = 15;
        return format;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public boolean isBold() {
        return bold;
    }

    public int getGravity() {
        return gravity;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
