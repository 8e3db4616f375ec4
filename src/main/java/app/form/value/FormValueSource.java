package app.form.value;

/**
 * A record whose fields a form or table reads and writes by key.
 */
public interface FormValueSource {

    String getValue(String key);

    /** False when the value could not be stored. */
    boolean setValue(String key, String value);

    /** True when a value was changed since the record was loaded. */
    boolean isChanged();
}
