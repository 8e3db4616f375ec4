package update;

/**
 * Outcome of a version check: the version the server offers.
 */
public class UpdateResult {
    private final String version;

    public UpdateResult(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
