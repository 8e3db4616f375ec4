package update;

/**
 * One entry of the update log: a version and its notes.
 */
public class UpdateItem {
    private final String version;
    private final String content;

    public UpdateItem(String version, String content) {
        this.version = version;
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }
}
