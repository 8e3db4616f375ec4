package app.form;

import java.util.ArrayList;
import java.util.List;

import app.adjunct.model.ItemCollection;

/**
 * One filter of a MzFilterBar: a choice from a dictionary (TYPE_CHOICE) or a date range
 * (TYPE_DATE). It keeps what the user picked: the chosen items, and the text shown for them.
 */
public class FilterItem {
    public static final int TYPE_CHOICE = 0;
    public static final int TYPE_DATE = 1;

    private final String id;
    private final String title;
    private final int type;
    private final ItemCollection dictionary;
    private List values = new ArrayList();
    private String value = "";

    public FilterItem(String id, String title, int type, ItemCollection dictionary) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.dictionary = dictionary;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public ItemCollection getDictionary() {
        return dictionary;
    }

    public List getValues() {
        return values;
    }

    public String getValue() {
        return value;
    }

    public void setValue(List values, String value) {
        this.values = values;
        this.value = value;
    }

    public boolean hasValue() {
        return value != null && !value.isEmpty();
    }

    public void clear() {
        setValue(new ArrayList(), "");
    }
}
