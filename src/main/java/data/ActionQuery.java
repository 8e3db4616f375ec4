package data;

import java.io.Serializable;

/**
 * A query on one table of the user database, named by the table.
 */
public class ActionQuery implements Serializable {

    private final String name;

    public ActionQuery(String tableName) {
        this.name = tableName;
    }

    public String getName() {
        return name;
    }
}
