/*
 * Adapts ScanPanel to one text callback: isValidValue stores each value, passes it to
 * onTextChanged and always returns false, getValue returns the last stored value, and the
 * remaining panel methods do nothing or return false.
 */
package app.dialog;

import app.dictionary.Dictionary2;
import app.keypad.ScanPanel;

public abstract class AbstractInputHandler implements ScanPanel {
    private String text = "";

    @Override
    public boolean isValidValue(String value) {
        text = value;
        onTextChanged(value);
        return false;
    }

    public abstract void onTextChanged(String text);

    @Override
    public void next() {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getValue() {
        return text;
    }

    @Override
    public void close() {

    }

    @Override
    public void unbind(Dictionary2 bean) {

    }

    @Override
    public void clearState() {

    }
}
