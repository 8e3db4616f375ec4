package app.update2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.util3.AppLogger;
import app.util3.AppSettings;

/**
 * The app-update check at start and on a server switch: asks the update server through
 * UpdateChecker whether a newer version exists for this app (project code, system code, app key),
 * once per process unless reset.
 */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    private Context context;
    private String projectCode;
    private String systemCode;
    private String appKey;
    private String appVersionCode;
    private boolean started;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** An empty appVersionCode means the installed version code. */
    public void init(Context context, String projectCode, String systemCode, String appKey, String appVersionCode) {
        this.context = context.getApplicationContext();
        this.projectCode = projectCode;
        this.systemCode = systemCode;
        this.appKey = appKey;
        this.appVersionCode = appVersionCode;
        if (TextUtils.isEmpty(this.appVersionCode)) {
            try {
                this.appVersionCode = "" + this.context.getPackageManager()
                        .getPackageInfo(this.context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger.logTrace("UpdateManager: " + e);
            }
        }
    }

    /** Checks once; later calls do nothing until reset. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        checkUpdate();
    }

    /** Checks now, with the server mode (SWITCHMODEL) in force at this moment. */
    public void checkUpdate() {
        if (context == null) {
            return;
        }
        String switchModel = AppSettings.getInstance().getStringOrDefault("SWITCHMODEL", "official");
        new UpdateChecker(context).getUpdateStatus(projectCode, systemCode, appKey, switchModel, appVersionCode, null, null);
    }

    /** After a server switch the next start checks again. */
    public void reset() {
        started = false;
    }
}
