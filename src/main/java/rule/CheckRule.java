package rule;

import java.io.Serializable;

/**
 * One data-check rule: its id, its name and the description that the rule screen shows.
 * It travels between the check screens as a serializable extra.
 */
public class CheckRule implements Serializable {

    private final String id;
    private final String name;
    private final String description;

    public CheckRule(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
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
}
