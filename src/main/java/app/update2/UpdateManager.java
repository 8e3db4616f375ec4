package app.update2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.pay.util.AppUtil;
import com.dradavo.update.grauscaleupdate.DialogActivity;

import java.util.ArrayList;

import app.callback2.SafeCallback;
import app.model.UpdateInfo;
import app.util3.AppSettings;
import app.util3.AppUpdater;
import grayscale.UpdateConstants;
import grayscale.UpdateNotifier;

/**
 * App update: asks the update server whether a newer version of this app exists (at start and on
 * request); a newer version is shown in the update dialog, whose 更新 starts the download, and the
 * downloaded APK is installed through the file provider.
 */
public class UpdateManager {

    /** Request code of the install-permission screen (the dialog screen uses the same). */
    public static final int REQUEST_INSTALL = 653;

    private static final UpdateManager INSTANCE = new UpdateManager();

    private Context context;
    private String projectCode = "";
    private String systemCode = "";
    private String appKey = "";
    private UpdateChecker checker;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param projectCode the product's id at the update server
     * @param systemCode  this app's id at the update server
     * @param appKey      the app key; empty means the package name
     * @param channel     the release channel; empty means the current server mode
     */
    public void init(Context context, String projectCode, String systemCode, String appKey, String channel) {
        this.context = context.getApplicationContext();
        setAppIds(projectCode, systemCode);
        this.appKey = appKey == null ? "" : appKey;
    }

    public void setAppIds(String projectCode, String systemCode) {
        this.projectCode = projectCode;
        this.systemCode = systemCode;
    }

    /** The automatic check at start. */
    public void start() {
        checkUpdate(null);
    }

    public void checkUpdate() {
        checkUpdate(null);
    }

    /** Forgets the version that the last check found (after a change of server). */
    public void reset() {
        Constants2.downloadUrl = "";
        UpdateNotifier.getInstance().setPendingDownload(null);
    }

    /**
     * Asks the server; the callback gets (1000, text, UpdateInfo) for an answer with version data,
     * (1010, 当前已经是最新版本, null) when this is the latest version, or an error code.
     */
    public void checkUpdate(final SafeCallback callback) {
        final UpdateChecker updateChecker = getChecker();
        Context appContext = getContext();
        Constants2.baseUpdatePath = HttpConstant.getServiceUrl();
        String key = TextUtils.isEmpty(appKey) ? appContext.getPackageName() : appKey;
        String versionCode = String.valueOf(AppUpdater.getAppVersionCode(appContext));
        updateChecker.getUpdateStatus(projectCode, systemCode, key, "", versionCode, UpdateNotifier.getInstance().getLocation(), new SafeCallback() {
            @Override
            protected void dispatchTry(int result, String name, Object msg) {
                if (result == 1000 && msg instanceof UpdateInfo && ((UpdateInfo) msg).isHasUpdate()) {
                    showUpdateDialog(updateChecker, (UpdateInfo) msg);
                }
                if (callback != null) {
                    callback.dispatch(result, name, msg);
                }
            }
        });
    }

    private void showUpdateDialog(final UpdateChecker updateChecker, UpdateInfo info) {
        UpdateNotifier.getInstance().setPendingDownload(new Runnable() {
            @Override
            public void run() {
                updateChecker.downloadSoftware(UpdateNotifier.getInstance().callbacks);
            }
        });
        Context appContext = getContext();
        Intent intent = new Intent(appContext, DialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(UpdateConstants.EXTRA_ACTION_TYPE, UpdateConstants.ACTION_UPDATE);
        ArrayList<Location> locations = new ArrayList<>();
        locations.add(UpdateNotifier.getInstance().getLocation());
        intent.putParcelableArrayListExtra("Location", locations);
        intent.putExtra(UpdateConstants.EXTRA_VERSION, info.getVersion());
        intent.putExtra(UpdateConstants.EXTRA_CONTENT, info.getContent() == null ? "" : info.getContent());
        intent.putExtra(UpdateConstants.EXTRA_FORCE_UPDATE, info.isForceUpdate());
        appContext.startActivity(intent);
    }

    /** Back from the install-permission screen: installs the downloaded APK once allowed. */
    public void handleActivityResult(Activity activity, int requestCode) {
        if (requestCode == REQUEST_INSTALL && activity.getPackageManager().canRequestPackageInstalls()) {
            String apk = AppSettings.getInstance().getString2("lastInstallApk");
            if (!TextUtils.isEmpty(apk)) {
                AppUpdater.openApkInstaller(activity, apk);
            }
        }
    }

    synchronized UpdateChecker getChecker() {
        if (checker == null) {
            checker = new UpdateChecker(getContext());
        }
        return checker;
    }

    private Context getContext() {
        if (context == null) {
            context = AppUtil.getApplication();
        }
        return context;
    }
}
