package app.registry;

import app.database.DatabaseHandle;

/**
 * What the host app registers with the forms library: its data database (none by default).
 */
public class ActionRegistry {

    private static final ActionRegistry INSTANCE = new ActionRegistry();

    private DatabaseHandle database;

    public static ActionRegistry getInstance() {
        return INSTANCE;
    }

    public DatabaseHandle getDatabase() {
        return database;
    }

    public void setDatabase(DatabaseHandle database) {
        this.database = database;
    }
}
