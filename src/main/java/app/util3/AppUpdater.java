/*
 * Downloads an APK behind a blocking progress dialog and hands it to the system installer. It also
 * offers helpers for the app label, process name, version and a device summary. downloadApk runs
 * the HTTP request on an IO thread, relays progress strings to the main thread and calls
 * installApk on completion. installApk records the path in cachedApkPath and AppSettings, then
 * either opens the installer or sends the user to the unknown-sources settings screen. The process
 * name doubles as the package name for version lookups, the settings URI and the FileProvider
 * authority.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calvira.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import dialog.DialogUtils;

public abstract class AppUpdater {

    /**
     * Path of the last APK passed to installApkWithPermission. getLastInstallApk reloads it from
     * AppSettings when it is empty, for example after the process restarts.
     */
    private static String cachedApkPath;

    /**
     * 下载apk，下载完成后进行安装
     */
    public static void downloadApk(Activity activity, String remotePath, String savePath) {
        // Only the file name part of savePath appears in the dialog message.
        String apkName = FileUtils2.getFileName(savePath);
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setIcon(R.drawable.ic_launcher);
        pd.setTitle("软件下载");
        pd.setMessage("正在下载 " +  apkName);
        pd.setMax(100);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back and outside touches cannot dismiss it, so it stays up until onError or onComplete
        // closes it.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        String url = remotePath;
        Observable
                .create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws IOException {
                        Request request = new Request.Builder()
                                .url(url).build();
                        // execute() blocks, which is acceptable because
                        // subscribeOn(Schedulers.io()) runs this off the main thread. An
                        // IOException thrown here is delivered to onError.
                        Response response = HttpClientHolder.getClient().newCall(request).execute();

                        if(!response.isSuccessful()){
                            // The response is closed to release the connection before the failure
                            // is reported.
                            response.close();
                            emitter.onError(new Exception("网络请求失败。"));
                            return;
                        }else{
                            ResponseBody body = response.body();
                            // contentLength() is -1 when the server sends no length, so a response
                            // of unknown length is rejected along with any of 1024 bytes or less.
                            if(body == null || body.contentLength() <= 1024){
                                response.close();
                                emitter.onError(new Exception("软件的下载路径不正确：" + url));
                                return;
                            }
                            // The emitter is passed on, and onNext casts each emitted item to a
                            // String of the form "done/total".
                            HttpClientHolder.saveResponseBody(body, savePath, emitter);
                        }
                        // Only reached after saving, and the early returns above skip it, so
                        // installation never starts after a rejected response.
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    // Time of the last dialog update, used to limit progress updates to one per 50
                    // ms.
                    private long lastUpdate = 0;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        updateProgress((String) o);
                    }

                    public void updateProgress(String progress){
                        long tempTime = System.currentTimeMillis();
                        if(tempTime - lastUpdate > 50){
                            String[] size = progress.split("/");
                            long num = Long.parseLong(size[0]);
                            long total = Long.parseLong(size[1]);
                            // For example, "512/2048" gives 512*100/2048 = 25. Multiplying before
                            // dividing keeps the integer result exact enough. A total of 0 throws
                            // ArithmeticException.
                            int percent = (int) (num * 100 / total);
                            pd.setProgress(percent);
                            lastUpdate = tempTime;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The bar is filled and the dialog dismissed before the message is shown,
                        // so the blocking dialog does not stay on screen.
                        pd.setProgress(100);
                        pd.dismiss();
                        String message = e != null ? e.getMessage() : "";
                        DialogUtils.showMessage(activity, "下载失败", "失败原因:" + message);
                    }

                    @Override
                    public void onComplete() {
                        pd.setProgress(100);
                        pd.dismiss();
                        // Installs from savePath, the file that was just written.
                        installApk(activity, savePath);
                    }
                });
    }

    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context){
        // Finds the running process entry whose pid is this process's pid, and returns "" when
        // none matches.
        int pid= android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager)context.
                getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * Reads the label resource id from the installed package's ApplicationInfo and resolves it.
     * Returns "" for a null context or an unknown package.
     */
    public static String getAppLabel(Context context){
        String label = "";
        if (context != null){
            try {
                String packageName = context.getPackageName();
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                int icon = info.applicationInfo.labelRes;
                label = context.getResources().getString(icon );
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return label;
    }

    /**
     * Returns 0 for a null context, and -1 when the process name is empty or no installed package
     * has that name.
     */
    public static int getAppVersionCode(Context context){
        if(context == null){
            return 0;
        }
        // The process name is used as the package name, so this matches only in the app's main
        // process. A process named "package:suffix" makes the lookup fail and return -1.
        return getPackageVersionCode(context, getProcessName(context));
    }

    public static int getPackageVersionCode(Context context, String packageName) {
        if(TextUtils.isEmpty(packageName)){
            return -1;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(info == null){
            return -1;
        }
        return info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        return getPackageVersionName(context, getProcessName(context));
    }

    /**
     * Returns "" for an empty name or a failed lookup, and never throws NameNotFoundException.
     */
    public static String getPackageVersionName(Context context, String packageName){
        if(TextUtils.isEmpty(packageName)){
            return "";
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(info == null){
            return "";
        }
        return info.versionName;
    }
    /**
     * Each line starts with a newline, so the result begins with one. An exception stops
     * appending, and the lines gathered so far are returned.
     */
    public static String buildDeviceInfo(Context context){
        StringBuilder details = new StringBuilder();
        try {
            details.append("\n软件名称：" + getStringSafe(context, R.string.app_name));
            // The version name comes from a string resource, and the bracketed number comes from
            // the installed package.
            details.append("\n软件版本：" + getStringSafe(context, R.string.app_version)
                            + " (" + getAppVersionCode(context) + ")");
            // The OS version line is added only when isHarmonyOs() returns true.
            if(isHarmonyOs()){
                details.append("\n鸿蒙版本："+ getHarmonyVersion());
            }
            details.append("\nAndroid版本："+ Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"  );
            details.append("\n品牌：" + Build.BRAND);
            details.append("\n设备型号：" + Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return details.toString();
    }

    public static String getHarmonyVersion() {
        String versionProp = "hw_sc.build.platform.version";
        // Returns "" when the property is unset or cannot be read.
        return getSystemProperty(versionProp, "");
    }

    public static String getLastInstallApk(){
        if(TextUtils.isEmpty(cachedApkPath)){
            // Goes to AppSettings only when the cached path is null or empty.
            cachedApkPath = AppSettings.getInstance().getString("lastInstallApk");
        }
        return cachedApkPath;
    }

    /**
     * 读取系统属性，读取失败或为空时返回默认值
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            @SuppressLint("PrivateApi") Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            String value = (String) method.invoke(spClz, key);
            if (!TextUtils.isEmpty(value)){
                return value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Returns "" for a null context or when the resource lookup throws.
     */
    private static String getStringSafe(Context context, int res){
        String appName = "";
        if(context != null){
            try {
                appName = context.getString(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appName;
    }

    public static boolean installApk(Activity activity, String apkPath) {
        // Fixed request code that the activity's onActivityResult receives when the user comes
        // back from the settings screen.
        int requestFromUnknownSource = 653;
        return installApkWithPermission(activity, apkPath, requestFromUnknownSource);
    }

    /**
     * Returns true only when the installer was opened directly. The path is stored before the
     * permission check, so getLastInstallApk can return it on either branch.
     */
    public static boolean installApkWithPermission(Activity activity, String apkPath, int requestCode) {
        cachedApkPath = apkPath;
        AppSettings.getInstance().putString2("lastInstallApk", apkPath);
        boolean result = false;
        // canRequestPackageInstalls exists only from API 26.
        if(activity.getPackageManager().canRequestPackageInstalls()){
            openApkInstaller(activity, apkPath);
            result = true;
        }else{
            // The settings screen is opened for this app's package, derived from the process name.
            Uri packageURI = Uri.parse("package:" + getProcessName(activity));
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            activity.startActivityForResult(intent, requestCode);
        }
        return result;
    }

    /**
     * 安装app
     * @param apkPath apk路径
     */
    public static void openApkInstaller(Context context, String apkPath) {
        File file = new File(apkPath);
        boolean exite = file.exists();
        // A missing file shows a long toast and returns without starting any activity.
        if(!exite){
            String tip = "安装apk路径不存在：" + apkPath;
            Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority "<process name>.fileprovider" must match a declared FileProvider, or
        // getUriForFile throws IllegalArgumentException. The read grant lets the installer open
        // the content URI.
        Uri uriForFile = FileProvider.getUriForFile(context, getProcessName(context) + ".fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }


    /**
     * Returns true only when a vendor BuildEx class exists and its getOsBrand value equals
     * "harmony" ignoring case. Any reflective failure returns false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }
}
