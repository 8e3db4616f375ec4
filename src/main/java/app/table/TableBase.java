package app.table;

/**
 * A table configuration (assets/excel/*.json): version, id (its key), title, and type
 * (1 cross table, 2 list table).
 */
public abstract class TableBase {

    private final int version;
    private final String key;
    private final String title;
    private final int type;

    protected TableBase(int version, String key, String title, int type) {
        this.version = version;
        this.key = key;
        this.title = title;
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
