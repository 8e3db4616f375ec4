/*
 * Uploads crash logs and device or app details to two HTTP endpoints whose URLs are held in static
 * fields. uploadCrashLog writes the log text to a new file under the app root's log folder, then
 * either uploads that file or zips the whole folder and uploads the archive through uploadLogFile.
 * Before uploading it calls loadUserInfo, which decrypts the saved login JSON into the user fields
 * that go into the form. uploadSoftwareInfo posts a JSON body built from its arguments. Every call
 * runs OkHttp synchronously, and each method reports failure by returning false instead of
 * throwing.
 */
package app.logupload;

import android.content.Context;
import android.text.TextUtils;

import app.util3.AppLogger;
import app.util3.AppSettings;
import app.util3.DateFormatter;
import cn.dradavo.mapzone.login.utils.DESedeUtil;
import app.util3.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadBase {
    //文件上传接口
    public static String uploadLogUrl = "";
    /**
     * Target of uploadSoftwareInfo, as uploadLogUrl is the target of uploadLogFile; both are
     * static, so all instances share the values they hold.
     */
    public static String uploadAppUrl = "";

    /**
     * Set by uploadCrashLog on each call; other code in this class does not read it.
     */
    public Context context;
    public final String prefsName = "user_info";
    public final String lastLoginPhoneKey = "last_login_phone";
    /**
     * Filled by loadUserInfo and sent with each log upload; they keep earlier values for any key
     * the saved JSON lacks.
     */
    private String userName = "";
    private String zqInfo = "";
    private String phone = "";
    private String userId = "";


    /**
     * @param userPhone  userPhone (手机号)
     * @param filePath   file (上传的文件)
     * @param token      token
     * @param userId     userId (用户id)
     * @param userName   userName (用户名)
     * @param logInfo    logContent (日志内容)
     * @param operation  adjunctName (附件名称)
     * @param systemCode systemCode (应用的系统code)
     * @return 上传是否成功
     */
    private boolean uploadLogFile(String userPhone, File filePath, String token, String userId, String userName, String logInfo, String operation, String systemCode) {
        // Stays false unless the server answers with HTTP 200 and a body whose success is true and
        // whose code is 1000.
        boolean flag = false;
        try {
            // Only the connect timeout is set, at 3000 ms; read and write timeouts keep OkHttp
            // defaults.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(3000, TimeUnit.MILLISECONDS).build();
            String url = uploadLogUrl;
            // A multipart form: the text fields plus the file as a binary part named by the file's
            // own name.
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("systemCode", systemCode)
                    .addFormDataPart("token", token)
                    .addFormDataPart("userId", userId)
                    .addFormDataPart("userName", userName)
                    .addFormDataPart("userPhone", userPhone)
                    .addFormDataPart("logContent", logInfo)
                    .addFormDataPart("adjunctName", operation)
                    .addFormDataPart("file", filePath.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), filePath))
                    .build();
            // The token goes both in the form and in a request header.
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("mapzonetoken", token)
                    .build();

            Call call = okHttpClient.newCall(request);
            // Blocks until the response arrives; on Android a call on the main thread throws,
            // which the catch below turns into false.
            Response resp = call.execute();
            int code = resp.code();
            if (code == 200) {
                String responseText = resp.body().string();
                JSONObject jsonObject = new JSONObject(responseText);
                // A body missing either key, e.g. only {"success":true}, counts as failure; a body
                // that is not JSON throws and also gives false.
                if (jsonObject.has("success") && jsonObject.has("code")) {
                    boolean success = jsonObject.getBoolean("success");
                    int resultCode = jsonObject.getInt("code");

                    if (success && resultCode == 1000) {
                        flag = true;
                        AppLogger.logTrace("uploadBkFile 上传日志文件成功");
                    } else {
                        AppLogger.logTrace("uploadBkFile 上传日志文件失败 string：" + responseText);
                    }
                } else {
                    AppLogger.logTrace("uploadBkFile 上传日志文件失败string：" + responseText);
                }
            } else {
                // Closes the response only on this non-200 path.
                AppLogger.logTrace("uploadBkFile 上传日志文件失败 code ：" + code);
                resp.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    // 登录使用这个  用户信息
    public void loadUserInfo() {
        // The saved login info is stored encrypted, so nothing is read when the setting is empty.
        String userStr = AppSettings.getInstance().getString("LOGIN_USER_INFO_JSON_2");
        if (!TextUtils.isEmpty(userStr)) {
            try {
                // Only JSONException is caught here, so an exception from decryption leaves this
                // method.
                String decrypted = DESedeUtil.getDe3DesString(userStr);
                JSONObject userJson = new JSONObject(decrypted);
                if (userJson.has("userName")) {
                    userName = userJson.getString("userName");
                }
                if (userJson.has("userID")) {
                    userId = userJson.getString("userID");
                }
                if (userJson.has("zqInfo")) {
                    zqInfo = userJson.getString("zqInfo");
                }
                if (userJson.has("phone")) {
                    phone = userJson.getString("phone");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the chosen upload succeeds; any problem writing, zipping or uploading
     * gives false.
     */
    public boolean uploadCrashLog( boolean zip,String logInfo,Context context) {
        this.context = context;
        try {
            // Sent as the form's attachment name for this upload.
            String operation = DateFormatter.getNowTimestamp();
            File logFile;
            // A millisecond timestamp in the name keeps each crash log separate within the log
            // folder.
            String fileName = System.currentTimeMillis() + "崩溃日志.txt";
            String filePath = AppSettings.getInstance().getRootDir()+"/日志/"+fileName;
            File log = new File(filePath);
            if (log.exists()) {
                log.delete();
            }
            if (!TextUtils.isEmpty(filePath)) {
                logFile = new File(filePath);
                // If the file cannot be created nothing is written, but the zip branch still runs
                // over the folder's existing files.
                if (logFile.createNewFile()) {
                    FileOutputStream fos = new FileOutputStream(logFile);
                    try {
                        byte[] bytes = logInfo.getBytes();
                        fos.write(bytes, 0, bytes.length);
                    } finally {
                        fos.close();
                    }
                }
                // When zip is true the whole log folder is uploaded as one archive, including
                // older logs, not only the new file.
                if (zip) {
                    String logdir = AppSettings.getInstance().getRootDir()+"/日志";
                    if (!TextUtils.isEmpty(logdir)) {
                        // Any archive left from an earlier run is removed first so the zip holds
                        // only the current folder contents.
                        File logZip =  new File(AppSettings.getInstance().getRootDir()+"/日志.zip");
                        if (logZip.exists()) {
                            logZip.delete();
                        }
                        File path = new File(logdir);
                        Boolean result = ZipUtils.zipFileOrDir(path.getPath(), AppSettings.getInstance().getRootDir()+"/日志.zip");
                        if (result) {
                            File file = new File(AppSettings.getInstance().getRootDir()+"/日志.zip");
                            if (file.exists()) {
                                // User fields must be loaded before uploadLogFile reads them.
                                loadUserInfo();
                                String token = AppSettings.getInstance().getValidToken();
                                String systemCode = AppSettings.getInstance().getSystemCode();
                                boolean flag = uploadLogFile(phone, file, token, userId, userName, "上传日志", operation, systemCode);
                                if (flag) {
                                    // Name fragment of files that survive cleanup: files whose
                                    // names contain it are kept and every other file in the folder
                                    // is deleted.
                                    String logName = DateFormatter.formatNow(1);
                                    //上传成功后自动删除
                                    try {
                                        file.delete();
                                        if (path.exists() && path.isDirectory()) {
                                            File[] fileItems = path.listFiles();
                                            List<File> fileList = new ArrayList<>();
                                            if (fileItems != null) {
                                                for (int j = 0; j < fileItems.length; j++) {
                                                    File item = fileItems[j];
                                                    String fileItemName = item.getName();
                                                    // Deletion is split in two passes: names are checked
                                                    // while listing, then the collected files are
                                                    // removed.
                                                    if (!fileItemName.contains(logName)) {
                                                        fileList.add(item);
                                                    }
                                                }
                                                if (fileList.size() > 0) {
                                                    for (File item : fileList) {
                                                        if (item.exists()) {
                                                            item.delete();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A failed cleanup still returns the upload result, which
                                        // is true at this point.
                                        AppLogger.logTrace("OBS Exception：" + e.getMessage());
                                        e.printStackTrace();
                                        return flag;
                                    }
                                }
                                // Reached after an upload attempt whether or not it succeeded; if
                                // zipping failed or the archive is missing, control falls through
                                // to return false.
                                return flag;
                            }
                        }
                    }

                } else {
                    // Without zipping, only the newly written file is sent and no files are
                    // deleted afterwards.
                    try {
                        if (logFile.exists()) {
                            loadUserInfo();
                            String token = AppSettings.getInstance().getValidToken();
                            String systemCode = AppSettings.getInstance().getSystemCode();
                            return uploadLogFile(phone, logFile, token, userId, userName, "上传日志", operation, systemCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when zipping fails, the archive is missing or an exception is caught.
        return false;
    }


    /**
     * Logs each argument, posts them as one JSON object and returns the server's success flag, or
     * false on any error.
     */
    public boolean uploadSoftwareInfo(String systemCode, String token, String userID, String userName, String userPhone, String deviceID, String deviceModel, String deviceBrand, String uiVersion,
                                      String systemName, String systemvVersion, String appVersion, String exInfo) {
        boolean flag = false;
        AppLogger.logTrace("上传信息：uploadAppInfo->" + systemCode);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + userID);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + userPhone);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + userName);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + deviceID);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + deviceModel);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + deviceBrand);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + uiVersion);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + systemvVersion);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + appVersion);
        AppLogger.logTrace("上传信息：uploadAppInfo->" + exInfo);
        // token 属于敏感信息，日志中不输出其内容
        AppLogger.logTrace("上传信息：uploadAppInfo->" + (TextUtils.isEmpty(token) ? "" : "***"));
        try {

            // Same 3000 ms connect timeout as the log upload, with a fresh client per call.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(3000, TimeUnit.MILLISECONDS).build();
            String url = uploadAppUrl;
            AppLogger.logTrace("上传信息：" + url);
            // Keys mirror the argument names, including the systemvVersion spelling, which the
            // server sees as-is.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("systemCode", systemCode);
            jsonObject.put("token", token);
            jsonObject.put("userId", userID);
            jsonObject.put("userName", userName);
            jsonObject.put("userPhone", userPhone);
            jsonObject.put("deviceId", deviceID);
            jsonObject.put("deviceModel", deviceModel);
            jsonObject.put("deviceBrand", deviceBrand);
            jsonObject.put("uiVersion", uiVersion);
            jsonObject.put("systemName", systemName);
            jsonObject.put("systemvVersion", systemvVersion);
            jsonObject.put("appVersion", appVersion);
            jsonObject.put("exInfo", exInfo);
            // The upload time is stamped here from DateFormatter.formatNow(4), not passed in.
            jsonObject.put("uploadDate", DateFormatter.formatNow(4));
            MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
            // Sent as a raw JSON body, unlike the multipart form used for log files.
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("mapzonetoken", token)
                    .build();
            Call call = okHttpClient.newCall(request);
            Response resp = call.execute();
            int code = resp.code();
            AppLogger.logTrace("uploadAppLog 软件信息上传code：" + code);
            if (code == 200) {
                String responseText = resp.body().string();
                AppLogger.logTrace("uploadAppInfo response.body().string():" + responseText);
                JSONObject jsonObjectInfo = new JSONObject(responseText);
                if (jsonObjectInfo.has("success")) {
                    // The cast needs a JSON boolean; a string such as "true" throws
                    // ClassCastException, which the catch turns into false.
                    flag = (boolean) jsonObjectInfo.get("success");
                    if (flag) {
                        AppLogger.logTrace("uploadAppLog uploadAppInfo软件信息上传成功");
                    } else {
                        AppLogger.logTrace("uploadAppLog uploadAppInfo软件信息上传失败 string :" + responseText);
                    }
                } else {
                    AppLogger.logTrace("uploadAppLog uploadAppInfo软件信息上传失败string :" + responseText);
                }
            } else {
                // Non-200 responses close the body and leave flag false.
                AppLogger.logTrace("uploadAppLog uploadAppInfo软件信息上传失败code :" + code);
                resp.close();
            }
        } catch (Exception e) {
            AppLogger.logTrace("uploadAppInfo Exception :" + e.getMessage());
            e.printStackTrace();
        }
        // False on any failure; failures are only logged, never thrown.
        return flag;
    }

}
