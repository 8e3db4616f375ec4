/*
 * Checks a server for a newer app version and downloads the installer package. getUpdateStatus
 * asynchronously posts a JSON body built from its arguments, device fields and an optional
 * location. The reply's code then sends the callback an UpdateInfo, a plain status or an error,
 * and updates the version, updateDesc and downloadUrl fields and the shared
 * Constants2.downloadUrl. downloadSoftware later reads that shared URL and the version field,
 * streams the body into an .apk file and reports progress through its callback, so a successful
 * status check has to come first. Two Handlers turn posted messages into DialogActivity launches
 * and into stopping UpdateLocationService.
 */
package app.update2;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dradavo.update.grauscaleupdate.DialogActivity;
import com.dradavo.update.grauscaleupdate.UpdateLocationService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback2.SafeCallback;

import app.model.UpdateInfo;

import app.util3.AppLogger;
import app.util3.AppSettings;

/**
 * Holds the reply of the latest status check so that later dialogs and downloads can use it; one
 * instance is shared through UpdateManager.
 */
public class UpdateChecker
{
    /**
     * Used to start activities, stop the service and find the files directory; when it is null,
     * both handlers and the download quietly do nothing.
     */
    private Context context;

    /**
     * Set by each getUpdateStatus call, even when its arguments later fail validation, and placed
     * as the single element of a list in the update dialog intent, so that element may be null.
     */
    private Location location;

    /**
     * Stays empty until a status reply carries a version code, and keeps its old value when a
     * later reply omits that key; it names the download file and fills the update dialog.
     */
    public String version = "";

    private String updateDesc = "";

    /**
     * Instance copy of the reply URL; only a non-empty value is copied into
     * Constants2.downloadUrl, so an empty reply leaves the previously shared URL in place.
     */
    private String downloadUrl = "";

    public UpdateChecker(Context context)
    {
        this.context = context;
    }

    /** The checker of the app's update manager. */
    public static UpdateChecker getInstance()
    {
        return UpdateManager.getInstance().getChecker();
    }

    /** Checks for a newer version with the app's update settings; see UpdateManager.checkUpdate. */
    public void checkUpdate(SafeCallback callback)
    {
        UpdateManager.getInstance().checkUpdate(callback);
    }

    /**
     * Reports a failure twice: at once to the callback, when there is one, with a null payload,
     * and after one second to dialogHandler as what 2, arg1 1. That handler branch opens the error
     * dialog and then stops the service one second later. The dialog text is a fixed prefix
     * followed by error.
     */
    private void sendError(int code, String error,SafeCallback callback)
    {
        if(callback!=null)
        {
            callback.dispatch(code,error,null);
        }

        // Message.obtain takes a message from Android's pool instead of allocating a new one.
        Message message = Message.obtain();
        message.what = 2;
        message.obj = "\u68c0\u67e5\u66f4\u65b0\u5931\u8d25\uff0c\u8fd4\u56de\uff1a" + error;
        message.arg1 = 1;
        // The code is carried in arg2 but is not read by the handler branch this message reaches.
        message.arg2 = code;
        dialogHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * checker. Failures raised on OkHttp worker threads therefore start their activities on that
     * looper's thread, because they go through this handler.
     */
    private Handler dialogHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Messages already queued are dropped once the context is gone.
            if (context == null)
            {
                return;
            }
            if (msg.what == 1)
            {
                // For what 1, arg1 0 does nothing, and arg1 1 opens the error dialog without
                // scheduling the service stop that the what 2 error branch adds.
                if (msg.arg1 == 0)
                {

                } else if (msg.arg1 == 1)
                {
                    Intent intent = new Intent(context, DialogActivity.class);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constants2.EXTRA_DIALOG_TYPE, Constants2.DIALOG_TYPE_ERROR);
                    intent.putExtra(Constants2.EXTRA_MESSAGE, (String) msg.obj);
                    context.startActivity(intent);
                }
            } else if (msg.what == 2)
            {
                // version and updateDesc are read when the message is handled, not when it is
                // posted, so a reply that arrives in between changes what the dialog shows.
                if (msg.arg1 == 0)
                {
                    Intent intent = new Intent(context, DialogActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constants2.EXTRA_DIALOG_TYPE, Constants2.DIALOG_TYPE_UPDATE);
                    // putParcelableArrayListExtra needs an ArrayList, and Location is Parcelable,
                    // so the raw list is accepted.
                    ArrayList list = new ArrayList();
                    list.add(location);
                    intent.putParcelableArrayListExtra("Location", list);
                    intent.putExtra(Constants2.EXTRA_VERSION, version);
                    intent.putExtra(Constants2.EXTRA_VERSION_DESC, updateDesc);
                    context.startActivity(intent);
                } else if (msg.arg1 == 1)
                {
                    Intent intent = new Intent(context, DialogActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Constants2.EXTRA_DIALOG_TYPE, Constants2.DIALOG_TYPE_ERROR);
                    intent.putExtra(Constants2.EXTRA_MESSAGE, (String) msg.obj);
                    context.startActivity(intent);

                    // After the error dialog, the service is stopped one further second later.
                    stopServiceHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (msg.what == 6)
            {
                stopServiceHandler.sendEmptyMessageDelayed(1, 1000);
                AppLogger.logTrace("\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c\u3002");
            }else if(msg.what==7)
            {
                stopServiceHandler.sendEmptyMessageDelayed(1, 1000);
                AppLogger.logTrace("\u6ca1\u6709\u7b26\u5408\u66f4\u65b0\u7684\u7248\u672c\u3002");
            }

        }
    };

    /**
     * Public and bound to the same looper; any message, whatever its what, stops
     * UpdateLocationService.
     */
    public Handler stopServiceHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (context == null)
            {
                return;
            }
            Intent intent = new Intent(context, UpdateLocationService.class);
            context.stopService(intent);
        }
    };

    /**
     * Builds a new client on every call, with 600-second (10 * 60) connect, read and write
     * timeouts. All reports use dispatch code 1, where message.what is 1 for a failure and 2 for
     * progress. The callback is called without a null check, so callers must pass one.
     */
    public void downloadSoftware(final SafeCallback callback)
    {
        //1、准备工作--初始化OkHttpClient相关信息--对组件进行初始化操作
        final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10 * 60, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(10 * 60, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10 * 60, TimeUnit.SECONDS)// 设置写入超时时间
                .retryOnConnectionFailure(true) // 设置是否进行重试错误连接
                .build();

        // Reads the shared URL written by a successful getUpdateStatus, not this instance's
        // downloadUrl field.
        String url = Constants2.downloadUrl;//返回的下载路径

        AppLogger.logTrace("downloadSoftware->url " + url);

        // Rejects an empty or null URL and also the literal text "null", reporting the failure on
        // the caller's thread before any request is made.
        if(TextUtils.isEmpty(url)||url==null||url.equals("null"))
        {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = "\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a\u8fd4\u56de\u7684\u5b89\u88c5\u5305\u5730\u5740\u9519\u8bef";
            callback.dispatch(1,"\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a\u8fd4\u56de\u7684\u5b89\u88c5\u5305\u5730\u5740\u9519\u8bef",message);
            return;
        }

        // 2、请求组装--创建请求Request--okhttp3.Request
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();//--真正发送请求的request
        Call call = mOkHttpClient.newCall(request);//创建Call
        // 3、开始请求--执行请求--获取响应//(异步请求)
        call.enqueue(new okhttp3.Callback() //真正发送请求, 这是一个异步调用, 会立即返回
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                // Network errors and timeouts land here, with the exception text appended to the
                // failure message.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = "\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a" + e.getMessage();
                AppLogger.logTrace("\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u670d\u52a1\u8fd4\u56de\u4fe1\u606f\uff1a"+e.getMessage());
                callback.dispatch(1,"\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a" + e.getMessage(),message);
            }

            @Override
            public void onResponse(Call call, Response response)
            {
                try
                {
                    Headers headers = response.headers();
                    Log.e("uploadSoftwareInfo", "s1:   " + headers.get("Content-Disposition"));
                    Log.e("uploadSoftwareInfo", "headers:   " + headers.toString() + "       response.toString()" + response.toString() + "   response.message()" + response.message());

                    Log.e("uploadSoftwareInfo", "downloadSoftware:  code  " + response.code());

                    // Any status outside 200–299 goes to the else branch.
                    if (response.isSuccessful())
                    {
                        ResponseBody responseBody = response.body();
                        // OkHttp reports -1 when the length is unknown, so a response without
                        // Content-Length fails the check below as well as an empty one.
                        long contentLength = responseBody.contentLength();///安装包大小

                        Log.e("uploadSoftwareInfo", "contentLength :  " + contentLength);

                        // The length must be positive because it is the divisor in the progress
                        // percentage.
                        if (contentLength <= 0)
                        {
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = "\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a\u8fd4\u56de\u7684\u5b89\u88c5\u5305\u5927\u5c0f\u9519\u8bef ContentLength = " + contentLength;
                            callback.dispatch(1,"\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a\u8fd4\u56de\u7684\u5b89\u88c5\u5305\u5927\u5c0f\u9519\u8bef",message);
                            return;
                        }

                        // With no context, the method returns without telling the callback; the
                        // outer finally still closes the response.
                        if (context == null)
                        {
                            return;
                        }

                        InputStream is = responseBody.byteStream();
                        // For example, project name "Demo" and version "2.1" give "Demov2.1",
                        // stored as <filesDir>/Demov2.1.apk; with an empty version the name is
                        // "Demov".
                        String fileName = AppSettings.getInstance().getProjectName() + "v" + version;
                        String path = context.getFilesDir().getAbsolutePath() + "/" + fileName + ".apk";
                        Log.e("uploadSoftwareInfo", "path :  " + path);
                        File file = new File(path);

                        // Any earlier file with the same name is removed, so each download starts
                        // from an empty file.
                        if (file.exists())
                        {
                            file.delete();
                        }
                        file.createNewFile();
                        FileOutputStream fos = new FileOutputStream(file);
                        try
                        {
                            // Reads 1 KB at a time, and every chunk read sends one progress
                            // dispatch.
                            byte[] buf = new byte[1024];
                            int buffLength;
                            int downloadSize=0;
                            while ((buffLength = is.read(buf)) != -1)
                            {
                                downloadSize=downloadSize+buffLength;

                                Log.e("uploadSoftwareInfo", "downloadSize :  " + downloadSize);
                                fos.write(buf, 0, buffLength);
                                Message message = Message.obtain();
                                message.what = 2;
                                // The product is computed as a long because downloadSize * 100 as
                                // an int would overflow once downloadSize passes 21,474,836 bytes.
                                // Example: 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                                message.arg1 = (int) (downloadSize * 100L / contentLength);
                                // The file path travels with every progress message so the
                                // receiver knows where the package is being written.
                                message.obj = path;
                                Log.e("uploadSoftwareInfo", "arg1 :  " + message.arg1);

                                // Progress uses the same code 1 as failures; receivers must tell
                                // them apart by message.what.
                                callback.dispatch(1,"\u4e0b\u8f7d\u8f6f\u4ef6\u4e2d",message);
                            }
                        } finally
                        {
                            // The file stream is closed even when a read or write throws; the
                            // exception then reaches the outer catch.
                            fos.close();
                        }
                        is.close();
                        Log.e("uploadSoftwareInfo", "write over :  ");
                        // No separate completion dispatch follows; the last progress message
                        // carries 100 when the bytes read match the declared length.
                        return;
                    } else
                    {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = "\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1aResponse.isSuccessful() = false";
                        callback.dispatch(1,"\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a\u8fd4\u56de\u7684\u5b89\u88c5\u5305\u5927\u5c0f\u9519\u8bef",message);
                    }
                } catch (Exception e)
                {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = "\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a" + e.getMessage();
                    callback.dispatch(1,"\u4e0b\u8f7d\u8f6f\u4ef6\u5931\u8d25",message);
                    e.printStackTrace();
                } finally
                {
                    // Closing the response on every path releases the body and its connection.
                    response.close();
                }
            }
        });
    }


    /**
     * The switchModel argument is always replaced from settings before validation, so the value
     * passed in has no effect.
     */
    public void getUpdateStatus(String projectCode, String systemCode,String appKey,String switchModel,String appVersionCode,Location location,final SafeCallback callback)
    {
        // A stored "test" gives "0"; any other value, including the default "official", gives "1".
        String switchModelSetting = AppSettings.getInstance().getStringOrDefault("SWITCHMODEL", "official");

        if(switchModelSetting.equals("test"))
        {
            switchModel="0";
        }else
        {
            switchModel="1";
        }


        this.location=location;

        // When any required argument is empty, the call reports code 1 through sendError and sends
        // no request.
        if (TextUtils.isEmpty(projectCode) || TextUtils.isEmpty(systemCode) ||TextUtils.isEmpty(appKey) ||TextUtils.isEmpty(switchModel) || TextUtils.isEmpty(appVersionCode))
        {
            sendError(1,"\u5b58\u5728\u4f7f\u7528\u7684\u53c2\u6570\u4e3a\u7a7a\u7684\u60c5\u51b5",callback);
            return;
        }

        //1、准备工作--初始化OkHttpClient相关信息--对组件进行初始化操作
        final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10 * 60, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(10 * 60, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10 * 60, TimeUnit.SECONDS)// 设置写入超时时间
                .retryOnConnectionFailure(true) // 设置是否进行重试错误连接
                .build();

        AppLogger.logTrace("baseUpdatePath->" + Constants2.baseUpdatePath);

        AppLogger.logTrace("verifyAppUpdatePath->" + Constants2.verifyAppUpdatePath);

        // The endpoint is a plain concatenation of base path and verify path, so one of them must
        // supply the separating slash.
        String url = Constants2.baseUpdatePath + Constants2.verifyAppUpdatePath;

        AppLogger.logTrace("url->"+url);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(Constants2.KEY_PROJECT_CODE, projectCode);
            jsonObject.put(Constants2.KEY_SYSTEM_CODE, systemCode);
            jsonObject.put(Constants2.KEY_APP_KEY, appKey);
            jsonObject.put(Constants2.KEY_SWITCH_MODEL, switchModel);

            // The longitude, latitude and time keys are always present: they hold text values when
            // there is a location and empty strings when there is not.
            if (location != null)
            {
                jsonObject.put(Constants2.KEY_LONGITUDE, location.getLongitude() + "");
                jsonObject.put(Constants2.KEY_LATITUDE, location.getLatitude() + "");
                // Location.getTime is milliseconds since the epoch, which is formatted here as
                // year-to-second text.
                String locationTime = DateUtils2.formatDate(location.getTime(), "yyyy-MM-dd HH:mm:ss");
                jsonObject.put(Constants2.KEY_LOCATION_TIME, locationTime + "");

            } else
            {
                Log.e("getUpdateStatus", "location != null false ");

                AppLogger.logTrace("GrayscaleUpdate->location = null");

                jsonObject.put(Constants2.KEY_LONGITUDE, "");
                jsonObject.put(Constants2.KEY_LATITUDE, "");
                jsonObject.put(Constants2.KEY_LOCATION_TIME, "");
            }

            jsonObject.put(Constants2.KEY_MODEL, Build.MODEL);
            jsonObject.put(Constants2.KEY_BRAND, Build.BRAND);

            jsonObject.put(Constants2.KEY_SDK_INT, "" + Build.VERSION.SDK_INT);
            jsonObject.put(Constants2.KEY_RELEASE, Build.VERSION.RELEASE);
            jsonObject.put(Constants2.KEY_APP_VERSION_CODE, appVersionCode);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        Log.e("getUpdateStatus", "jsonObject.toString():" + jsonObject.toString());

        AppLogger.logTrace("getUpdateStatus: " +jsonObject.toString());

        // The body is sent as UTF-8 JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        Request request = new Request.Builder().url(url).post(body).build();//请求参数放在请求体中post(body)
        Call call = mOkHttpClient.newCall(request);//创建Call
        call.enqueue(new okhttp3.Callback()
        {
            //请求失败回调，函数不是主线程
            @Override
            public void onFailure(Call call, IOException e)
            {
                Log.e("getUpdateStatus", "onFailure e: " + e.toString());

                AppLogger.logTrace("GrayscaleUpdate->getUpdateStatus \u9a8c\u8bc1\u66f4\u65b0\u5931\u8d25\uff0c\u670d\u52a1\u8fd4\u56de\u4fe1\u606f\uff1a"+e.toString());

                sendError(1,e.toString(),callback);
            }

            @Override
            public void onResponse(Call call, Response response)
            {
                // Only an exact 200 is parsed; any other status, including other 2xx codes,
                // becomes an error carrying that number.
                int code=response.code();
                Log.e("getUpdateStatus", "onResponse code: " + code);

                AppLogger.logTrace("GrayscaleUpdate->onResponse code: " + code);
                if(code==200) {
                    try {
                        // OkHttp's string() reads the whole body and closes it.
                        String responseText = response.body().string();

                        Log.e("getUpdateStatus", "onResponse string: " + responseText);

                        AppLogger.logTrace("GrayscaleUpdate->onResponse string: " + responseText);


                        JSONObject jsonObject = new JSONObject(responseText);
                        if(jsonObject.has("code"))
                        {
                            // The casts require code and msg to be JSON strings and success a
                            // boolean; if a key is missing or has another type, the exception goes
                            // to the catch below and becomes error code 1.
                            String resultCode = (String) jsonObject.get("code");
                            boolean success = (Boolean) jsonObject.get("success");
                            String msg = (String) jsonObject.get("msg");

                            Log.e("getUpdateStatus", "onResponse successCode: " + resultCode);

                            AppLogger.logTrace("GrayscaleUpdate->getUpdateStatus onResponse successCode: " + resultCode);

                            if (resultCode.equals("1000"))
                            {
                                if (jsonObject.has("datas"))
                                {
                                    // Converting datas to text and parsing it again accepts both a
                                    // nested object and a string that holds JSON.
                                    String datas = jsonObject.get("datas").toString();

                                    Log.e("getUpdateStatus", "onResponse datas: " + datas);

                                    AppLogger.logTrace("GrayscaleUpdate->getUpdateStatus onResponse datas: " + datas);

                                    // When a key is absent, the two flags default to false, while
                                    // version and updateDesc keep their earlier values.
                                    boolean hasUpdate = false;//是否有可用的新版本
                                    JSONObject datasJS = new JSONObject(datas);

                                    if (datasJS.has(Constants2.KEY_HAS_UPDATE))
                                    {
                                        hasUpdate = datasJS.getBoolean(Constants2.KEY_HAS_UPDATE);
                                    }

                                    if (datasJS.has(Constants2.KEY_VERSION_URL))
                                    {
                                        downloadUrl = datasJS.getString(Constants2.KEY_VERSION_URL);

                                        if (!TextUtils.isEmpty(downloadUrl))
                                        {
                                            Constants2.downloadUrl = downloadUrl;
                                        }

                                    }

                                    if (datasJS.has(Constants2.KEY_VERSION_CODE))
                                    {
                                        version = datasJS.getString(Constants2.KEY_VERSION_CODE);
                                    }

                                    if (datasJS.has(Constants2.KEY_VERSION_DESC))
                                    {
                                        updateDesc = datasJS.getString(Constants2.KEY_VERSION_DESC);
                                    }

                                    boolean isForeUpdate = false;

                                    if (datasJS.has(Constants2.KEY_FORCE_UPDATE))
                                    {
                                        isForeUpdate = datasJS.getBoolean(Constants2.KEY_FORCE_UPDATE);
                                    }

                                    if(callback!=null)
                                    {
                                        // For example, version "2.1" with description "fixes"
                                        // gives "2.1:fixes".
                                        String message = version + ":" + updateDesc;

                                        UpdateInfo result = new UpdateInfo(hasUpdate,downloadUrl,version,updateDesc,isForeUpdate);

                                        // This branch only dispatches the result and posts nothing
                                        // to dialogHandler, so no update dialog opens from here.
                                        callback.dispatch(1000,message,result);
                                    }
                                } else
                                {
                                    Log.e("getUpdateStatus", "jsonObject.has(datas) false ");

                                    AppLogger.logTrace("GrayscaleUpdate->getUpdateStatus jsonObject.has(datas) false ");

                                    // A success code without datas is still reported as a failure,
                                    // using code 1000.
                                    sendError(1000,"JsonObject not has(datas)",callback);
                                }
                            } else if (resultCode.equals("1010"))
                            {
                                AppLogger.logTrace("GrayscaleUpdate->\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c ");
                                // Posts what 6 after 100 ms, which stops the service about one
                                // second later, and then tells the callback.
                                dialogHandler.sendEmptyMessageDelayed(6, 100);
                                if(callback!=null)
                                {
                                    callback.dispatch(1010,"\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c",null);
                                }

                            }else if(resultCode.equals("1020"))
                            {
                                AppLogger.logTrace("GrayscaleUpdate->\u6ca1\u6709\u7b26\u5408\u66f4\u65b0\u7684\u7248\u672c ");
                                // Same as the 1010 path, but with what 7 and code 1020.
                                dialogHandler.sendEmptyMessageDelayed(7, 100);
                                if(callback!=null)
                                {
                                    callback.dispatch(1020,"\u6ca1\u6709\u7b26\u5408\u66f4\u65b0\u7684\u7248\u672c",null);
                                }
                            } else
                            {
                                try{
                                    // Any other code is passed on as a number with the server's
                                    // msg. A code that is not numeric throws here and is only
                                    // printed, so the callback hears nothing and the service is
                                    // not stopped.
                                    sendError(Integer.parseInt(resultCode),msg,callback);
                                }catch(Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }else
                        {
                            // A reply without a code key is reported as error 1.
                            sendError(1,"\u8fd4\u56de\u7684JSON\u7ed3\u6784\u4e2d\u6ca1\u6709code",callback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("getUpdateStatus", "Exception :" + e.toString());

                        AppLogger.logTrace("GrayscaleUpdate->getUpdateStatus Exception "+e.getMessage());

                        // Any parse or type error from the reply ends here, as code 1 with the
                        // exception text.
                        sendError(1,e.toString(),callback);

                    }
                }else
                {
                    // The body is closed here because this branch never reads it; the error text
                    // ends with the status, for example 404.
                    response.close();
                    sendError(1,"\u8fd4\u56decode = " + code,callback);
                }
            }
        });
    }

}
