/*
 * Sends a user-action record to the server only when uploading has been switched on through
 * setIsUploadLog; otherwise MZBehaviorLog does nothing. The record combines the current user
 * details from MzSurveyInitManager, two app string resources and the given operation name and
 * content. It is posted as JSON with the user token in a mapzonetoken header, and the reply is
 * only logged, never returned.
 */
package com.dradavo.mzsurvey.base.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.network.HttpConstant;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.util3.AppLogger;

public class UploadLogUtil {
    //是否上传行为日志
    private static boolean isUploadLog= false;

    public static void MZBehaviorLog(Activity activity,String operationName,String operationContent){
        if (isUploadLog){
            uploadBehaviorLog( activity, operationName, operationContent);
        }
    }

    public static void setIsUploadLog(boolean isUploadLog) {
        UploadLogUtil.isUploadLog = isUploadLog;
    }

    private static void uploadBehaviorLog(final Activity activity, final String operationName, String operationContent) {
        //是否有网络
        if (!NetworkUtils.isNetworkConnected(activity)) {
            return;
        }
        final MzSurveyInitManager instance = MzSurveyInitManager.INSTANCE;

        String userId = instance.getUserId();
        String userName = instance.getUserName();
        String phoneNumber = instance.getUserPhone();
        String userToken = instance.getUserToken();
        String systemCode = ""+activity.getResources().getString(R.string.secondary_mapzone_id);
        String systemVersion = ""+activity.getResources().getString(R.string.app_version);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("userName", userName);
        jsonObject.put("phoneNumber", phoneNumber);
        jsonObject.put("operationName", operationName);
        jsonObject.put("operationContent", operationContent);
        jsonObject.put("systemCode", systemCode);
        jsonObject.put("systemVersion", systemVersion);
        String jsonString = jsonObject.toJSONString();

        String url = HttpConstant.getUploadLogUrl();
        AppLogger.logTrace("行为日志上传，请求地址url: " + url + " 内容：" + jsonString);

        OkHttpClient okHttpClient = OkHttpRequestUtil.getInstance().getClient();
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
       // enqueue runs the call on OkHttp's threads, so this method returns at once and the
       // callbacks run off the caller's thread.
       okHttpClient.newCall(new Request.Builder()
               .url(url)
               .post(body)
               .header("mapzonetoken", userToken)
                .build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException pE) {
                        AppLogger.logTrace("日志上传失败，服务器返回错误：" + pE.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response pResponse) throws IOException {
                        // Any HTTP status other than 200 counts as a failure; the body is read
                        // only to put it in the log.
                        if (pResponse.code() != 200) {
                            AppLogger.logTrace("日志上传失败，服务器返回错误：" + pResponse.body().string());
                            return;
                        }

                        String resultStr = pResponse.body().string();
                        AppLogger.logTrace("request-result:"+resultStr);
                        com.alibaba.fastjson.JSONObject resultJsonObject = JSON.parseObject(resultStr);
                        String code = resultJsonObject.getString("code");
                        String message = resultJsonObject.getString("msg");
                        // A 200 reply still counts as failed unless its JSON code field equals
                        // 1000, compared ignoring case.
                        if (!code.equalsIgnoreCase("1000")) {
                            AppLogger.logTrace("日志上传失败，服务器返回错误：" + message);
                        } else {
                            AppLogger.logTrace("日志上传成功!");
                        }
                    }
        });
    }


}
