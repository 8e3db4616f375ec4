package common;

import app.util3.AppSettings;

/**
 * The app's folders: the data root and the folder the logs are written to.
 */
public class PathManager {

    private static final PathManager INSTANCE = new PathManager();

    public static PathManager getInstance() {
        return INSTANCE;
    }

    public String getRootPath() {
        return AppSettings.getInstance().getRootDir();
    }

    public String getCurrentLogPath() {
        return AppSettings.getInstance().getLogDir();
    }
}
