package rule;

import java.io.Serializable;

/**
 * One data-check rule: its id, its name, the description that the rule screen shows, and the SQL
 * condition that a record of the checked table must meet to pass it.
 * It travels between the check screens as a serializable extra.
 */
public class CheckRule implements Serializable {

    private final String id;
    private final String name;
    private final String description;
    private final String condition;

    public CheckRule(String id, String name, String description, String condition) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.condition = condition;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCondition() {
        return condition;
    }
}
