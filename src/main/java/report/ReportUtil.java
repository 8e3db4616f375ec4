package report;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import com.dradavo.lincebao.R;

import app.logupload.UploadBase;
import cn.dradavo.mapzone.login.bean.LoginSet;

/**
 * The heartbeat of the main screen: sends this app's and this device's details, with the signed-in
 * user, to the device-info address (UploadBase.uploadAppUrl), off the UI thread.
 */
public class ReportUtil {

    public void report(final Activity activity) {
        final String systemCode = activity.getString(R.string.secondary_mapzone_id);
        final String appVersion = activity.getString(R.string.app_version);
        final String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                new UploadBase().uploadSoftwareInfo(systemCode, LoginSet.userInfo.getToken(), LoginSet.userInfo.getUserID(),
                        LoginSet.userInfo.getUserName(), LoginSet.userInfo.getPhone(), deviceId, Build.MODEL, Build.BRAND,
                        Build.DISPLAY, "Android", Build.VERSION.RELEASE, appVersion, "");
            }
        });
    }
}
