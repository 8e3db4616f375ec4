package formlistener;

/**
 * A form that scrolls inside a ScrollView so that the cell being edited stays above the panel.
 */
public interface FormScrollCallback {
}
