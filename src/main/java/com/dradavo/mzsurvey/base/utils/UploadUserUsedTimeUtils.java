/*
 * Records each time the logged-in user enters the app and posts the collected times to the server.
 * The one-argument uploadUseTime checks that a user id exists and moves the work to the AsyncTask
 * thread pool. The two-argument form merges the current time into a JSON array kept in
 * SharedPreferences under userUseTimeArray, with one object per userId holding an operatedTime
 * list. It then posts that array, or saves it back when offline. A failed post saves the whole
 * array again and a successful one clears it, so times build up until a post succeeds; the
 * callbacks rely on the context field set before the post.
 */
package com.dradavo.mzsurvey.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.config.Constants;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.network.HttpConstant;

import java.io.IOException;
import java.text.SimpleDateFormat;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppLogger;
import app.util3.HttpClientHolder;
import app.util3.TimeUtils;

/**
 * 说明：上传用户进入应用的时间
 */
public class UploadUserUsedTimeUtils {

    private Context context;
    private String userID;
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    public void uploadUseTime(final Context context) {
        try {
            if (TextUtils.isEmpty(MzSurveyInitManager.INSTANCE.getUserId())) {
                return;
            }
            AppLogger.logTrace("上传用户进入应用");
            // Moves the preferences read and the request building off the calling thread;
            // exceptions inside the task are printed rather than reaching the pool.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The user id is read again inside the task rather than reusing the value
                        // checked above.
                        uploadUseTime(context, MzSurveyInitManager.INSTANCE.getUserId());
                    } catch (Exception pE) {
                        pE.printStackTrace();
                    }
                }
            });
        } catch (Exception pE) {
            pE.printStackTrace();
        }

    }

    /**
     * 上传用户进入应用
     */
    public void uploadUseTime(Context context, String userId) throws Exception {
        // Stored so that uploadTime and saveUseTimeArray, which take no Context, can reach
        // resources and SharedPreferences; this must happen before uploadTime runs.
        this.context = context;
        this.userID = userId;
        JSONArray jsonArray = createUserParams(context, userId);
        // When offline, the merged array is written back, so this entry's time is kept and
        // extended on the next call.
        if (HttpClientHolder.isNetworkAvailable(context)) {
            uploadTime(jsonArray);
        } else {
            SharedPreferences settings = context.getSharedPreferences(Constants.GET_COMMIT_USERID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("userUseTimeArray", jsonArray.toString());
            AppLogger.logTrace("上传用户进入应用 没网时本地记录userUseTimeArray=" + jsonArray.toString());
            // 提交修改
            editor.apply();
        }
    }

    /**
     * 创建用户信息参数
     */
    private JSONObject createUserInfo(String userId) {
        // Builds {userId, operatedTime:[now]}; a JSONException is ignored, which can leave the
        // object without some fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            JSONArray operatedTimeArray = new JSONArray();
            operatedTimeArray.put(TimeUtils.getCurrentTime());
            jsonObject.put("operatedTime", operatedTimeArray);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    /**
     * 获取保存的userId用户的上传时间列表
     * 有则直接在上传时间中加入当前时间
     * 创建userId列表及当前时间的请求参数
     */
    private JSONArray createUserParams(Context context, String userId) {
        // Example: stored [{userId:a, operatedTime:[t1]}] with userId a gives [{userId:a,
        // operatedTime:[t1, now]}], while userId b instead appends {userId:b, operatedTime:[now]}.
        JSONArray userUseTimeArray = null;
        SharedPreferences settings = context.getSharedPreferences(Constants.GET_COMMIT_USERID, Context.MODE_PRIVATE);
        try {
            String userUseTimeArrayStr = settings.getString("userUseTimeArray", "");
            AppLogger.logTrace("记录用户记录进入应用行为 createUserParams userUseTimeArray=" + userUseTimeArrayStr);
            if (TextUtils.isEmpty(userUseTimeArrayStr)) {//空的则直接新建一个
                userUseTimeArray = new JSONArray();
            } else {//有值则解析
                userUseTimeArray = new JSONArray(userUseTimeArrayStr);
            }
            for (int i = 0; i < userUseTimeArray.length(); i++) {
                JSONObject jsonObject = userUseTimeArray.getJSONObject(i);
                // Returns after the first match, so only one entry per user is updated.
                if (jsonObject.get("userId").equals(userId)) {//已有该用户
                    //在时间数组中加入当前时间
                    JSONArray timeArray = jsonObject.getJSONArray("operatedTime");
                    timeArray.put(TimeUtils.getCurrentTime());
                    //重构operatedTime
                    JSONArray newOperatedTimeArray = new JSONArray();
                    for (int a = 0; a < timeArray.length(); a++) {
                        Object object = timeArray.get(a);
                        newOperatedTimeArray.put(object.toString());
                        jsonObject.put("operatedTime", newOperatedTimeArray);
                    }
                    return userUseTimeArray;
                }
            }
            //不是已有该用户 则创建应有的参数
            userUseTimeArray.put(createUserInfo(userId));
            return userUseTimeArray;
        } catch (Exception pE) {
            // On a parse or lookup error the exception is logged and the array built so far is
            // returned, which stays null if the stored text could not be parsed.
            AppLogger.logException(pE);
        }
        return userUseTimeArray;
    }

    /**
     * 判断是否为同一天
     */
    private boolean isSameDay(String source, String target) throws Exception {
        long sourceTime = df.parse(source).getTime();
        long targetTime = df.parse(target).getTime();
        return sourceTime == targetTime;
    }

    /**
     * 保存待上传的用户进入应用时间列表
     */
    private void saveUseTimeArray(String arrayStr) {
        // Depends on the context field that uploadUseTime(Context, String) set earlier.
        SharedPreferences settings = context.getSharedPreferences(Constants.GET_COMMIT_USERID, Context.MODE_PRIVATE);
        settings.edit().putString("userUseTimeArray", arrayStr).apply();
    }

    public void uploadTime(JSONArray jsonArray) throws Exception {
        String url = HttpConstant.getUploadTimeUrl();
        final String params = jsonArray.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);
        OkHttpClient client = HttpClientHolder.getClient();
        // The appCode header comes from the same string resource that UploadLogUtil sends as
        // systemCode, read through the stored context field.
        Request request = new Request.Builder()
                .post(requestBody)
                .addHeader("Mapzone-Device", "Mobile")
                .addHeader("appCode", context.getResources().getString(R.string.secondary_mapzone_id))
                .url(url)
                .build();
        AppLogger.logTrace("上传用户进入应用行为"
                + " url=" + url
                + "request=" + request.toString()
                + "参数=" + params);
        try {
            Call requestCall = client.newCall(request);
            requestCall.enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, final IOException e) {
                    AppLogger.logTrace("记录用户记录进入应用行为提交失败" + e.toString());
                    // On a network failure the posted array is saved, so these times are resent
                    // together with the next entry.
                    saveUseTimeArray(params);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String responseData = response.body().string();
                    com.alibaba.fastjson.JSONObject resultJsonObject = JSON.parseObject(responseData);
                    String code = resultJsonObject.getString("code");
                    String message = resultJsonObject.getString("msg");
                    // Any code other than 1000 keeps the posted array for a later retry; only that
                    // code clears the stored value.
                    if (!code.equalsIgnoreCase("1000")) {
                        saveUseTimeArray(params);
                        AppLogger.logTrace("记录用户记录进入应用行为提交失败" + message);
                    } else {
                        // Clearing stores an empty string, which createUserParams reads as nothing
                        // pending and so starts a fresh array.
                        SharedPreferences settings = context.getSharedPreferences(Constants.GET_COMMIT_USERID, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("userUseTimeArray", "");
                        editor.apply();
                        AppLogger.logTrace("记录用户记录进入应用行为提交成功" + responseData);
                    }
                }
            });
        } catch (Exception pE) {
            pE.printStackTrace();
        }

    }
}
