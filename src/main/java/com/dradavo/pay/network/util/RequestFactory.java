package com.dradavo.pay.network.util;

import com.dradavo.pay.network.callback.OnProgressListener;
import com.dradavo.pay.network.request.UploadRequestBody;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Description:根据参数生成okhttp的Request: GET with query, POST form / JSON / multipart.
 */
public class RequestFactory {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private static Request.Builder builder(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    public static Request newGetRequest(String url, Map<String, String> headers, Map<String, Object> params) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue().toString());
            }
        }
        return builder(urlBuilder.build().toString(), headers).get().build();
    }

    public static Request newGetDownloadRequest(String url, Map<String, String> headers, Map<String, Object> params) {
        return newGetRequest(url, headers, params);
    }

    public static Request newPostRequest(String url, Map<String, String> headers, Map<String, Object> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue().toString());
            }
        }
        return builder(url, headers).post(form.build()).build();
    }

    public static Request newPostJsonRequest(String url, Map<String, String> headers, Map<String, Object> params) {
        return builder(url, headers).post(RequestBody.create(JSON, new Gson().toJson(params))).build();
    }

    public static Request newPostFileRequest(String url, Map<String, String> headers, Map<String, Object> params,
                                             OnProgressListener listener) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object value = e.getValue();
            if (value instanceof File) {
                File file = (File) value;
                multipart.addFormDataPart(e.getKey(), file.getName(), new UploadRequestBody(file, "application/octet-stream", listener));
            } else if (value != null) {
                multipart.addFormDataPart(e.getKey(), value.toString());
            }
        }
        return builder(url, headers).post(multipart.build()).build();
    }

    public static Request newPostFileRequestBinary(String url, Map<String, String> headers, Map<String, Object> params,
                                                   OnProgressListener listener) {
        for (Object value : params.values()) {
            if (value instanceof File) {
                return builder(url, headers).post(new UploadRequestBody((File) value, "application/octet-stream", listener)).build();
            }
        }
        return builder(url, headers).post(RequestBody.create(OCTET, new byte[0])).build();
    }
}
