package app.titlebar;

import java.io.Serializable;

/**
 * The table a tally writes (a subclass's buildSettings fills it): one record per species and
 * diameter class with its tree count, picked by the filter field's value (the plot).
 */
public abstract class ConfigBase implements Serializable {
    public String tableName;
    public String speciesField;
    public String levelField;
    public String countField;
    public String filterField;
    public String filterValue;
}
