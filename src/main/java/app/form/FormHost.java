package app.form;

import adjunct3.CellDataBean;

import com.calvira.dradavo.base.adjunct.AdjunctMarker;

/**
 * A panel that the form's GPS provider (FormCallback) validates and updates in place of a
 * record. It holds no fields of its own: reads give "" and writes are refused.
 */
public interface FormHost extends CellDataBean {

    @Override
    default String getId() {
        return null;
    }

    @Override
    default String getTitle() {
        return "";
    }

    @Override
    default String getField(String text) {
        return null;
    }

    @Override
    default AdjunctMarker getAdjunct() {
        return null;
    }

    @Override
    default String getValue(String key) {
        return "";
    }

    @Override
    default boolean setValue(String key, String value) {
        return false;
    }

    @Override
    default boolean isChanged() {
        return false;
    }
}
