package sortfield;

import java.io.Serializable;

/**
 * A field that a list can show or sort by: its display name and its field (column) name.
 * An empty field name marks an unused slot.
 */
public class SortField implements Serializable {

    private final String name;
    private final String field;

    public SortField(String name, String field) {
        this.name = name;
        this.field = field;
    }

    public String getName() {
        return name;
    }

    public String getField() {
        return field;
    }

    public boolean isEmpty() {
        return field == null || field.isEmpty();
    }

    @Override
    public String toString() {
        return name;
    }
}
