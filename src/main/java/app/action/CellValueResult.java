package app.action;

/**
 * A value entered for one cell (key, dictionary, row, column, field) by a panel: the stored code
 * and the text shown.
 */
public class CellValueResult {

    /** The code and text of the value. */
    public static class Value {
        private String code;
        private String text;

        public void applyValue(String code, String text) {
            this.code = code;
            this.text = text;
        }

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }
    }

    private final String key;
    private final String dictionary;
    private final int row;
    private final int col;
    private final String field;
    private final Value result = new Value();

    public CellValueResult(String key, String dictionary, int row, int col, String field, String value) {
        this.key = key;
        this.dictionary = dictionary;
        this.row = row;
        this.col = col;
        this.field = field;
        result.applyValue(value, value);
    }

    /** A position is stored as "longitude-latitude-altitude", as the GPS panel writes it. */
    public static void applyGps(CellValueResult result, String longitude, String latitude, String altitude) {
        String value = longitude + "-" + latitude + "-" + altitude;
        result.getResult().applyValue(value, value);
    }

    public String getKey() {
        return key;
    }

    public Value getResult() {
        return result;
    }
}
