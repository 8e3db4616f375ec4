package app.format;

import app.dictionary.Dictionary2;

/**
 * The text a dictionary item shows by the field's display type: 1 code and name, 2 the code,
 * otherwise the name.
 */
public class CellValueResult {

    public static String getText(int displayMode, Dictionary2 item) {
        if (displayMode == 1) {
            return item.code + " " + item.name;
        }
        return displayMode == 2 ? item.code : item.name;
    }
}
