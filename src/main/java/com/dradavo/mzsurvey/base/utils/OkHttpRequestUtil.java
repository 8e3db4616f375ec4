package com.dradavo.mzsurvey.base.utils;

import android.app.Activity;

import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.network.JsonResult;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The shared OkHttp client and the plain POST calls to the service server. The login token goes in
 * the "mapzonetoken" header, as elsewhere in the program.
 */
public class OkHttpRequestUtil {
    private static OkHttpRequestUtil instance;
    private final OkHttpClient client;

    public interface ICallBack {
        void onFailure(String error);

        void onResponse(JsonResult result);
    }

    private OkHttpRequestUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpRequestUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpRequestUtil();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    private static Request.Builder request(String url, String token) {
        Request.Builder builder = new Request.Builder().url(url).addHeader("Mapzone-Device", "Mobile");
        if (token != null) {
            builder.addHeader("mapzonetoken", token);
        }
        return builder;
    }

    private static FormBody form(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return form.build();
    }

    private JsonResult execute(Request request) {
        try (Response response = client.newCall(request).execute()) {
            return JsonResult.parse(response.body() == null ? "" : response.body().string());
        } catch (IOException e) {
            return new JsonResult("-1", e.getMessage(), null);
        }
    }

    /** POSTs a JSON body and waits for the answer. */
    public JsonResult postSync(String url, org.json.JSONObject body, String token) {
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8"));
        return execute(request(url, token).post(requestBody).build());
    }

    /** POSTs form parameters and waits for the answer. */
    public JsonResult postExecuteParams(String url, Map<String, String> params, String token) {
        return execute(request(url, token).post(form(params)).build());
    }

    /** POSTs form parameters and waits; true when the server answers success with data true. */
    public boolean postExecute(String url, Map<String, String> params) {
        JsonResult result = execute(request(url, null).post(form(params)).build());
        return HttpConstant.REQUEST_SUCCESS_CODE.equals(result.getCode()) && "true".equalsIgnoreCase(result.getData());
    }

    /** POSTs form parameters in the background; the callback runs on the activity's UI thread. */
    public void postParams(final Activity activity, String url, Map<String, String> params, String token, final ICallBack callBack) {
        client.newCall(request(url, token).post(form(params)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(() -> callBack.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final JsonResult result = JsonResult.parse(response.body() == null ? "" : response.body().string());
                response.close();
                activity.runOnUiThread(() -> callBack.onResponse(result));
            }
        });
    }
}
