package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and app facts sent with feedback: app, version, Android version, brand and model.
 */
public class DeviceInfoProvider {

    private static DeviceInfoProvider instance;

    private final Context appContext;

    private DeviceInfoProvider(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized DeviceInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoProvider(context);
        }
        return instance;
    }

    /** The facts of the app that made this provider. */
    public JSONObject getDeviceInfo() {
        return getDeviceInfo(appContext);
    }

    public JSONObject getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("packageName", context.getPackageName());
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("versionName", packageInfo.versionName);
                info.put("versionCode", packageInfo.versionCode);
            } catch (Exception e) {
                info.put("versionName", "");
            }
            info.put("androidVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
