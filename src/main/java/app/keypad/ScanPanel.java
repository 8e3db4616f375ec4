package app.keypad;

import app.dictionary.Dictionary2;

/**
 * Contract for a scanning panel: value checks, dictionary binding, reading its value and
 * advancing.
 */
public interface ScanPanel {
    boolean isValidValue(String value);

    void close();

    boolean isReady();

    void bind(Dictionary2 dictionary);

    void unbind(Dictionary2 dictionary);

    String getValue();

    void clearState();

    void next();
}
