package app.table;

import android.text.TextUtils;

/**
 * One field of a table configuration: title, data key (its name in the record), input type
 * (0 add_one, 1 sub_one, 2 int, 3 double, 4 dictionary), the dictionary code (param) and the
 * number of decimal digits.
 */
public class TableField {

    private final String title;
    private final String name;
    private final int type;
    private final String dictionaryCode;
    private final int limit;

    public TableField(String title, String name, int type, String dictionaryCode, int limit) {
        this.title = title;
        this.name = name;
        this.type = type;
        this.dictionaryCode = dictionaryCode;
        this.limit = limit;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getDictionaryCode() {
        return dictionaryCode;
    }

    /** Decimal digits of a number field. */
    public int getLimit() {
        return limit;
    }

    /** A "double" field (type 3). */
    public boolean isDecimal() {
        return type == 3;
    }

    public boolean hasDictionary() {
        return !TextUtils.isEmpty(dictionaryCode);
    }
}
