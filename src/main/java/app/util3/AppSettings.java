/*
 * Process-wide settings holder that keeps key-value pairs in one private SharedPreferences file
 * and derives the app's directory layout from a root directory. init creates the single instance
 * and must run before getInstance, which otherwise returns null. Every typed put and get goes
 * through the same preferences object whatever the key. bindActivity swaps that object and the
 * root directory for ones taken from an activity. Directory getters build their paths from
 * getRootDir or, for project data, from the parent folder of the stored XML path.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.EnvironmentStore;

public class AppSettings implements Serializable {
    private static AppSettings instance;
    private Context appContext;
    /**
     * Parent of the XML path, computed on first use by getDataRootDir and reused after that.
     */
    private String cachedDataRoot;
    private EnvironmentStore sdkConfig;
    private String rootDirName = "mapzone3";
    private String dataDirName = "数据";
    private String unattachedDirName = "未挂接表";
    private String attachmentDirName = "附件";
    private String productName = "product";
    private SharedPreferences prefs;
    private String mainFolder;
    private String projectName;
    private String rootDir;
    private String projectCode;
    /**
     * Number of days a saved login token stays usable, counted from lastLoginTime.
     */
    private int tokenValidDays = 30;
    private boolean debugMode = false;
    private List listeners = new ArrayList();

    /**
     * No listener is ever added to the list, so there is nobody to tell.
     */
    private void notifyListeners(final String key, Object value) {
    }

    public static AppSettings getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance; later calls return it and ignore their context.
     */
    public static AppSettings init(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }

        return instance;
    }

    private AppSettings(Context context) {
        this.appContext = context;
        this.prefs = context.getSharedPreferences("MAPZONE_3_SETTING", Context.MODE_PRIVATE);
        this.sdkConfig = EnvironmentStore.getInstance();
    }

    /**
     * The key does not pick a file: all keys share one preferences object.
     */
    private SharedPreferences getPrefs(final String key) {
        return this.prefs;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public void putBoolean(final String key, boolean value) {
        // apply changes the in-memory value at once and writes to disk in the background.
        this.getPrefs(key).edit().putBoolean(key, value).apply();
        this.notifyListeners(key, value);
    }

    public void putInt(final String key, int value) {
        this.getPrefs(key).edit().putInt(key, value).apply();
        this.notifyListeners(key, value);
    }

    public void putLong(final String key, long value) {
        this.getPrefs(key).edit().putLong(key, value).apply();
        this.notifyListeners(key, value);
    }

    public void putString2(final String key, String value) {
        this.getPrefs(key).edit().putString(key, value).apply();
        this.notifyListeners(key, value);
    }

    public void setMainFolder(String mainFolder) {
        this.mainFolder = mainFolder;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSystemCode(String code) {
        this.putString2("APP_SYSTEM_CODE_KEY", code);
    }

    /**
     * Saving the name also stamps the current time as lastLoginTime, which getValidToken uses to
     * measure token age.
     */
    public void saveLoginName(String name) {
        this.putLong("lastLoginTime", System.currentTimeMillis());
        this.putString2("LOGIN_NAME_KEY", name);
    }

    public void saveLoginPassword(String password) {
        this.putString2("LOGIN_PASSWORD_KEY", password);
    }

    public void saveLoginToken(String token) {
        this.putString2("LOGIN_TOKEN_KEY", token);
    }

    public void saveLoginUserId(String userId) {
        this.putString2("LOGIN_USERID_KEY", userId);
    }

    public void setRootDir(String rootDir) {
        this.rootDir = rootDir;
    }

    public String getMainFolder() {
        return this.mainFolder;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getSystemCode() {
        return this.getString("APP_SYSTEM_CODE_KEY");
    }

    public boolean getBoolean(final String key, boolean defaultValue) {
        return this.getPrefs(key).getBoolean(key, defaultValue);
    }

    public String getConfigDir() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getRootDir());
        builder.append("/config/");
        return builder.toString();
    }

    public String getProjectCode() {
        return this.projectCode;
    }

    /**
     * When the XML path is empty, getParent returns null, so nothing is cached and the lookup
     * repeats on the next call.
     */
    public String getDataRootDir() {
        if (TextUtils.isEmpty(this.cachedDataRoot)) {
            this.cachedDataRoot = (new File(this.getXmlPath())).getParent();
        }

        return this.cachedDataRoot;
    }

    /**
     * Ends with a separator so callers can append a file name directly.
     */
    public String getDownloadDir() {
        String root = this.getRootDir();
        String separator = File.separator;
        StringBuilder builder = new StringBuilder();
        builder.append(root);
        builder.append(separator);
        builder.append("Download");
        builder.append(separator);
        return builder.toString();
    }

    public int getInt(final String key, int defaultValue) {
        return this.getPrefs(key).getInt(key, defaultValue);
    }

    public int getIntOrDefault(final String key, int defaultValue) {
        return this.getInt(key, defaultValue);
    }

    /**
     * A key made from the package name wins, e.g. "com.example.app_XMLPATH"; if that is empty or
     * absent, the shared "XMLPATH" key is used, with "" as the last default.
     */
    public String getXmlPath() {
        String path = this.getStringOrDefault(this.appContext.getPackageName() + "_XMLPATH", (String)null);
        return TextUtils.isEmpty(path) ? this.getStringOrDefault("XMLPATH", "") : path;
    }

    /**
     * Returns the stored token unless it is older than tokenValidDays. An expired token is also
     * erased from storage, so later calls return "" until a new token is saved.
     */
    public String getValidToken() {
        String storedToken = this.getString("LOGIN_TOKEN_KEY");
        String token = storedToken;
        if (!TextUtils.isEmpty(storedToken)) {
            long lastLogin = this.getLong("lastLoginTime", -1L);
            token = storedToken;
            // Without a recorded login time, the token is returned as is.
            if (lastLogin != -1L) {
                // Elapsed milliseconds become fractional days; a login 31 days ago gives 31.0,
                // which is at least 30, so the token is dropped.
                double days = (double)(System.currentTimeMillis() - lastLogin) / 1000.0D / 60.0D / 60.0D / 24.0D;
                if ((double)this.tokenValidDays <= days) {
                    token = "";
                    this.putString2("LOGIN_TOKEN_KEY", "");
                }
            }
        }

        return token;
    }

    public long getLong(final String key, long defaultValue) {
        return this.getPrefs(key).getLong(key, defaultValue);
    }

    /**
     * Ends with a separator, like getDownloadDir.
     */
    public String getAttachmentDir() {
        String root = this.getRootDir();
        String separator = File.separator;
        StringBuilder builder = new StringBuilder();
        builder.append(root);
        builder.append(separator);
        builder.append(this.attachmentDirName);
        builder.append(separator);
        return builder.toString();
    }

    public String getLogDir() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getRootDir());
        builder.append("/日志/");
        return builder.toString();
    }

    /**
     * Picks one of three layouts. With no project code, the photo folder sits under the attachment
     * dir of the root. With a code and both names set, it is "<data
     * root>/附件/<parentDir>/<subDir>/照片/". With a code but either name empty, the unattached folder
     * takes the place of both names. For example, data root "/d", parentDir "P" and subDir "S"
     * give "/d/附件/P/S/照片/".
     */
    public String getPhotoDir(String subDir, String parentDir) {
        if (TextUtils.isEmpty(this.projectCode)) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.getAttachmentDir());
            builder.append("/照片/");
            return builder.toString();
        } else {
            if (!TextUtils.isEmpty(subDir) && !TextUtils.isEmpty(parentDir)) {
                String dataRoot = this.getDataRootDir();
                String separator = File.separator;
                StringBuilder builder = new StringBuilder();
                builder.append(dataRoot);
                builder.append(separator);
                builder.append(this.attachmentDirName);
                builder.append(separator);
                builder.append(parentDir);
                builder.append(separator);
                builder.append(subDir);
                builder.append("/照片/");
                return builder.toString();
            } else {
                String dataRoot = this.getDataRootDir();
                String separator = File.separator;
                StringBuilder builder = new StringBuilder();
                builder.append(dataRoot);
                builder.append(separator);
                builder.append(this.attachmentDirName);
                builder.append(separator);
                builder.append(this.unattachedDirName);
                builder.append("/照片/");
                return builder.toString();
            }
        }
    }

    /**
     * A rootDir set by setRootDir or bindActivity takes priority; otherwise the result is
     * "mapzone3" under external storage, such as "<external storage>/mapzone3".
     */
    public String getRootDir() {
        if (!TextUtils.isEmpty(this.rootDir)) {
            return this.rootDir;
        } else {
            String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
            String separator = File.separator;
            StringBuilder builder = new StringBuilder();
            builder.append(storage);
            builder.append(separator);
            builder.append(this.rootDirName);
            return builder.toString();
        }
    }

    /**
     * Uses the same three layouts as getPhotoDir, with the 视频 folder in place of 照片.
     */
    public String getVideoDir(String subDir, String parentDir) {
        if (TextUtils.isEmpty(this.projectCode)) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.getAttachmentDir());
            builder.append("/视频/");
            return builder.toString();
        } else {
            if (!TextUtils.isEmpty(subDir) && !TextUtils.isEmpty(parentDir)) {
                String dataRoot = this.getDataRootDir();
                String separator = File.separator;
                StringBuilder builder = new StringBuilder();
                builder.append(dataRoot);
                builder.append(separator);
                builder.append(this.attachmentDirName);
                builder.append(separator);
                builder.append(parentDir);
                builder.append(separator);
                builder.append(subDir);
                builder.append("/视频/");
                return builder.toString();
            } else {
                String dataRoot = this.getDataRootDir();
                String separator = File.separator;
                StringBuilder builder = new StringBuilder();
                builder.append(dataRoot);
                builder.append(separator);
                builder.append(this.attachmentDirName);
                builder.append(separator);
                builder.append(this.unattachedDirName);
                builder.append("/视频/");
                return builder.toString();
            }
        }
    }

    /**
     * Missing keys read as "" rather than null.
     */
    public String getString(final String key) {
        return this.getStringOrDefault(key, "");
    }

    public String getStringOrDefault(final String key, String defaultValue) {
        return this.getPrefs(key).getString(key, defaultValue);
    }

    public String getTitle() {
        // The app's label as loaded through the package manager.
        return this.appContext.getApplicationInfo().loadLabel(this.appContext.getPackageManager()).toString();
    }

    public Context getContext() {
        return this.appContext;
    }

    /**
     * Later reads and writes go to the activity's preferences of the same name. The root directory
     * moves to the app-specific external files directory, so every path getter built on getRootDir
     * changes with it.
     */
    public void bindActivity(Activity activity) {
        this.prefs = activity.getSharedPreferences("MAPZONE_3_SETTING", Context.MODE_PRIVATE);
        this.rootDir = activity.getExternalFilesDir("").getAbsolutePath();
    }
}
