package app.model;

/**
 * Answer of the update check: whether a newer version exists, its download url, version, notes
 * and whether the update is forced.
 */
public class UpdateInfo {
    private final boolean hasUpdate;
    private final String downloadUrl;
    private final String version;
    private final String content;
    private final boolean forceUpdate;

    public UpdateInfo(boolean hasUpdate, String downloadUrl, String version, String content, boolean forceUpdate) {
        this.hasUpdate = hasUpdate;
        this.downloadUrl = downloadUrl;
        this.version = version;
        this.content = content;
        this.forceUpdate = forceUpdate;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
