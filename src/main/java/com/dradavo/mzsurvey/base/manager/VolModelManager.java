/*
 * Keeps a local volume-model parameter file in step with the copy on a server. updateVolModel
 * fetches a JSON version descriptor, compares its numeric version with the one read from the local
 * descriptor, and either downloads the named model file or keeps the local one. A download goes
 * into a temp file that is then renamed, and the old model file is deleted afterwards. Both
 * outcomes record the active file name under CAL_PARAM_CFG_FILE_NAME and report through
 * DownloadCfgFileListener. Requests go through OkHttp enqueue, so every listener call arrives
 * later on the client's callback thread, not the caller's.
 */
package com.dradavo.mzsurvey.base.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FileUtil;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.OkHttpRequestUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util3.AppLogger;

public class VolModelManager {

    /**
     * Name of the descriptor on the device, and also the file name requested from the server, so
     * the local and remote descriptors share one name.
     */
    private String FILE_VERSION = "volmodel.version";
    private String SERVICE_FILE_VERSION = "remoteVolModel.version";
    /**
     * Relative path added to the server base URL for both the descriptor and the model file; its
     * trailing slash lets a file name be appended directly.
     */
    private String VOL_MODELS_VERSION_URL = "resources/lcb/volmodels/";


    /**
     * downloadSuccess gets the remote file name, even when the existing local file is kept.
     * downloadFailure gets a readable message.
     */
    public interface DownloadCfgFileListener {
        void downloadSuccess(String fileName);

        void downloadFailure(String errorMsg);
    }

    /**
     * @功能描述 获取服务器地址
     * @返回值说明 测试模式返回测试服务器地址，否则返回正式服务器地址
     */

    public static String getServiceUrl() {
        // Only the exact value "test" selects the test server. A missing preference defaults to
        // "official", and any other value selects the production server.
        boolean isTest =ConfigParamSharedPre.getInstance()
                .getString("SWITCHMODEL","official").equals("test");
        return isTest ? "https://test.survey-service.example/"
                : "https://www.survey-service.example/";
    }

    /**
     *@功能描述 更新体积模型
     *@param listener
     */
    public void updateVolModel(DownloadCfgFileListener listener) {
        // The descriptor and the model file are both stored directly in this root directory.
        String path = MzSurveyInitManager.INSTANCE.getRootPath();
        downloadRemoteFile(path,listener);
    }


    /**
     * @param path 参数下载到手机上的哪个路径
     * @功能描述
     * @返回值说明 下载远端参数库版本号文件
     */

    private void downloadRemoteFile(final String path, DownloadCfgFileListener listener) {

        // With no local descriptor the version is "-1" and the file name is null, so any remote
        // version above -1 starts a download.
        VersionContent locaVersionContent = getLocalFileVersion(path + "/" + FILE_VERSION);
        final int local_version = FormatUtil.convertStringToInt(locaVersionContent.getVersion()); //本地参数库版本号
        AppLogger.logTrace("local-version： " + local_version);

        // Null when the descriptor is missing or has no fileName line.
        final String local_FileName = locaVersionContent.getFileName();
        AppLogger.logTrace("local-FileName： " + local_FileName);

        String fileName = FILE_VERSION;
        String mUrl = getServiceUrl() + VOL_MODELS_VERSION_URL + fileName;
        AppLogger.logTrace("params-version： " + mUrl);
        Log.i("params-version", "" + mUrl);
        // The descriptor request is asynchronous, so this method returns before any comparison
        // takes place.
        getString(mUrl, new ICallBack() {
            @Override
            public void onResponse(Response response) {
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String responseResult = body.string();

                        if (!TextUtils.isEmpty(responseResult)) {
                            // Only a body starting with "{" is parsed as JSON. Anything else, such
                            // as an HTML error page, takes the failure branch.
                            if (responseResult.startsWith("{")) {
                                JSONObject jsonObject = JSON.parseObject(responseResult);
                                int remote_Version = FormatUtil.convertStringToInt(jsonObject.getString("version")); //远端参数库版本号

                                String remote_FileName = jsonObject.getString("fileName");            //远端参数库文件名

                                // Path of the model file the local descriptor names. It is checked
                                // only when the server has nothing newer.
                                String volModel_cfg = path + "/" + local_FileName;

                                // Example: local 3 and remote 4 downloads file 4. Local 3 and
                                // remote 3 falls through to the local file check.
                                if (remote_Version > local_version) {
                                    FileUtil.notExistMkdirs(path);
                                    // The descriptor is overwritten before the model download
                                    // starts, so the next run compares against this version
                                    // whatever the download's result.
                                    FileUtil.saveFileFromJSON(responseResult, path, FILE_VERSION);

                                    // The local name is passed so the replaced file can be removed
                                    // once the new one is written.
                                    downloadParamFile(path, local_FileName, remote_FileName,listener);

                                    AppLogger.logTrace("服务端有新版本，需下载新版本库： " + remote_FileName);
                                } else {
                                    AppLogger.logTrace("服务端无新版本，不需下载新版本库： ");

                                    File file = new File(volModel_cfg);
                                    //本地参数库文件不存在，也要下载云端最新的参数库
                                    if (!file.exists()) {
                                        FileUtil.notExistMkdirs(path);
                                        FileUtil.saveFileFromJSON(responseResult, path, FILE_VERSION);

                                        downloadParamFile(path, local_FileName, remote_FileName,listener);
                                        AppLogger.logTrace("本地无任意一个版本库 需下载： " + file);
                                    } else {        //本地已存在参数库文件，直接使用
                                        AppLogger.logTrace("版本已是最新不用下载，params-version：" + remote_FileName);

                                        // The existing local file becomes the active parameter
                                        // file without any download.
                                        ConfigParamSharedPre.getInstance().setString("CAL_PARAM_CFG_FILE_NAME", local_FileName);
                                        AppLogger.logTrace("初始化参数库： " + local_FileName);

                                        if (listener != null) {
                                            listener.downloadSuccess(remote_FileName);                //回调
                                        }
                                    }
                                }
                            } else {
                                listener.downloadFailure("获取服务器上参数库版本号失败，服务器返回错误格式数据");
                                AppLogger.logTrace("获取服务器上参数库版本号失败，服务器返回错误格式数据");
                                AppLogger.logTrace("错误格式数据为：" + responseResult);
                            }

                        } else {

                            if (listener != null) {
                                listener.downloadFailure("获取服务器上参数库版本号失败，服务器返回空数据");
                                AppLogger.logTrace("获取服务器上参数库版本号失败，服务器返回空数据");
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.downloadFailure("获取服务器上参数库版本号失败，请检查网络");
                            AppLogger.logTrace("获取服务器上参数库版本号失败，请检查网络");
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing the body becomes one generic failure
                    // message.
                    AppLogger.logTrace(e.getMessage());
                    if (listener != null) {
                        listener.downloadFailure("服务器返回结果异常");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.downloadFailure(message);
                    AppLogger.logTrace("新版本下载失败，errorMsg：" + message);
                }
            }
        });
    }

    /**
     * @param filePath 本地版本号文件路径
     * @功能描述 获取本地参数库版本号和参数库文件名
     */

    private VersionContent getLocalFileVersion(final String filePath) {
        VersionContent versionContent = new VersionContent();
        File file = new File(filePath);                      //版本号文件
        if (!file.exists()) {
            versionContent.setVersion("-1");//本地版本号默认值为-1
            return versionContent;
        } else {
            String line = null;
            InputStream inputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;

            String version = null;              //拿到手机下载目录下version文件中的version字段
            String fileName = null;             //拿到手机下载目录下version文件中的fileName字段

            try {
                inputStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                // Strips every double quote, so a line such as "version":"3", becomes version:3,
                // and then matches by prefix. Keys must therefore start their own line with no
                // indentation.
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.contains("\"")) {
                        line = line.replace("\"", "");
                    }
                    // A later matching line overwrites an earlier one, so the last occurrence
                    // wins.
                    if (line.startsWith("version")) {
                        version = line;
                    }
                    if (line.startsWith("fileName")) {
                        fileName = line;
                    }
                }
                if (!TextUtils.isEmpty(version)) {
                    // Example: version:3, loses its comma to become version:3, and the part after
                    // the colon, "3", is stored.
                    if (version.contains(",")) {
                        version = version.replace(",", "");
                    }
                    String[] item = version.split(":");     //形如 version:版本号
                    versionContent.setVersion(item[1]);
                }
                if (!TextUtils.isEmpty(fileName)) {
                    // Example: fileName:vol.cfg yields "vol.cfg".
                    String[] item1 = fileName.split(":");     //形如 fileName:文件名
                    versionContent.setFileName(item1[1]);
                }
            } catch (IOException e) {
                // On a read error the fields keep whatever was read so far, and version is not set
                // to -1.
                AppLogger.logTrace("读取设备的" + FILE_VERSION + "文件失败，原因：" + e.getMessage());
            } finally {
                // Only the file stream holds an OS handle; the reader wrappers on top of it have
                // none of their own.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return versionContent;
    }
    /**
     * 本地参数库版本信息
     */
    class VersionContent {
        private String version;         //版本号
        private String fileName;          //参数库文件名

        public String getFileName() {
            return fileName;
        }

        public String getVersion() {
            return version;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * @功能描述 下载参数库文件
     * @param phoneDir        参数下载到手机上的哪个路径
     * @param localFileName   本地原有的参数库文件名
     * @param remoteFileName  需要下载的参数库文件名
     */

    private void downloadParamFile(final String phoneDir, final String localFileName, final String remoteFileName, DownloadCfgFileListener listener) {
        // The remote file name is appended as-is to the same directory URL as the descriptor.
        String requestUrl = getServiceUrl() + VOL_MODELS_VERSION_URL + remoteFileName;
        AppLogger.logTrace("path-：" + phoneDir);
        AppLogger.logTrace("filename-：" + remoteFileName);
        getString(requestUrl, new ICallBack() {
            @Override
            public void onResponse(Response response) {
                // writeFile returns 1 only once the temp file has been renamed to its final name.
                int result = writeFile(response, phoneDir, remoteFileName);
                if (result == 1) {
                    // The new file is recorded as active before the old one is removed.
                    ConfigParamSharedPre.getInstance().setString("CAL_PARAM_CFG_FILE_NAME", remoteFileName);
                    // Example: local vol_v3.cfg and remote vol_v4.cfg deletes vol_v3.cfg. The same
                    // name in any letter case is kept, since it was just overwritten. Names
                    // resolving outside phoneDir are never deleted.
                    if (!TextUtils.isEmpty(localFileName) && !localFileName.equalsIgnoreCase(remoteFileName)
                            && isInsideDir(phoneDir, localFileName)) {
                        FileUtil.deleteFile(phoneDir + "/" + localFileName);  //删除本地原始文件
                    }
                    if (listener != null) {
                        listener.downloadSuccess(remoteFileName);                //回调
                    }
                } else {
                    if (listener != null) {
                        listener.downloadFailure("参数库下载失败，" + "" + remoteFileName + "参数库缓存本地失败");
                        AppLogger.logTrace("新版本参数库写入本地失败，errorMsg：" + "" + remoteFileName + "参数库写入本地失败");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.downloadFailure(message);
                    AppLogger.logTrace("新版本参数库下载失败，errorMsg：" + message);
                }
            }
        });
    }


    /**
     * @param requestUrl ：请求的地址
     * @功能描述 okhttp的get请求
     */

    private void getString(String requestUrl, final ICallBack callBack) {
        // enqueue runs the request on OkHttp's dispatcher and calls back later; nothing here
        // blocks.
        OkHttpRequestUtil.getInstance().getClient().newCall(new Request.Builder().url(requestUrl).get().build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("onFailure", e.toString());
                if (callBack != null) {
                    String errorMsg = "服务器错误：" + e.toString();
                    // Maps by substring of the exception text. For example,
                    // "java.net.SocketTimeoutException: timeout" contains the class name and gets
                    // the timeout message.
                    if (errorMsg.contains("SocketTimeoutException")) {
                        errorMsg = "网络连接超时，请检查网络连接！";
                    } else if (errorMsg.contains("UnknownHostException")) {
                        errorMsg = "请检查网络连接！";
                    }
                    callBack.onFailure("" + errorMsg);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Only status 200 is passed on, with its body left open for the callback to read.
                // Any other code, including other 2xx codes, closes the response and is reported
                // with the code.
                if (response.code() == 200) {
                    if (callBack != null) {
                        callBack.onResponse(response);
                    }
                } else {
                    response.close();
                    if (callBack != null) {
                        callBack.onFailure("参数库下载失败，服务器错误码：" + response.code());
                    }
                }
            }

        });
    }


    /**
     * @param response
     * @param phoneDir 写入手机的哪个目录
     * @param fileName 写入的文件名称
     * @功能描述 写入文件
     * @返回值说明 写入成功返回1，否则返回-1
     */

    private int writeFile(Response response, String phoneDir, String fileName) {
        InputStream is = null;
        // The body is copied in 8 KB chunks, so the whole file is never held in memory.
        byte[] buf = new byte[8192];  //定义8192个字节对象的缓冲区

        int len = 0;
        FileOutputStream fos = null;
        int result = -1;
        try {
            // Both the final name and the temp name must resolve inside phoneDir. A name such as
            // "../x" returns -1 before anything is written.
            if (!isInsideDir(phoneDir, fileName) || !isInsideDir(phoneDir, fileName + ".temp")) {
                return result;
            }
            FileUtil.notExistMkdirs(phoneDir);
            // Writing to a temp file first means the final name appears only after the whole body
            // has been copied.
            String tmpfilename = phoneDir + "/" + fileName + ".temp";         //新建生成一个写入的临时文件
            FileUtil.createFile(tmpfilename);
            is = response.body().byteStream();
            File file = new File(tmpfilename);
            fos = new FileOutputStream(file);

            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            //写入本地成功后，临时文件重命名
            File new_file = new File(phoneDir + "/" + fileName);
            // If the rename fails, the result stays -1 and the temp file is left in place.
            if (file.renameTo(new_file)) {
                file.delete(); //删除临时文件
                result = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();


        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparison. Example: dir /a/b with
     * name ../c resolves to /a/c, which does not start with /a/b/, so the result is false. An
     * IOException also gives false.
     */
    private static boolean isInsideDir(String dir, String name) {
        try {
            String base = new File(dir + "/").getCanonicalPath();
            String target = new File(dir + "/" + name).getCanonicalPath();
            // Adding the separator stops /a/bc from passing as inside /a/b. The length check
            // rejects a name that resolves to the directory itself, such as an empty name.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix) && target.length() > prefix.length();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Splits OkHttp results into status-200 responses and failures carried as message strings.
     */
    private interface ICallBack {
        void onResponse(Response response);

        void onFailure(String message);
    }
}
