package app.keypad;

/**
 * Callbacks a panel uses to report results and changes, ask before closing, resize and advance.
 */
public interface PanelListener {
    boolean onResult(String value, String msg);

    boolean onValueChanged(Panel panel, String action, String value);

    void resize(int width, int height);

    boolean confirmClose(Panel panel, String value);

    boolean canAdvance();

    void next();
}
