package app.titlebar;

import java.io.Serializable;

/**
 * The table a tally writes (a subclass's buildSettings fills it): one record per species and
 * diameter class with its tree count, picked by the filter field's value (the plot).
 */
public abstract class ConfigBase implements Serializable, Cloneable {
    public String tableName;
    public String speciesField;
    public String levelField;
    public String countField;
    public String filterField;
    public String filterValue;
    /** The field whose codes make the tabs of a multi-tab tally, and the code of one tab. */
    public String typeField;
    public String typeValue;

    /** A copy for one tab. */
    public ConfigBase withType(String typeValue) {
        try {
            ConfigBase copy = (ConfigBase) clone();
            copy.typeValue = typeValue;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
