package app.action;

/**
 * The address of one field value that a panel fills: its key, the dictionary that names its
 * items, and the row, column and field of the cell.
 */
public class ActionQuery {

    private final String key;
    private final String dictionary;
    private final int row;
    private final int col;
    private final String field;

    public ActionQuery(String key, String dictionary, int row, int col, String field) {
        this.key = key;
        this.dictionary = dictionary;
        this.row = row;
        this.col = col;
        this.field = field;
    }

    public String getKey() {
        return key;
    }

    public String getDictionary() {
        return dictionary;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public String getField() {
        return field;
    }
}
