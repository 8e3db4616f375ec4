package app.update2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.pay.util.AppUtil;
import com.dradavo.update.grauscaleupdate.DialogActivity;

import java.lang.ref.WeakReference;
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
    private String appVersionCode = "";
    private boolean started;
    private UpdateChecker checker;
    private WeakReference<Activity> currentActivity;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param projectCode    the product's id at the update server
     * @param systemCode     this app's id at the update server
     * @param appKey         the app key; empty means the package name
     * @param appVersionCode the version to compare; empty means the installed version code
     */
    public void init(Context context, String projectCode, String systemCode, String appKey, String appVersionCode) {
        this.context = context.getApplicationContext();
        setAppIds(projectCode, systemCode);
        this.appKey = appKey == null ? "" : appKey;
        this.appVersionCode = appVersionCode == null ? "" : appVersionCode;
    }

    public void setAppIds(String projectCode, String systemCode) {
        this.projectCode = projectCode;
        this.systemCode = systemCode;
        UpdateNotifier.getInstance().setCheckRequest(new Runnable() {
            @Override
            public void run() {
                checkUpdate(null);
            }
        });
    }

    /** The update module's own setup: the app id and app code at the update server. */
    public void configure(String appId, String appCode) {
        setAppIds(appId, appCode);
    }

    /** The screen in front, which shows the update dialog. */
    public void onResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void onPause(Activity activity) {
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }

    /** The update screen is closed: its listeners and the found version are dropped. */
    public void release() {
        currentActivity = null;
        UpdateNotifier.getInstance().results.clear();
        reset();
    }

    /** The automatic check at start: once, until reset. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        checkUpdate(null);
    }

    public void checkUpdate() {
        checkUpdate(null);
    }

    /** After a change of server: the next start checks again, the version found last is forgotten. */
    public void reset() {
        started = false;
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
        String versionCode = TextUtils.isEmpty(appVersionCode) ? String.valueOf(AppUpdater.getAppVersionCode(appContext)) : appVersionCode;
        updateChecker.getUpdateStatus(projectCode, systemCode, key, "", versionCode, UpdateNotifier.getInstance().getLocation(), new SafeCallback() {
            @Override
            protected void dispatchTry(int result, String name, Object msg) {
                if (result == 1000 && msg instanceof UpdateInfo && ((UpdateInfo) msg).isHasUpdate()) {
                    showUpdateDialog(updateChecker, (UpdateInfo) msg);
                }
                if (callback != null) {
                    callback.dispatch(result, name, msg);
                }
                UpdateNotifier.getInstance().results.dispatch(result, name, msg);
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
        Activity front = currentActivity == null ? null : currentActivity.get();
        Context appContext = front != null ? front : getContext();
        Intent intent = new Intent(appContext, DialogActivity.class);
        if (front == null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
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
            String apk = AppSettings.getInstance().getString("lastInstallApk");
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
