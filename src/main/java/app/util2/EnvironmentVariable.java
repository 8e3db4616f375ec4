package app.util2;

/**
 * One row of environment_variables.json (type, name, value), as read by EnvironmentStore.
 */
public class EnvironmentVariable {
    private final int type;
    private final String name;
    private final String value;

    public EnvironmentVariable(int type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }
}
