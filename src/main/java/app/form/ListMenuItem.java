/*
 * Describes one menu button: its code, text, colours and size.
 */
package app.form;

public class ListMenuItem {

    private int code;
    private String text;
    private int textColor;
    private int backgroundColor;
    private int size;

    public ListMenuItem(int code, String text, int textColor, int bkColor) {
        // Defaults size to 60; CardListAdapter treats size as dp, so the button is 60 dp square.
        this(code, 60, text, textColor, bkColor);
    }

    /**
     * Arguments go to the fields as given, without checks.
     */
    public ListMenuItem(int code, int size, String text, int textColor, int bkColor) {
        this.code = code;
        this.size = size;
        this.text = text;
        this.backgroundColor = bkColor;
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }

}
