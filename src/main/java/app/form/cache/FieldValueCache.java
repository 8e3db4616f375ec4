package app.form.cache;

import java.util.HashMap;

/**
 * Field values computed while a form's rules run; cleared before each edit is applied.
 */
public class FieldValueCache {

    private static final FieldValueCache INSTANCE = new FieldValueCache();

    private final HashMap<String, String> values = new HashMap<>();

    public static FieldValueCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        values.clear();
    }
}
